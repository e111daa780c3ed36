/*
 * Runs on each move of the education date picker's month wheel. It asks
 * EdusActivity.updateDayWheel to fit the day wheel to the month now shown.
 */
package com.prinera.android.ui.activity;

import com.prinera.android.ui.view.wheelview.OnWheelChangedListener;
import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * Fits the education date picker's day wheel to the picked month.
 */
final class MonthChangeListener implements OnWheelChangedListener {
	private final EdusActivity activity;
	private final WheelView yearView;
	private final WheelView monthView;
	private final WheelView dayView;

	MonthChangeListener(EdusActivity activity, WheelView yearView, WheelView monthView, WheelView dayView) {
		this.activity = activity;
		this.yearView = yearView;
		this.monthView = monthView;
		this.dayView = dayView;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The year wheel index is looked up in yearList and passed along, since the number of days
		// in February depends on the year.
		EdusActivity.updateDayWheel(activity, activity.yearList.get(yearView.getCurrentItem()), monthView, dayView);
	}
}
