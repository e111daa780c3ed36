package com.prinera.android.common.push;

import android.content.Context;

public class PushCallbackFactory {

	/** The callback the push receiver hands messages and command results to. */
	public static XiaoMiPushReceiver.PushCallback create(Context context) {
		// context is not used; each call returns a new callback.
		return new PushCallbackImpl();
	}
}
