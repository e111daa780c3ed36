package com.prinera.android.app.init;

/**
 * Calling init() has no effect, so repeated calls are harmless.
 */
public class ExtraInitializer {

	/** Nothing to set up. */
	public static void init() {
	}
}
