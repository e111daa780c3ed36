package com.prinera.android.app.init;

/**
 * A startup step whose init() has nothing to do, so its order doesn't matter.
 */
public class ResourceInitializer {

	/** Resources need no preparation; nothing to set up. */
	public static void init() {
	}
}
