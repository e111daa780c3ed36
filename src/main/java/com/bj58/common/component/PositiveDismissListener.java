/*
 * Positive button handler used when no callback is set: a click only dismisses the dialog, without
 * reading the stored builder.
 */
package com.bj58.common.component;

import android.view.View;

class PositiveDismissListener implements android.view.View.OnClickListener {
    final ConfirmDialogBuilder owner;
	final ConfirmDialog dialog;

	PositiveDismissListener(ConfirmDialogBuilder owner, ConfirmDialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
    @Override
    public void onClick(View v) {
		dialog.dismiss();
    }
}
