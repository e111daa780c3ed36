package com.prinera.android.ui.activity;

import android.app.Activity;

import com.prinera.android.ui.view.wheelview.OnWheelChangedListener;
import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * The year wheel of the education and work date pickers needs no follow-up: the month listener
 * fits the days and the sure button reads the year.
 */
final class YearChangeListener implements OnWheelChangedListener {
	private final Activity activity;

	/**
	 * The two constructors let the education and the work pickers share one listener.
	 */
	YearChangeListener(EdusActivity activity) {
		this.activity = activity;
	}

	YearChangeListener(WorksActivity activity) {
		this.activity = activity;
	}

	/**
	 * A year change does nothing here; the month listeners read the year when they refit the days.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}
}
