package com.prinera.android.common.banner;

/**
 * A banner page: its picture and the line shown under it.
 */
public class BannerItem {
	/**
	 * Picture address for FlowAdapter; null or empty shows only the placeholder.
	 */
	public String url;
	public String description;
}
