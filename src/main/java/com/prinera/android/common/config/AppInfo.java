package com.prinera.android.common.config;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.oblalor.lib.core.util.AppContext;
import com.umeng.analytics.MobclickAgent;

/**
 * Fixed facts about this client: the tag put into the web view's user agent and the analytics
 * configuration (app key and channel from the manifest's meta-data UMENG_APPKEY/UMENG_CHANNEL).
 */
public class AppInfo {

	public static final String clientTag = "android";

	/**
	 * Built when the class is first used, so AppContext.context must already be set by then.
	 */
	public static final MobclickAgent.UMAnalyticsConfig analyticsConfig = new MobclickAgent.UMAnalyticsConfig(
			AppContext.context, metaData("UMENG_APPKEY", ""), metaData("UMENG_CHANNEL", "official"));

	/**
	 * The meta-data value as text, or fallback when it is absent; a missing UMENG_CHANNEL gives
	 * "official".
	 */
	private static String metaData(String key, String fallback) {
		try {
			ApplicationInfo info = AppContext.context.getPackageManager().getApplicationInfo(AppContext.packageName,
					PackageManager.GET_META_DATA);
			Bundle data = info.metaData;
			if (data != null && data.get(key) != null) {
				// String.valueOf because a value that looks numeric is stored in the bundle as a
				// number.
				return String.valueOf(data.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			// the running package is always found
		}
		return fallback;
	}
}
