package com.prinera.android.app.init;

/**
 * A startup step with an empty init(); the user is read later.
 */
public class UserInitializer {

	/** The user is read on demand from prefs "current_data"; nothing to set up. */
	public static void init() {
	}
}
