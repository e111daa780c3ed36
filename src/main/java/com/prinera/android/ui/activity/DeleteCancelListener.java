package com.prinera.android.ui.activity;

import android.content.DialogInterface;

/**
 * Cancelling the question closes it and keeps the entry.
 */
final class DeleteCancelListener implements DialogInterface.OnClickListener {
	private final EdusActivity activity;

	DeleteCancelListener(EdusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; no delete is requested.
		dialog.dismiss();
	}
}
