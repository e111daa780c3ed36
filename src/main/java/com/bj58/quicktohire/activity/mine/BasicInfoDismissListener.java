/*
 * Registered as a cancel listener; its empty onCancel leaves BasicInfoActivity and its fields
 * untouched when the dialog is cancelled.
 */
package com.bj58.quicktohire.activity.mine;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class BasicInfoDismissListener implements OnCancelListener {

	final BasicInfoActivity activity;

	BasicInfoDismissListener(BasicInfoActivity basicInfoActivity) {
		this.activity = basicInfoActivity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

}
