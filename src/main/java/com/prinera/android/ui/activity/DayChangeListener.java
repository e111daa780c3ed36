package com.prinera.android.ui.activity;

import android.app.Activity;

import com.prinera.android.ui.view.wheelview.OnWheelChangedListener;
import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * The day wheel of the education and work date pickers needs no follow-up: the sure button reads
 * the day.
 */
final class DayChangeListener implements OnWheelChangedListener {
	private final Activity activity;

	/**
	 * Takes either screen, so both date pickers can share this listener.
	 */
	DayChangeListener(EdusActivity activity) {
		this.activity = activity;
	}

	DayChangeListener(WorksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}
}
