/*
 * Copies a picked item into the activity's jobView and hides jobTipView; the item is shown as
 * given, with no trimming and no check for an empty value.
 */
package com.bj58.quicktohire.activity.mine;

import android.view.View;

import com.bj58.quicktohire.view.OnItemPickedListener;

class EditPersonalTextListener implements OnItemPickedListener {

	final EditPersonalInfoActivity activity;

	EditPersonalTextListener(EditPersonalInfoActivity editPersonalInfoActivity) {
		this.activity = editPersonalInfoActivity;
	}

	@Override
	public void onItemPicked(String item) {
		activity.jobView.setText(item);
		activity.jobTipView.setVisibility(View.GONE);

	}

}
