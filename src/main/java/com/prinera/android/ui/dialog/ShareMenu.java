/*
 * Builds one plain-text ACTION_SEND intent from the page's title, text and address, and opens the
 * system chooser with it. The picture address goes in an extra only receivers that read it will
 * use. If no app can take the intent, a toast says so instead.
 */
package com.prinera.android.ui.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.prinera.android.ui.toast.ToastUtils;

/**
 * Shares a page (title, text, address, picture) through the apps on the device that accept text:
 * the system's share menu lists them.
 */
public class ShareMenu {

	private final Activity activity;
	private final String title;
	private final String text;
	private final String shareUrl;
	private final String imageUrl;

	public ShareMenu(Activity activity, String title, String text, String shareUrl, String imageUrl) {
		this.activity = activity;
		this.title = title;
		this.text = text;
		this.shareUrl = shareUrl;
		this.imageUrl = imageUrl;
	}

	public void show() {
		// A null title starts the body empty; text and address each follow on their own line, and
		// only when non-empty.
		StringBuilder body = new StringBuilder(title == null ? "" : title);
		if (!TextUtils.isEmpty(text)) {
			body.append('\n').append(text);
		}
		if (!TextUtils.isEmpty(shareUrl)) {
			body.append('\n').append(shareUrl);
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		// The subject is the raw title and may be null.
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, body.toString());
		if (!TextUtils.isEmpty(imageUrl)) {
			// A custom extra key, so standard receivers ignore it.
			send.putExtra("image_url", imageUrl);
		}
		try {
			activity.startActivity(Intent.createChooser(send, "分享到"));
		} catch (ActivityNotFoundException e) {
			ToastUtils.show(activity, "没有可以分享的应用");
		}
	}
}
