/*
 * Positive button handler used when a callback is set: it dismisses the dialog first, then calls
 * the builder's positiveListener with dialogView and Dialog.BUTTON_POSITIVE.
 */
package com.bj58.common.component;

import android.app.Dialog;
import android.view.View;

class PositiveClickListener implements android.view.View.OnClickListener {
    final ConfirmDialogBuilder owner;
	final ConfirmDialog dialog;
	
	PositiveClickListener(ConfirmDialogBuilder owner, ConfirmDialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.positiveListener.onItemClick(owner.dialogView, Dialog.BUTTON_POSITIVE);
	}
}
