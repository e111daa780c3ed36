/*
 * Negative button handler used when a callback is set: it dismisses the dialog first, then calls
 * the builder's negativeListener with dialogView and Dialog.BUTTON_NEGATIVE.
 */
package com.bj58.common.component;

import android.app.Dialog;
import android.view.View;

class NegativeClickListener implements android.view.View.OnClickListener{
    final ConfirmDialogBuilder owner;
	final ConfirmDialog dialog;
	
	NegativeClickListener(ConfirmDialogBuilder owner, ConfirmDialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.negativeListener.onItemClick(owner.dialogView, Dialog.BUTTON_NEGATIVE);
	}
	
}
