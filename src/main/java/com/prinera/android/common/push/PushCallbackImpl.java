package com.prinera.android.common.push;

import android.content.Context;

import com.oblalor.lib.core.util.LogUtils;
import com.xiaomi.mipush.sdk.h_2;
import com.xiaomi.mipush.sdk.i_2;

/** Receives what the push service delivers; the app only records it. */
public class PushCallbackImpl implements XiaoMiPushReceiver.PushCallback {

	@Override
	public void onMessage(Context context, h_2 message) {
		LogUtils.log("push", "message: " + message);
	}

	@Override
	public void onCommand(Context context, i_2 command) {
		LogUtils.log("push", "command: " + command);
	}
}
