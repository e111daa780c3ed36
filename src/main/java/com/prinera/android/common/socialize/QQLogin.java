/*
 * Handles QQ login. AuthReceiver is a broadcast receiver that reads the authorization result from
 * the intent extras. Before reading them, it posts a runnable to the owning activity's UI thread.
 * A non-null "access_token" is passed to TencentOpenAPI.openid together with a TokenListener.
 */
package com.prinera.android.common.socialize;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.TencentOpenAPI;

/**
 * QQ登录
 */

public final class QQLogin {

    private Activity activity;

    LoginCallback loginCallback;

    String accessToken;

    public static interface LoginCallback {
    }

    /**
     * 广播接收授权回调结果
     *
     */
    public class AuthReceiver extends BroadcastReceiver {

		/**
		 * Keeps a reference to the enclosing QQLogin so the receiver can reach its activity and
		 * callback.
		 */
		QQLogin qqLogin = QQLogin.this;

		@Override
		public void onReceive(Context context, Intent intent) {
			qqLogin.activity.runOnUiThread(new AuthUiRunnable(this));
			// Both "access_token" and "error" may be present, and each is checked separately.
			Bundle extras = intent.getExtras();
			String accessToken = extras.getString("access_token");
			String error = extras.getString("error");
			if (accessToken != null) {
                TencentOpenAPI.openid(accessToken, new TokenListener(this, accessToken));
			}
			if (error != null) {
				LoginCallback callback = qqLogin.loginCallback;
			}
		}
	}

}
