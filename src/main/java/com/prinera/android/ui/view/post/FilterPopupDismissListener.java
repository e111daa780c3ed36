package com.prinera.android.ui.view.post;

import android.widget.PopupWindow;

/**
 * When the filter's popup closes, its anchor is no longer shown as selected.
 */
final class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
	private final QuickFilterView view;

	FilterPopupDismissListener(QuickFilterView view) {
		this.view = view;
	}

	@Override
	public void onDismiss() {
		// Runs on every close, including outside taps and back, not only after a choice.
		view.clearAnchorSelection();
	}
}
