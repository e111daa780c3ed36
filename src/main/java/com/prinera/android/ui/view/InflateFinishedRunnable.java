package com.prinera.android.ui.view;

/**
 * Lays the swipe layout out again once the first layout has given its parts their sizes, so the
 * top and bottom parts can be placed outside the visible area.
 */
final class InflateFinishedRunnable implements Runnable {
	private final VerticalSwipeLayout layout;

	InflateFinishedRunnable(VerticalSwipeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.requestLayout();
	}
}
