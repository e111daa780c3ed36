/*
 * Confirms the work date picker. It builds one date from the year, month and day wheels and writes
 * it into whichever of the screen's two date fields pickerType names.
 */
package com.prinera.android.ui.activity;

import android.view.View;

import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * Writes the picked date as "yyyy-MM-dd" into the start or end field and closes the picker.
 */
final class DateSureListener implements View.OnClickListener {
	private final WorksActivity activity;
	private final WheelView yearView;
	private final WheelView monthView;
	private final WheelView dayView;

	DateSureListener(WorksActivity activity, WheelView yearView, WheelView monthView, WheelView dayView) {
		this.activity = activity;
		this.yearView = yearView;
		this.monthView = monthView;
		this.dayView = dayView;
	}

	@Override
	public void onClick(View v) {
		// Month and day indexes start at 0, so 1 is added. Month index 2 and day index 4 give
		// month 3 and day 5, and the year index looks up the years list.
		String date = activity.years.get(yearView.getCurrentItem()) + "-"
				+ WorksActivity.padZero(activity, monthView.getCurrentItem() + 1) + "-"
				+ WorksActivity.padZero(activity, dayView.getCurrentItem() + 1);
		// pickerType 0 fills the start field and 1 fills the end field. Any other value fills
		// nothing, but the dialog still closes.
		if (activity.pickerType == 0) {
			activity.fromDateTv.setText(date);
		} else if (activity.pickerType == 1) {
			activity.toDateTv.setText(date);
		}
		activity.dateDialog.dismiss();
	}
}
