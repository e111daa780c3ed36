/*
 * Handles the confirm button of the delete question by calling EdusActivity.deleteEdu on the
 * screen. The dialog and which arguments are not read.
 */
package com.prinera.android.ui.activity;

import android.content.DialogInterface;

/**
 * Confirming the question deletes the education entry.
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final EdusActivity activity;

	DeleteConfirmListener(EdusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EdusActivity.deleteEdu(activity);
	}
}
