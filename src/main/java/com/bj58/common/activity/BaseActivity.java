/*
 * Besides the build and result hooks, keeps at most one loading dialog referenced. Its many
 * getter, show and dismiss names are aliases of one handler and one pair of dialog methods.
 */
package com.bj58.common.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.DialogUtils;

/**
 * Base for the app's screens. onCreate builds the screen through the hooks layout, views,
 * listeners, data (subclasses override the names of their family; the others stay empty), and
 * proxy results reach the result hook through the handler every getter below returns.
 */
public abstract class BaseActivity extends FragmentActivity {

	/**
	 * The simple class name of the runtime subclass, computed at construction.
	 */
	protected String tagName = getClass().getSimpleName();

	public Context context = this;

	/** Exists from construction, since subclasses hand it to their proxies before super.onCreate. */
	private final Handler handler = new BaseActivityHandler(this);

	/**
	 * Null when no dialog is showing; showLoading sets it and dismissLoading clears it.
	 */
	private Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout hooks come first so the content view exists before the view hooks look up
		// children.
		setLayout();
		initLayout();
		initContentView();
		setContentLayout();
		setupContentView();

		initView();
		initViews();
		initContent();
		setupViews();
		findViews();

		// Listener hooks follow the view hooks, so the views they bind to have already been found.
		initListener();
		initListeners();
		bindListeners();
		setListeners();
		setupListeners();

		// Data and request hooks run last. A result posted to the main-thread handler is delivered
		// only after onCreate returns, since both run on that thread.
		initData();
		loadData();
		setupData();
		initRequest();
		initExtras();
	}

	protected void setLayout() {
	}

	protected void initLayout() {
	}

	protected void initContentView() {
	}

	protected void setContentLayout() {
	}

	protected void setupContentView() {
	}

	protected void initView() {
	}

	protected void initViews() {
	}

	protected void initContent() {
	}

	protected void setupViews() {
	}

	protected void findViews() {
	}

	protected void initListener() {
	}

	protected void initListeners() {
	}

	protected void bindListeners() {
	}

	protected void setListeners() {
	}

	protected void setupListeners() {
	}

	protected void initData() {
	}

	protected void loadData() {
	}

	protected void setupData() {
	}

	protected void initRequest() {
	}

	protected void initExtras() {
	}

	/** Hands a proxy result to the result hook; a subclass overrides the one of its family. */
	void deliverResult(ProxyEntity entity) {
		// Every hook receives the same entity in this order, so a subclass that overrides two of
		// them handles the result twice.
		onDataResult(entity);
		onProxyResult(entity);
		onResponse(entity);
		postResult(entity);
		handleProxyEntity(entity);
		handleResponse(entity);
		onResult(entity);
		onProxyResponse(entity);
		onEntityResult(entity);
	}

	protected void onDataResult(ProxyEntity entity) {
	}

	protected void onProxyResult(ProxyEntity entity) {
	}

	protected void onResponse(ProxyEntity entity) {
	}

	protected void postResult(ProxyEntity entity) {
	}

	protected void handleProxyEntity(ProxyEntity entity) {
	}

	protected void handleResponse(ProxyEntity entity) {
	}

	protected void onResult(ProxyEntity entity) {
	}

	protected void onProxyResponse(ProxyEntity entity) {
	}

	protected void onEntityResult(ProxyEntity entity) {
	}

	/** Called by the "try again" button of a no-network page. */
	protected void onRetry() {
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * An alias of getHandler; all five getters return the same handler.
	 */
	public Handler getProxyHandler() {
		return handler;
	}

	public Handler getCallbackHandler() {
		return handler;
	}

	public Handler getProxyCallback() {
		return handler;
	}

	public Handler getProxyCallbackHandler() {
		return handler;
	}

	public void showLoading(String message) {
		// Closing the previous dialog first keeps at most one loading dialog referenced.
		dismissLoading();
		loadingDialog = DialogUtils.showLoading(this, message, true);
	}

	public void dismissLoading() {
		DialogUtils.dismiss(loadingDialog);
		// Cleared even when no dialog was shown, so repeated dismiss calls pass null to
		// DialogUtils.dismiss.
		loadingDialog = null;
	}

	public void hideLoading() {
		dismissLoading();
	}

	protected void showLoadingDialog(String message) {
		showLoading(message);
	}

	protected void dismissLoadingDialog() {
		dismissLoading();
	}

	public void showProgress(String message) {
		showLoading(message);
	}

	public void dismissProgress() {
		dismissLoading();
	}

	public void openActivity(Context context, Class<?> target) {
		startActivity(new Intent(context, target));
	}

	public void launchActivity(Context context, Class<?> target) {
		openActivity(context, target);
	}

	public int getStatusBarHeight() {
		int result = 0;
		// Looks up the platform's own dimension by name. getIdentifier returns 0 when the name is
		// unknown, and then the height stays 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
}
