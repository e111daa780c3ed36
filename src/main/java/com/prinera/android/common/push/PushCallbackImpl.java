package com.prinera.android.common.push;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.oblalor.lib.core.util.LogUtils;
import com.prinera.android.common.util.ActivityNavigator;
import com.xiaomi.mipush.sdk.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * Receives what the push service delivers: opens the page a message names, keeps the registration
 * id once registering succeeds, and takes the push client's log lines into the app's log.
 */
public class PushCallbackImpl implements XiaoMiPushReceiver.PushCallback, LoggerInterface {

	/**
	 * setTag can replace it; message logs and the push client's own lines both use it.
	 */
	private String tag = "push";

	@Override
	public void onMessage(Context context, MiPushMessage message) {
		LogUtils.log(tag, "message: " + message);
		// The content names the page to open as "prinera://<page>?<params>".
		Uri uri = message.getContent() == null ? null : Uri.parse(message.getContent());
		// Other schemes or empty content open nothing.
		if (uri != null && "prinera".equals(uri.getScheme())) {
			ContentValues params = new ContentValues();
			// A repeated query key keeps only its first value.
			for (String key : uri.getQueryParameterNames()) {
				params.put(key, uri.getQueryParameter(key));
			}
			Intent intent = ActivityNavigator.createIntent(context, uri.getAuthority(), params);
			if (intent != null) {
				// NEW_TASK is needed when starting an activity from a context that isn't an
				// activity.
				context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		}
	}

	@Override
	public void onCommand(Context context, MiPushCommandMessage command) {
		LogUtils.log(tag, "command: " + command);
		// Only a successful register (result 0) with arguments is saved; the first argument is
		// taken as the registration id.
		if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand()) && command.getResultCode() == 0
				&& command.getCommandArguments() != null && !command.getCommandArguments().isEmpty()) {
			XiaoMiPushReceiver.saveRegId(command.getCommandArguments().get(0));
		}
	}

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public void log(String content) {
		LogUtils.log(tag, content);
	}

	@Override
	public void log(String content, Throwable t) {
		// The throwable is logged as text only; its stack trace is not kept.
		LogUtils.log(tag, content + ": " + t);
	}
}
