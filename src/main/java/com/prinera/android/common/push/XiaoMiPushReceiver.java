/*
 * Receives Xiaomi push messages and command results and forwards each one to a single static
 * PushCallback, dropping them when none is set. Static helpers register the app with the push
 * service, set an alias, and store or read the registration id in the "pref_comp" preferences
 * under "MIPUSH_REGID".
 */
package com.prinera.android.common.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblalor.lib.core.util.AppContext;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class XiaoMiPushReceiver extends PushMessageReceiver {
	/**
	 * Shared by every receiver instance; setCallback replaces any earlier callback.
	 */
	private static PushCallback callback;
	static {
		// Runs once when the class loads, so AppContext.context must already be set by then.
		Logger.setLogger(AppContext.context, new PushCallbackImpl());
	}

	public static void setCallback(PushCallback callback) {
		XiaoMiPushReceiver.callback = callback;
	}

	@Override
	public final void onReceiveMessage(Context context, MiPushMessage message) {
		if (callback != null) {
			callback.onMessage(context, message);
		}
	}

	@Override
	public final void onCommandResult(Context context, MiPushCommandMessage command) {
		if (callback != null) {
			callback.onCommand(context, command);
		}
	}

	/** Registers this app with the push service under its push app id and key. */
	public static void init(String appId, String appKey) {
		MiPushClient.registerPush(AppContext.context, appId, appKey);
	}

	public static void setAlias(String userId, String cityId) {
		MiPushClient.setAlias(AppContext.context, userId, cityId);
	}

	public static void saveRegId(String regId) {
		SharedPreferences.Editor editor = AppContext.context.getSharedPreferences("pref_comp", Context.MODE_PRIVATE).edit();
		// commit writes synchronously, so getRegId sees the new value immediately. Until an id is
		// saved, getRegId returns an empty string.
		editor.putString("MIPUSH_REGID", regId).commit();
	}

	public static String getRegId() {
		return AppContext.context.getSharedPreferences("pref_comp", Context.MODE_PRIVATE).getString("MIPUSH_REGID", "");
	}

	public static interface PushCallback {
		public void onMessage(Context context, MiPushMessage message);
		public void onCommand(Context context, MiPushCommandMessage command);
	}

}
