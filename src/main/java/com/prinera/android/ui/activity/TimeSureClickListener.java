/*
 * Confirms the education date picker. It builds one date from the year, month and day wheels and
 * writes it into whichever of the two date fields dateTarget names.
 */
package com.prinera.android.ui.activity;

import android.view.View;

import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * Writes the picked date as "yyyy-MM-dd" into the start or end field and closes the picker.
 */
final class TimeSureClickListener implements View.OnClickListener {
	private final EdusActivity activity;
	private final WheelView yearView;
	private final WheelView monthView;
	private final WheelView dayView;

	TimeSureClickListener(EdusActivity activity, WheelView yearView, WheelView monthView, WheelView dayView) {
		this.activity = activity;
		this.yearView = yearView;
		this.monthView = monthView;
		this.dayView = dayView;
	}

	@Override
	public void onClick(View v) {
		// Month and day indexes start at 0, so 1 is added. Month index 11 and day index 0 give
		// month 12 and day 1, and the year index looks up yearList.
		String date = activity.yearList.get(yearView.getCurrentItem()) + "-"
				+ EdusActivity.formatTwoDigits(activity, monthView.getCurrentItem() + 1) + "-"
				+ EdusActivity.formatTwoDigits(activity, dayView.getCurrentItem() + 1);
		// dateTarget 0 fills the start field and 1 fills the end field. Any other value fills
		// nothing, but the dialog still closes.
		if (activity.dateTarget == 0) {
			activity.fromDateText.setText(date);
		} else if (activity.dateTarget == 1) {
			activity.toDateText.setText(date);
		}
		activity.timeDialog.dismiss();
	}
}
