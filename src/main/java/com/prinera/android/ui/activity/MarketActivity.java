package com.prinera.android.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.prinera.android.ui.toast.ToastUtils;

/**
 * Takes the user to the new version: the app market's page of this app, or, with no market
 * installed, the download address given in the "url" param. Shows nothing itself.
 */
public class MarketActivity extends Activity {

	public static final String TAG_NAME = "marketActivity";

	public static ContentValues createParams(String downloadUrl) {
		ContentValues values = new ContentValues();
		values.put("url", downloadUrl);
		return values;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri data = getIntent().getData();
		// The fallback address comes from the query of the intent's data URI; with no data there
		// is no fallback.
		String url = data == null ? null : data.getQueryParameter("url");
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		} catch (ActivityNotFoundException e) {
			if (TextUtils.isEmpty(url)) {
				ToastUtils.show(this, "没有找到应用市场");
			} else {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e2) {
					ToastUtils.show(this, "没有找到可以下载的应用");
				}
			}
		}
		// Finishes in every case, so this screen never stays on the back stack.
		finish();
	}
}
