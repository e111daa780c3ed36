/*
 * Copies a picked item into tvDegree and hides tvNoDegree; nothing is stored on the activity
 * beyond what these two views show.
 */
package com.bj58.quicktohire.activity.mine;

import android.view.View;

import com.bj58.quicktohire.view.OnItemPickedListener;

class BasicInfoValueListener implements OnItemPickedListener {

	final BasicInfoActivity activity;

	BasicInfoValueListener(BasicInfoActivity basicInfoActivity) {
		this.activity = basicInfoActivity;
	}

	@Override
	public void onItemPicked(String item) {
		activity.tvDegree.setText(item);
		activity.tvNoDegree.setVisibility(View.GONE);
	}

}
