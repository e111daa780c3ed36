/*
 * On each move of the education degree wheel, the newly shown name goes to setDegreeCode.
 */
package com.prinera.android.ui.activity;

import com.prinera.android.ui.view.wheelview.OnWheelChangedListener;
import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * Keeps the degree code in step with the wheel.
 */
final class DegreeWheelListener implements OnWheelChangedListener {
	private final EdusActivity activity;

	DegreeWheelListener(EdusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue indexes degreeNames, so the wheel must list that same array in the same order.
		EdusActivity.setDegreeCode(activity, activity.degreeNames[newValue]);
	}
}
