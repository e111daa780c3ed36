package com.prinera.android.app.init;

/**
 * Calling init() has no effect, so repeated calls are harmless.
 */
public class CacheInitializer {

	/** The dictionaries come with the startup reply (LaunchHandler) and are read on demand. */
	public static void init() {
	}
}
