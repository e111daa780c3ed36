package com.prinera.android.common.socialize;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.prinera.android.ui.activity.BaseActivity;
import com.sina.weibo.sdk.a_2;
import com.sina.weibo.sdk.api.c_2;
import com.sina.weibo.sdk.api.d_2;
import com.sina.weibo.sdk.api.g_2;

/**
 * 微博分享的Activity
 * 接收微博分享的回调结果
 */
public class BaseWBShareActivity extends BaseActivity implements g_2{

	/**
	 * 微博分享接口实例
	 */
	public static d_2 weiboShareApi ;

	/**
	 * Only a transparent receiver for share callbacks: no layout, no views, no listeners, no URI
	 * handling.
	 */
	@Override
	public final int getLayoutId() {
		return 0;
	}

	@Override
	public final void initView() {
		
	}

	@Override
	public final void initListener() {
		
	}

	@Override
	public final void handleUri(Uri uri) {
		
	}

	/**
	 * @see {@link Activity#onCreate}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 创建微博 SDK 接口实例
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏
		// The API instance is kept in a static field so onNewIntent can reuse it even if this
		// instance was recreated.
		weiboShareApi = a_2.a(this, ShareConstants.WEIBO_APP_KEY);
		weiboShareApi.a();

		weiboShareApi.a(this.getIntent(), this);
		// Finishes right after handing the intent over; the result arrives through a(c_2) on the
		// same API instance.
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		weiboShareApi.a(intent, this);
	}

	/**
	 * Share callback; respState is read but not used, and the activity closes whatever the result.
	 */
	@Override
	public final void a(c_2 baseResp) {
		int respState = baseResp.b;
		
		if (ShareManager.getInstance() != null) {
			ShareManager.getInstance();
		}
		
		finish();
	}
}
