package com.prinera.android.app.init;

/**
 * A startup step whose init() does nothing; sharing is set up later.
 */
public class ShareInitializer {

	/** Sharing is set up by the share screens when used; nothing to set up. */
	public static void init() {
	}
}
