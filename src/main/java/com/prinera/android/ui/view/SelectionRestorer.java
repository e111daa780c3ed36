package com.prinera.android.ui.view;

/**
 * Scrolls each column to its selected node once the columns are laid out.
 */
final class SelectionRestorer implements Runnable {
	private final MultiTreeListView view;

	SelectionRestorer(MultiTreeListView view) {
		this.view = view;
	}

	@Override
	public void run() {
		MultiTreeListView.scrollToSelection(view);
	}
}
