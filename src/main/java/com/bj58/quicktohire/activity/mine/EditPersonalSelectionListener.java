package com.bj58.quicktohire.activity.mine;

import android.text.TextUtils;
import android.view.View;

import com.bj58.quicktohire.view.OnCityPickedListener;

/**
 * Handles a three-level place pick on the edit-info screen, keeping the innermost id and showing
 * the most specific non-empty name.
 */
class EditPersonalSelectionListener implements OnCityPickedListener {

	final EditPersonalInfoActivity activity;

	EditPersonalSelectionListener(EditPersonalInfoActivity editPersonalInfoActivity) {
		this.activity = editPersonalInfoActivity;
	}

	@Override
	public void onCityPicked(String arg0, String arg1, String arg2) {
		activity.currentPlaceId = arg2;

		// The second name wins when present, then the first, and otherwise the activity's city
		// name.
		if (!TextUtils.isEmpty(arg1)) {
			activity.liveAddressView.setText(arg1);
		} else if (TextUtils.isEmpty(arg1) && !TextUtils.isEmpty(arg0)) {
			activity.liveAddressView.setText(arg0);
		} else if (TextUtils.isEmpty(arg1) && TextUtils.isEmpty(arg0)) {
			activity.liveAddressView.setText(activity.cityName);
		}

		// The hint is hidden whichever branch ran.
		activity.liveAddressTipView.setVisibility(View.GONE);

	}

}
