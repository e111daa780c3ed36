package com.prinera.android.ui.view;

import android.view.View;

/**
 * A tap on the loading overlay retries only in the failed state (2).
 */
final class RetryClickListener implements View.OnClickListener {
	private final LoadingLayout layout;

	RetryClickListener(LoadingLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// Taps in states 0, 1 and 3 do nothing, as do taps with no retry listener.
		if (layout.state == 2 && layout.retryListener != null) {
			layout.retryListener.onRetry();
		}
	}
}
