package com.prinera.android.ui.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A sideways fling over the calendar turns the month: to the left shows the next month, to the
 * right the previous one.
 */
final class CalendarGestureListener extends GestureDetector.SimpleOnGestureListener {
	/**
	 * The minimum sideways travel, in pixels, before a fling turns the month.
	 */
	private static final int MIN_DISTANCE = 80;

	private final CalendarActivity activity;

	CalendarGestureListener(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null || e2 == null) {
			return false;
		}
		float dx = e2.getX() - e1.getX();
		// The fling must cover at least 80 px and move more sideways than up or down.
		if (Math.abs(dx) < MIN_DISTANCE || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
			return false;
		}
		// A leftward fling (dx < 0) passes 0, which shows the next month; a rightward fling passes
		// 1.
		activity.changeMonth(dx < 0 ? 0 : 1);
		return true;
	}
}
