/*
 * Listens for cancellation of an EditPersonalInfoActivity dialog; its empty onCancel leaves the
 * activity's fields and views as they were.
 */
package com.bj58.quicktohire.activity.mine;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class EditPersonalDismissListener implements OnCancelListener {

	final EditPersonalInfoActivity activity;

	EditPersonalDismissListener(EditPersonalInfoActivity editPersonalInfoActivity) {
		this.activity = editPersonalInfoActivity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

}
