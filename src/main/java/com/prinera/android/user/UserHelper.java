package com.prinera.android.user;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the signed-in user from prefs "current_data", where the login screens write user_id and
 * token. Both are "" when nobody is signed in.
 */
public class UserHelper {

	public static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("current_data", Context.MODE_PRIVATE);
	}

	/**
	 * Callers always get "" rather than null, so an empty check alone tells that nobody is signed
	 * in.
	 */
	public static String getUserId(Context context) {
		String id = prefs(context).getString("user_id", "");
		return id == null ? "" : id;
	}

	public static String getToken(Context context) {
		String token = prefs(context).getString("token", "");
		return token == null ? "" : token;
	}

	/**
	 * Same value as getToken under a second name.
	 */
	public static String getSessionToken(Context context) {
		return getToken(context);
	}
}
