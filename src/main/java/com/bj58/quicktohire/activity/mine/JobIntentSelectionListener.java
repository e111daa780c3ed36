/*
 * Applies a place pick to JobIntentActivity. The id becomes expectPlaceId, and tvWorkAddress shows
 * a name chosen by whether the parts equal 不限. Afterwards tvNoWorkAddress is hidden.
 */
package com.bj58.quicktohire.activity.mine;

import android.view.View;

import com.bj58.quicktohire.view.OnCityPickedListener;

class JobIntentSelectionListener implements OnCityPickedListener {

	final JobIntentActivity activity;

	JobIntentSelectionListener(JobIntentActivity jobIntentActivity) {
		this.activity = jobIntentActivity;
	}

	@Override
	public void onCityPicked(String selectedCityName, String selectedName, String selectedId) {

		activity.expectPlaceId = selectedId;

		// A city of 不限 shows the activity's cityName; a real city with the name 不限 shows the city;
		// otherwise the selected name is shown.
		if ("不限".equals(selectedCityName)) {
			activity.tvWorkAddress.setText(activity.cityName);
		} else if (!"不限".equals(selectedCityName) && "不限".equals(selectedName)) {
			activity.tvWorkAddress.setText(selectedCityName);
		} else if (!"不限".equals(selectedCityName) && !"不限".equals(selectedName)) {
			activity.tvWorkAddress.setText(selectedName);
		}
		activity.tvNoWorkAddress.setVisibility(View.GONE);
	}

}
