package com.prinera.android.common.socialize;

import com.oblalor.lib.core.util.LogUtils;

/** Runs on the UI thread when a QQ authorization answer arrives. */
public class AuthUiRunnable implements Runnable {

	private final QQLogin.AuthReceiver receiver;

	public AuthUiRunnable(QQLogin.AuthReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run() {
		// Only logs that the answer arrived.
		LogUtils.log("share", "QQ authorization answered");
	}
}
