package com.prinera.android.app.init;

/**
 * Calling init() has no effect, so repeated calls are harmless.
 */
public class AdInitializer {

	/** The app shows no third-party ads; nothing to set up. */
	public static void init() {
	}
}
