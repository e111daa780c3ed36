package com.prinera.android.ui.activity;

/**
 * Shows the loading popup once the screen's window is attached.
 */
final class DeliveryLoadMoreTask implements Runnable {
	private final DeliveryListActivity activity;

	DeliveryLoadMoreTask(DeliveryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showPopup();
	}
}
