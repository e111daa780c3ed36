package com.prinera.android.app.init;

/**
 * Calling init() has no effect, so repeated calls are harmless.
 */
public class LocationInitializer {

	/** Location is asked for by the screens that need it; nothing to set up. */
	public static void init() {
	}
}
