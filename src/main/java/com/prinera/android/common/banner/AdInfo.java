package com.prinera.android.common.banner;

/** An ad of the home banner: the page it opens and its picture. */
public class AdInfo {

	/**
	 * The page opened when the ad is tapped; getUrl returns it.
	 */
	public String url;
	public String image;

	public String getUrl() {
		return url;
	}
}
