/*
 * Static About screen: on KitKat and later it sizes a status-bar spacer, then sets the title and
 * about text and fills the footer with the installed versionName. The back icon finishes the
 * activity, and Umeng calls bracket resume and pause when analytics are enabled.
 */
package com.bj58.quicktohire.activity.mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.CommonUtils;
import com.prinera.android.R;

public class AboutActivity extends BaseActivity implements OnClickListener {

	private ImageView backView;
	private TextView titleView;
	private TextView contentView;
	private TextView bottomView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_about);
	}

	@Override
	protected void initView() {
		// 状态栏占位高度处理
		if (CommonUtils.isAtLeastKitKat()) {
			// The spacer takes the status bar's height; the cast assumes its parent in
			// activity_about is a RelativeLayout.
			LinearLayout opportunityStatusBar = (LinearLayout) findViewById(R.id.ll_opportunity_statusbar);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) opportunityStatusBar
					.getLayoutParams();
			layoutParams.height = getStatusBarHeight();
			opportunityStatusBar.setLayoutParams(layoutParams);
		}
		backView = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		contentView = (TextView) findViewById(R.id.tv_content);
		bottomView = (TextView) findViewById(R.id.tv_bottom);

		titleView.setText(getResources().getString(R.string.about_title));
		contentView.setText(R.string.about_us_content);
		try {
			PackageManager pm = getPackageManager();
			// Flag 0 asks for basic package info, which includes versionName; on
			// NameNotFoundException the footer text is left unset and the trace is logged.
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			String versionName = pi.versionName;
			bottomView.setText("Copyright@示例科技 v" + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initListener() {
		backView.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onProxyResult(ProxyEntity entity) {

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// Only the back icon has this listener, so other ids never reach here.
		case R.id.iv_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPageStart and onResume here pair with onPageEnd and onPause in onPause under the same
		// page name.
		if (AppConfig.analyticsEnabled) {
			com.umeng.analytics.MobclickAgent.onPageStart("AboutActivity");
			com.umeng.analytics.MobclickAgent.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			com.umeng.analytics.MobclickAgent.onPageEnd("AboutActivity");
			com.umeng.analytics.MobclickAgent.onPause(this);
		}
	}
}
