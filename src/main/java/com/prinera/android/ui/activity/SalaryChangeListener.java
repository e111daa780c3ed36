/*
 * On each move of the expected salary wheel, the newly shown name goes to setSalaryValue.
 */
package com.prinera.android.ui.activity;

import com.prinera.android.ui.view.wheelview.OnWheelChangedListener;
import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * Keeps the expected salary code in step with the wheel.
 */
final class SalaryChangeListener implements OnWheelChangedListener {
	private final BaseInfoActivity activity;

	SalaryChangeListener(BaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue indexes salaryItems, so the wheel must list that same array in the same order.
		BaseInfoActivity.setSalaryValue(activity, activity.salaryItems[newValue]);
	}
}
