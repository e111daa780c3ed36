package com.prinera.android.ui.view;

import android.view.View;

/**
 * The cancel button of the spinner's dialog closes it.
 */
final class CancelClickListener implements View.OnClickListener {
	private final CustomSpinner spinner;

	CancelClickListener(CustomSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onClick(View v) {
		// This only closes the dialog and picks no item.
		spinner.dialog.dismiss();
	}
}
