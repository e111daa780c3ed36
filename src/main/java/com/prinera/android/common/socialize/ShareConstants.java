package com.prinera.android.common.socialize;

/** The app's keys at the share and sign-in platforms (placeholders until the app is registered there). */
public class ShareConstants {

	public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
	/**
	 * WxApiFactory registers with WeChat under this id.
	 */
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
