/*
 * Receives the Weibo share callback. onCreate creates and registers the SDK API object in the
 * static field, hands it the launching intent and finishes, and onNewIntent hands later intents to
 * the same object. The SDK reports the outcome through onResponse, which also finishes. The layout
 * and view hooks are final and empty, so subclasses cannot give this screen a layout or views.
 */
package com.prinera.android.common.socialize;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.prinera.android.ui.activity.BaseActivity;
import com.sina.weibo.sdk.WeiboShareSDK;
import com.sina.weibo.sdk.api.BaseResponse;
import com.sina.weibo.sdk.api.IWeiboHandler;
import com.sina.weibo.sdk.api.IWeiboShareAPI;

/**
 * 微博分享的Activity
 * 接收微博分享的回调结果
 */
public class BaseWBShareActivity extends BaseActivity implements IWeiboHandler.Response{

	/**
	 * 微博分享接口实例
	 */
	public static IWeiboShareAPI weiboShareApi ;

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
		// The static field is replaced on every onCreate, so only the most recently created
		// instance stays reachable.
		weiboShareApi = WeiboShareSDK.createWeiboAPI(this, ShareConstants.WEIBO_APP_KEY);
		weiboShareApi.registerApp();

		weiboShareApi.handleWeiboResponse(this.getIntent(), this);
		// Finishes right after handing the intent over; the result arrives through onResponse on the
		// same API instance.
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		weiboShareApi.handleWeiboResponse(intent, this);
	}

	@Override
	public final void onResponse(BaseResponse baseResp) {
		int respState = baseResp.errCode;
		
		if (ShareManager.getInstance() != null) {
			ShareManager.getInstance();
		}
		
		finish();
	}
}
