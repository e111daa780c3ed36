/*
 * Copies a picked item into the activity's tvBirthYear view and hides tvNoBirthYear, so once a
 * value is picked only the chosen text is shown.
 */
package com.bj58.quicktohire.activity.mine;

import android.view.View;

import com.bj58.quicktohire.view.OnItemPickedListener;

class BasicInfoFieldListener implements OnItemPickedListener {

	final BasicInfoActivity activity;

	BasicInfoFieldListener(BasicInfoActivity basicInfoActivity) {
		this.activity = basicInfoActivity;
	}

	@Override
	public void onItemPicked(String item) {
		activity.tvBirthYear.setText(item);
		activity.tvNoBirthYear.setVisibility(View.GONE);
	}

}
