/*
 * Handles the later button of the update reminder by dismissing the dialog and nothing more, so no
 * navigation happens.
 */
package com.prinera.android.ui.activity;

import android.content.DialogInterface;

/**
 * "Not now" closes the update reminder.
 */
final class UpdateLaterListener implements DialogInterface.OnClickListener {
	private final SettingActivity activity;

	UpdateLaterListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
