package com.prinera.android.ui.activity;

import android.view.View;

import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * Shows the expected salary picked on the wheel, keeps its code and closes the picker.
 */
final class SalarySureListener implements View.OnClickListener {
	private final BaseInfoActivity activity;
	private final WheelView wheel;

	SalarySureListener(BaseInfoActivity activity, WheelView wheel) {
		this.activity = activity;
		this.wheel = wheel;
	}

	@Override
	public void onClick(View v) {
		// With no items loaded, nothing is shown or kept, but the picker still closes.
		if (activity.salaryItems.length > 0) {
			// This one name is both shown and turned into the kept code.
			String name = activity.salaryItems[wheel.getCurrentItem()];
			activity.salaryTv.setText(name);
			BaseInfoActivity.setSalaryValue(activity, name);
		}
		activity.salaryDialog.dismiss();
	}
}
