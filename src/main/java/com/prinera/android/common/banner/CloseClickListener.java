/*
 * Hides the home header when its close button is tapped; GONE also frees its layout space.
 */
package com.prinera.android.common.banner;

import android.view.View;

/**
 * The close button hides the banner.
 */
final class CloseClickListener implements View.OnClickListener {
	private final HomeHeaderView header;

	CloseClickListener(HomeHeaderView header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		header.setVisibility(View.GONE);
	}
}
