/*
 * Applies a place pick to EditPersonalInfoActivity. The id goes to currentPlaceId and the most
 * specific non-empty name goes to liveAddressView, after which liveAddressTipView is hidden.
 */
package com.bj58.quicktohire.activity.mine;

import android.text.TextUtils;
import android.view.View;

import com.bj58.quicktohire.view.OnCityPickedListener;

class EditPersonalSelectionListener implements OnCityPickedListener {

	final EditPersonalInfoActivity activity;

	EditPersonalSelectionListener(EditPersonalInfoActivity editPersonalInfoActivity) {
		this.activity = editPersonalInfoActivity;
	}

	@Override
	public void onCityPicked(String selectedCityName, String selectedName, String selectedId) {
		// The id is stored unconditionally, so a pick with an empty id still replaces the previous
		// currentPlaceId.
		activity.currentPlaceId = selectedId;

		// Names are tried in the order selectedName, selectedCityName, then the activity's
		// cityName; for example, ("X", "", id) shows X.
		if (!TextUtils.isEmpty(selectedName)) {
			activity.liveAddressView.setText(selectedName);
		} else if (TextUtils.isEmpty(selectedName) && !TextUtils.isEmpty(selectedCityName)) {
			activity.liveAddressView.setText(selectedCityName);
		} else if (TextUtils.isEmpty(selectedName) && TextUtils.isEmpty(selectedCityName)) {
			activity.liveAddressView.setText(activity.cityName);
		}

		activity.liveAddressTipView.setVisibility(View.GONE);

	}

}
