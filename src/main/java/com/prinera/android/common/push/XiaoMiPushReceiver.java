package com.prinera.android.common.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblalor.lib.core.util.AppContext;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.b_2;
import com.xiaomi.mipush.sdk.f_2;
import com.xiaomi.mipush.sdk.h_2;
import com.xiaomi.mipush.sdk.i_2;

public class XiaoMiPushReceiver extends PushMessageReceiver {
	private static PushCallback callback;
	static {
		b_2.a(AppContext.context, new PushCallbackImpl());
	}

	public static void setCallback(PushCallback callback) {
		XiaoMiPushReceiver.callback = callback;
	}

	@Override
	public final void a(Context context, h_2 message) {
		if (callback != null) {
			callback.onMessage(context, message);
		}
	}

	@Override
	public final void a(Context context, i_2 command) {
		if (callback != null) {
			callback.onCommand(context, command);
		}
	}

	public static void setAlias(String userId, String cityId) {
		f_2.b(AppContext.context, userId, cityId);
	}

	public static void saveRegId(String regId) {
		SharedPreferences.Editor editor = AppContext.context.getSharedPreferences("pref_comp", 0).edit();
		editor.putString("MIPUSH_REGID", regId).commit();
	}

	public static String getRegId() {
		return AppContext.context.getSharedPreferences("pref_comp", 0).getString("MIPUSH_REGID", "");
	}

	public static interface PushCallback {
		public void onMessage(Context context, h_2 message);
		public void onCommand(Context context, i_2 command);
	}

}
