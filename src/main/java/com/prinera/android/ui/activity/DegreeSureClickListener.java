package com.prinera.android.ui.activity;

import android.view.View;

import com.prinera.android.ui.view.wheelview.WheelView;

/**
 * Shows the degree picked on the wheel, keeps its code and closes the picker.
 */
final class DegreeSureClickListener implements View.OnClickListener {
	private final EdusActivity activity;
	private final WheelView wheel;

	DegreeSureClickListener(EdusActivity activity, WheelView wheel) {
		this.activity = activity;
		this.wheel = wheel;
	}

	@Override
	public void onClick(View v) {
		// An empty list has no item to index, but the dialog still closes.
		if (activity.degreeNames.length > 0) {
			// The shown text and the kept code both come from this one name.
			String name = activity.degreeNames[wheel.getCurrentItem()];
			activity.degreeText.setText(name);
			EdusActivity.setDegreeCode(activity, name);
		}
		activity.degreeDialog.dismiss();
	}
}
