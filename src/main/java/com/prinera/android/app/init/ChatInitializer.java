package com.prinera.android.app.init;

/**
 * Calling init() has no effect, so repeated calls are harmless.
 */
public class ChatInitializer {

	/** The prinera screens have no chat; nothing to set up. */
	public static void init() {
	}
}
