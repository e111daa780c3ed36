/*
 * Neutral button handler used when no callback is set: a click only dismisses the dialog; the
 * stored builder is not read.
 */
package com.bj58.common.component;

import android.view.View;

class NeutralDismissListener implements android.view.View.OnClickListener {
    final ConfirmDialogBuilder owner;
    final ConfirmDialog dialog;
    NeutralDismissListener(ConfirmDialogBuilder owner, ConfirmDialog dialog){
    	this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
