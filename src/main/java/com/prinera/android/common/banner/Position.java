package com.prinera.android.common.banner;

/**
 * Where an ad sits: the banner and the page index in it.
 */
public class Position {
	/**
	 * The banner the ad belongs to; index is its page there.
	 */
	public final String place;
	public final int index;

	public Position(String place, int index) {
		this.place = place;
		this.index = index;
	}
}
