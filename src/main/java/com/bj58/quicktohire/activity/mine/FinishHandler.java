/*
 * Finishes EditPersonalInfoActivity when a message with code 0 arrives while activity.toast is
 * still set, cancelling and clearing the toast first; if there is no toast, the message is
 * ignored.
 */
package com.bj58.quicktohire.activity.mine;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler {

	final EditPersonalInfoActivity activity;

	FinishHandler(EditPersonalInfoActivity editPersonalInfoActivity) {
		this.activity = editPersonalInfoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg != null && msg.what == 0) {
			if (activity.toast != null) {
				activity.toast.cancel();
				activity.toast = null;
				activity.finish();
			}
		}
	}

}
