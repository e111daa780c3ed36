/*
 * Sends message code 0 to activity.finishHandler; a FinishHandler that receives it cancels the
 * pending toast and finishes the activity.
 */
package com.bj58.quicktohire.activity.mine;

import android.os.Message;

class FinishMessageRunnable implements Runnable {

	final EditPersonalInfoActivity activity;

	FinishMessageRunnable(EditPersonalInfoActivity editPersonalInfoActivity) {
		this.activity = editPersonalInfoActivity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 0;
		activity.finishHandler.sendMessage(message);
		
	}

}
