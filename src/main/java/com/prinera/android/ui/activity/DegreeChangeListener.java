/*
 * On each move of the base info degree wheel, the newly shown name goes to setDegreeValue.
 */
package com.prinera.android.ui.activity;

import com.prinera.android.ui.view.wheelview.OnWheelChangedListener;
import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * Keeps the degree code in step with the wheel.
 */
final class DegreeChangeListener implements OnWheelChangedListener {
	private final BaseInfoActivity activity;

	DegreeChangeListener(BaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue indexes degreeItems, so the wheel must list that same array in the same order.
		BaseInfoActivity.setDegreeValue(activity, activity.degreeItems[newValue]);
	}
}
