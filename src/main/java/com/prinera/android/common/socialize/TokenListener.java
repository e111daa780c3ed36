/*
 * Callback for a QQ open-id request made with a sign-in access token; it only writes logs, the
 * token and the result on success, and the code and message as an error on failure.
 */
package com.prinera.android.common.socialize;

import com.oblalor.lib.core.util.LogUtils;
import com.tencent.tauth.http.Callback;

/** Receives the QQ open id for an access token of a QQ sign-in. */
public class TokenListener implements Callback {

	private final QQLogin.AuthReceiver receiver;
	private final String accessToken;

	public TokenListener(QQLogin.AuthReceiver receiver, String accessToken) {
		this.receiver = receiver;
		this.accessToken = accessToken;
	}

	@Override
	public void onSuccess(Object result) {
		LogUtils.log("share", "QQ open id received for token " + accessToken + ": " + result);
	}

	@Override
	public void onFail(int code, String message) {
		LogUtils.error("share", "QQ sign-in not completed (" + code + "): " + message);
	}
}
