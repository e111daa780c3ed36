package com.prinera.android.ui.activity;

import android.content.DialogInterface;

/**
 * Cancelling the logout question keeps the user signed in.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	private final SettingActivity activity;

	LogoutCancelListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; no logout event is posted.
		dialog.dismiss();
	}
}
