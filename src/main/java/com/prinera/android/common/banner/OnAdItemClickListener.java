package com.prinera.android.common.banner;

/**
 * Told which ad of the banner was tapped.
 */
public interface OnAdItemClickListener {
	/**
	 * Gets where the ad sits, the ad itself and an index.
	 */
	void onItemClick(Position position, AdInfo adInfo, int index);
}
