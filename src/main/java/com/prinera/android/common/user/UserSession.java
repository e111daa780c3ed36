package com.prinera.android.common.user;

/**
 * The signed-in user of this process: set at start from prefs "current_data" and on sign-in;
 * userId is "" and currentUser null when nobody is signed in.
 */
public class UserSession {

	public static String userId = "";
	public static String currentUser;
}
