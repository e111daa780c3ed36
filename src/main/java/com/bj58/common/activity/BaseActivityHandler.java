package com.bj58.common.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bj58.common.proxy.ProxyEntity;

import java.lang.ref.WeakReference;

/**
 * Routes proxy results to an activity on the main thread without keeping it alive; messages
 * whose obj is not a ProxyEntity are dropped.
 */
class BaseActivityHandler extends Handler {

	private final WeakReference<BaseActivity> activityRef;

	BaseActivityHandler(BaseActivity activity) {
		// Bound to the main looper, so results reach the activity on the UI thread whichever
		// thread sends them.
		super(Looper.getMainLooper());
		activityRef = new WeakReference<BaseActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BaseActivity activity = activityRef.get();
		// Once the activity is collected, its results are dropped.
		if (activity != null && msg.obj instanceof ProxyEntity) {
			activity.deliverResult((ProxyEntity) msg.obj);
		}
	}
}
