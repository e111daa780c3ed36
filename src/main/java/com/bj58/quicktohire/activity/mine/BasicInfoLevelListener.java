/*
 * Takes a three-part selection: the third value is stored as nativeId and the second is shown in
 * tvNative; the first is ignored.
 */
package com.bj58.quicktohire.activity.mine;

import com.bj58.quicktohire.view.OnCitySelectListener;

class BasicInfoLevelListener implements OnCitySelectListener {

	final BasicInfoActivity activity;

	BasicInfoLevelListener(BasicInfoActivity basicInfoActivity) {
		this.activity = basicInfoActivity;
	}

	@Override
	public void onCitySelected(String arg0, String arg1, String arg2) {
		activity.nativeId = arg2;
		activity.tvNative.setText(arg1);
	}

}
