/*
 * Scroll listener that passes the first visible position to the list's updateHeader on each scroll
 * callback; scroll state changes are ignored.
 */
package com.prinera.android.ui.view;

import android.widget.AbsListView;

/**
 * Moves the pinned header along with the list's scrolling.
 */
final class PinnedScrollListener implements AbsListView.OnScrollListener {
	private final PinnedHeaderListView listView;

	PinnedScrollListener(PinnedHeaderListView listView) {
		this.listView = listView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		listView.updateHeader(firstVisibleItem);
	}
}
