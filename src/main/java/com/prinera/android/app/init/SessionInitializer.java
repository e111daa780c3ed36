package com.prinera.android.app.init;

public class SessionInitializer {

	/** The session lives in prefs "current_data" (UserHelper reads it); nothing to set up. */
	public static void init() {
	}
}
