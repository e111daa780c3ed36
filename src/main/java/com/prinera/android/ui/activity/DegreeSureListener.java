package com.prinera.android.ui.activity;

import android.view.View;

import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * Shows the degree picked on the wheel, keeps its code and closes the picker.
 */
final class DegreeSureListener implements View.OnClickListener {
	private final BaseInfoActivity activity;
	private final WheelView wheel;

	DegreeSureListener(BaseInfoActivity activity, WheelView wheel) {
		this.activity = activity;
		this.wheel = wheel;
	}

	@Override
	public void onClick(View v) {
		// With no degrees loaded, nothing is shown or kept, but the picker still closes.
		if (activity.degreeItems.length > 0) {
			// This one name is both shown and turned into the kept code.
			String name = activity.degreeItems[wheel.getCurrentItem()];
			activity.degreeTv.setText(name);
			BaseInfoActivity.setDegreeValue(activity, name);
		}
		activity.degreeDialog.dismiss();
	}
}
