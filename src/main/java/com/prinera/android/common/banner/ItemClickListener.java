package com.prinera.android.common.banner;

/**
 * Told which banner page was tapped.
 */
public interface ItemClickListener {
	/**
	 * Receives the page itself; FlowAdapter.getBannerItem maps gallery positions to pages.
	 */
	void onItemClick(BannerItem item);
}
