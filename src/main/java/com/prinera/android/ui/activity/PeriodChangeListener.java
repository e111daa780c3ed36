/*
 * On each move of the work experience wheel, the newly shown name goes to setPeriodValue.
 */
package com.prinera.android.ui.activity;

import com.prinera.android.ui.view.wheelview.OnWheelChangedListener;
import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * Keeps the work experience code in step with the wheel.
 */
final class PeriodChangeListener implements OnWheelChangedListener {
	private final BaseInfoActivity activity;

	PeriodChangeListener(BaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue indexes periodItems, so the wheel must list that same array in the same order.
		BaseInfoActivity.setPeriodValue(activity, activity.periodItems[newValue]);
	}
}
