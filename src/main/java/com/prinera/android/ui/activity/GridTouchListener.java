package com.prinera.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the calendar's gestures see the touches on the day grid; taps still reach the cells.
 */
final class GridTouchListener implements View.OnTouchListener {
	private final CalendarActivity activity;

	GridTouchListener(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The touch is consumed only when the detector acts on it, as on a month fling; other
		// touches go on to the cells.
		return activity.gestureDetector.onTouchEvent(event);
	}
}
