/*
 * Runnable that moves the home header's banner on by one page when run.
 */
package com.prinera.android.common.banner;

/**
 * The next auto-scroll step.
 */
final class ScrollBannerTask implements Runnable {
	private final HomeHeaderView header;

	ScrollBannerTask(HomeHeaderView header) {
		this.header = header;
	}

	@Override
	public void run() {
		header.scrollNext();
	}
}
