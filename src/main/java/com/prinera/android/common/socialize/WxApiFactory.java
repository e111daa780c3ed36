package com.prinera.android.common.socialize;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The WeChat API of this app (its WX_APP_ID). */
public class WxApiFactory {

	private final IWXAPI api;

	private WxApiFactory(Context context) {
		// Uses the application context, so the API holds no activity; true asks the SDK to check
		// the app signature.
		api = WXAPIFactory.createWXAPI(context.getApplicationContext(), ShareConstants.WX_APP_ID, true);
	}

	public static WxApiFactory getInstance(Context context) {
		// Each call builds a new API object; nothing is cached.
		return new WxApiFactory(context);
	}

	/** Hands the WeChat answer the activity was started with to {@code handler}. */
	public boolean handleIntent(Activity activity, IWXAPIEventHandler handler) {
		// True when the SDK recognised the intent and passed it to handler.
		return api.handleIntent(activity.getIntent(), handler);
	}
}
