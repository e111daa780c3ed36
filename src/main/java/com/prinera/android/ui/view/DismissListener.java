package com.prinera.android.ui.view;

import android.content.DialogInterface;

/**
 * Closing the spinner's dialog without picking an item tells the listener nothing was selected.
 */
final class DismissListener implements DialogInterface.OnDismissListener {
	private final CustomSpinner spinner;

	DismissListener(CustomSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// When itemClicked is set, the pick was already reported, so dismissing stays silent.
		if (!spinner.itemClicked) {
			spinner.notifyNothingSelected();
		}
	}
}
