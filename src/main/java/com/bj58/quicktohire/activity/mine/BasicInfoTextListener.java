/*
 * Copies a picked item into the activity's tvWorkYear view and hides tvNoWorkYear; no activity
 * field other than these two views is changed.
 */
package com.bj58.quicktohire.activity.mine;

import android.view.View;

import com.bj58.quicktohire.view.OnItemPickedListener;

class BasicInfoTextListener implements OnItemPickedListener {

	final BasicInfoActivity activity;

	BasicInfoTextListener(BasicInfoActivity basicInfoActivity) {
		this.activity = basicInfoActivity;
	}

	@Override
	public void onItemPicked(String item) {
		activity.tvWorkYear.setText(item);
		activity.tvNoWorkYear.setVisibility(View.GONE);
		
	}

}
