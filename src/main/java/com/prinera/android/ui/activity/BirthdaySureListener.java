/*
 * Confirms the base info screen's birthday picker by turning the three wheel positions into one
 * date string. It reads the activity's years list, text view and dialog directly, so all three
 * must exist before the button can be tapped.
 */
package com.prinera.android.ui.activity;

import android.view.View;

import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * Writes the picked birthday as "yyyy-MM-dd" and closes the picker.
 */
final class BirthdaySureListener implements View.OnClickListener {
	private final BaseInfoActivity activity;
	private final WheelView yearView;
	private final WheelView monthView;
	private final WheelView dayView;

	BirthdaySureListener(BaseInfoActivity activity, WheelView yearView, WheelView monthView, WheelView dayView) {
		this.activity = activity;
		this.yearView = yearView;
		this.monthView = monthView;
		this.dayView = dayView;
	}

	@Override
	public void onClick(View v) {
		// Wheel positions are zero-based, so the year index looks up the years list, and month and
		// day add 1: month index 0 becomes 1 before padZero formats it.
		int year = activity.years.get(yearView.getCurrentItem());
		activity.birthdayTv.setText(year + "-" + BaseInfoActivity.padZero(activity, monthView.getCurrentItem() + 1)
				+ "-" + BaseInfoActivity.padZero(activity, dayView.getCurrentItem() + 1));
		activity.birthdayDialog.dismiss();
	}
}
