package com.bj58.quicktohire.activity.mine;

import android.view.View;

import com.bj58.quicktohire.view.OnCityPickedListener;

/**
 * Handles a place pick for the wanted workplace, stores the third argument as its id and picks a
 * label.
 */
class JobIntentSelectionListener implements OnCityPickedListener {

	final JobIntentActivity activity;

	JobIntentSelectionListener(JobIntentActivity jobIntentActivity) {
		this.activity = jobIntentActivity;
	}

	@Override
	public void onCityPicked(String arg0, String arg1, String arg2) {

		activity.expectPlaceId = arg2;

		// A first level of "不限" shows the whole city. Otherwise a second level of "不限" shows the
		// first name, and anything else shows the second name.
		if ("不限".equals(arg0)) {
			activity.tvWorkAddress.setText(activity.cityName);
		} else if (!"不限".equals(arg0) && "不限".equals(arg1)) {
			activity.tvWorkAddress.setText(arg0);
		} else if (!"不限".equals(arg0) && !"不限".equals(arg1)) {
			activity.tvWorkAddress.setText(arg1);
		}
		activity.tvNoWorkAddress.setVisibility(View.GONE);
	}

}
