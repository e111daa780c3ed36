package com.prinera.android.ui.view.post;

import android.view.View;

/**
 * The bar's "筛选" button hands the tap to the bar, whose own click listener (set by the screen)
 * opens the full filter choice.
 */
final class FilterItemClickListener implements View.OnClickListener {
	private final QuickFilterBar bar;

	FilterItemClickListener(QuickFilterBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		// Nothing opens unless the bar has its own click listener set.
		bar.performClick();
	}
}
