/*
 * Copies a picked item into the activity's birthYearView and hides birthYearTipView, so the tip no
 * longer shows once a value has been picked.
 */
package com.bj58.quicktohire.activity.mine;

import android.view.View;

import com.bj58.quicktohire.view.OnItemPickedListener;

class EditPersonalPhoneListener implements OnItemPickedListener {

	final EditPersonalInfoActivity activity;

	EditPersonalPhoneListener(EditPersonalInfoActivity editPersonalInfoActivity) {
		this.activity = editPersonalInfoActivity;
	}

	@Override
	public void onItemPicked(String item) {
		activity.birthYearView.setText(item);
		activity.birthYearTipView.setVisibility(View.GONE);

	}

}
