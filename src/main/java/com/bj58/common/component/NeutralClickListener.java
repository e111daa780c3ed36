/*
 * Neutral button handler used when a callback is set: it dismisses the dialog first, then calls
 * the builder's neutralListener with dialogView and Dialog.BUTTON_NEUTRAL.
 */
package com.bj58.common.component;

import android.app.Dialog;
import android.view.View;

class NeutralClickListener implements android.view.View.OnClickListener{
    final ConfirmDialogBuilder owner;
	final ConfirmDialog dialog;

	NeutralClickListener(ConfirmDialogBuilder owner, ConfirmDialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.neutralListener.onItemClick(owner.dialogView, Dialog.BUTTON_NEUTRAL);
	}
}
