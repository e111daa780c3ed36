/*
 * Applies a place pick to BasicInfoActivity. The id is stored in currentPlaceId, the most specific
 * non-empty name is shown in tvLiveAddress, and then tvNoLiveAddress is hidden.
 */
package com.bj58.quicktohire.activity.mine;

import android.text.TextUtils;
import android.view.View;

import com.bj58.quicktohire.view.OnCityPickedListener;

class BasicInfoSelectionListener implements OnCityPickedListener {

	final BasicInfoActivity activity;

	BasicInfoSelectionListener(BasicInfoActivity basicInfoActivity) {
		this.activity = basicInfoActivity;
	}

	@Override
	public void onCityPicked(String selectedCityName, String selectedName, String selectedId) {
		// The id is stored before any check, so a pick with an empty id still overwrites the
		// previous currentPlaceId.
		activity.currentPlaceId = selectedId;
		

		// Names are tried in the order selectedName, selectedCityName, then the activity's
		// cityName; for example, a city of "X" with an empty name shows "X".
		if (!TextUtils.isEmpty(selectedName)) {
			activity.tvLiveAddress.setText(selectedName);
		} else if (TextUtils.isEmpty(selectedName) && !TextUtils.isEmpty(selectedCityName)) {
			activity.tvLiveAddress.setText(selectedCityName);
		} else if (TextUtils.isEmpty(selectedName) && TextUtils.isEmpty(selectedCityName)) {
			activity.tvLiveAddress.setText(activity.cityName);
		}
		activity.tvNoLiveAddress.setVisibility(View.GONE);

	}

}
