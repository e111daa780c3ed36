/*
 * Activity with no screen of its own that passes the incoming WeChat intent to the API's
 * handleIntent, with itself as the event handler, and then finishes. onResp also finishes the
 * activity when a response arrives.
 */
package com.prinera.android.common.socialize;

import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.prinera.android.ui.activity.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录Activity
 *
 */
public class BaseWXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // finish is called right after, so the activity closes without showing any content.
        WxApiFactory.getInstance(this).handleIntent(this, this);
        finish();
    }

	@Override
	public void onReq(BaseReq req) {
		// Do nothing
	}

	@Override
	public void onResp(BaseResp resp) {
		int errCode = resp.errCode;
		if (WxAuthHelper.getCallback() != null) {
			WxAuthHelper.getCallback();
		}
		finish();
	}

	@Override
	public int getContentView() {
		return 0;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initDate() {

	}

	@Override
	public void parseURI(Uri uri) {

	}

}
