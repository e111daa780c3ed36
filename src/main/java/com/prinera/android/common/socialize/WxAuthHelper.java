package com.prinera.android.common.socialize;

/** Holds the callback of a WeChat sign-in in progress; null when none is. */
public class WxAuthHelper {

	private static Object callback;

	public static Object getCallback() {
		return callback;
	}
}
