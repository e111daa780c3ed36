/*
 * Writes a picked item into tvMarryStatus; unlike the other picker listeners here, it hides no
 * companion view.
 */
package com.bj58.quicktohire.activity.mine;

import com.bj58.quicktohire.view.OnItemPickedListener;

class BasicInfoNameListener implements OnItemPickedListener {

	final BasicInfoActivity activity;

	BasicInfoNameListener(BasicInfoActivity basicInfoActivity) {
		this.activity = basicInfoActivity;
	}

	@Override
	public void onItemPicked(String item) {
		activity.tvMarryStatus.setText(item);
		
	}

}
