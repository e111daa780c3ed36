/*
 * Runnable that dismisses the InputEditItem's error popup when it exists and is showing, and does
 * nothing otherwise.
 */
package com.prinera.android.ui.view;

/**
 * Closes the field's error popup.
 */
final class HideErrorTask implements Runnable {
	private final InputEditItem item;

	HideErrorTask(InputEditItem item) {
		this.item = item;
	}

	@Override
	public void run() {
		if (item.errorPopup != null && item.errorPopup.isShowing()) {
			item.errorPopup.dismiss();
		}
	}
}
