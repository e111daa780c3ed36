package com.prinera.android.common.banner;

/**
 * The first auto-scroll step, run a while after the pages arrive.
 */
final class ShowBannerTask implements Runnable {
	private final HomeHeaderView header;

	ShowBannerTask(HomeHeaderView header) {
		this.header = header;
	}

	@Override
	public void run() {
		// Same step as ScrollBannerTask; only when it is posted differs.
		header.scrollNext();
	}
}
