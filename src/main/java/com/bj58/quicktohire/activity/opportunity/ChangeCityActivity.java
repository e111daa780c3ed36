/*
 * Shows a city list for choosing the expected work city. The list comes from the shared
 * AppConfig.cityList when present and is otherwise fetched through ProfessionCityApi. Results
 * arrive in onProxyResult under the action getCityList, which closes the loading dialog, caches
 * the list and builds the adapter with AppConfig.selectedCityIndex marked. A failed load shows the
 * no-network layout, whose retry button repeats the request; item clicks go to
 * ChangeCityItemClickListener.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.DialogUtils;
import com.bj58.quicktohire.adapter.CityListAdapter3;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.request.ProfessionCityApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import java.util.List;
import java.util.Map;

/**
 *  修改城市界面
 * 
 */
public class ChangeCityActivity extends BaseActivity implements OnClickListener {

	private LinearLayout noWifiLayout = null;

	private LinearLayout contentLayout = null;

	/**
	 * 返回按钮
	 */
	private ImageView backButton = null;

	/**
	 * 标题
	 */
	private TextView titleView = null;

	/**
	 * 城市列表
	 */
	private ListView cityListView = null;
	
	/**
	 * 重试按钮
	 */
	private Button retryButton = null;

	private ProfessionCityApi presenter;
	
	private Dialog loadingDialog;

	/**
	 * A new adapter replaces this one each time a list is shown, whether from initData or after a
	 * successful load.
	 */
	CityListAdapter3 adapter = null;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_change_city);
	}

	@Override
	protected void initView() {
		// Replies to requests made through this object come back to onProxyResult by way of
		// getProxyCallback().
		presenter = new ProfessionCityApi(getProxyCallback(), context);
		// On KitKat and later, ll_changecity_statusbar is given the status bar height, so the
		// content below starts under the status bar area.
		if(CommonUtils.isAtLeastKitKat()){
			LinearLayout statusbar = (LinearLayout) findViewById(R.id.ll_changecity_statusbar);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusbar.getLayoutParams();
			params.height = getStatusBarHeight();
			statusbar.setLayoutParams(params);
		}
		contentLayout = (LinearLayout) findViewById(R.id.ll_content_page);
		backButton = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		cityListView = (ListView) findViewById(R.id.lv_city_list);
		noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi_page);
		retryButton = (Button) findViewById(R.id.btn_trygaine);
		titleView.setText("期望工作城市");
	}

	@Override
	protected void initListener() {
		backButton.setOnClickListener(this);
		cityListView.setOnItemClickListener(new ChangeCityItemClickListener(
				this));
		retryButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.btn_trygaine:
			// Both layouts are hidden while loading, and onProxyResult makes one of them visible
			// again when the reply arrives.
			noWifiLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
			// This is the same request as in initData: base parameters, encrypted, answered under
			// the getCityList action.
			Map<String, String> params = RequestParams.getBaseParams();
			presenter.getCityList(RequestParams.getEncryptedParamsFromMap(params));
			loadingDialog = DialogUtils.showProgressDialog(ChangeCityActivity.this, "正在加载中，请稍后...", true);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void initData() {
		// A list cached by an earlier load is reused without any request, with the selection taken
		// from AppConfig.selectedCityIndex.
		if (AppConfig.cityList != null) {
			contentLayout.setVisibility(View.VISIBLE);
			noWifiLayout.setVisibility(View.GONE);
			adapter = new CityListAdapter3(ChangeCityActivity.this,
					AppConfig.cityList);
			adapter.setSelectedPosition(AppConfig.selectedCityIndex);
			cityListView.setAdapter(adapter);
		} else {
			Map<String, String> params = RequestParams.getBaseParams();
			presenter.getCityList(RequestParams.getEncryptedParamsFromMap(params));
			loadingDialog = DialogUtils.showProgressDialog(ChangeCityActivity.this, "正在加载中，请稍后...", true);
		}

		
	}

	@Override
	protected void onProxyResult(ProxyEntity entity) {
		switch (entity.getAction()) {
		case "getCityList":
			// The dialog is closed before the result is checked, so it goes away on both success
			// and failure.
			DialogUtils.dismissDialog(loadingDialog);
			// Error code 100 takes the success path, and the list is cached in AppConfig so that
			// later visits skip the request.
			if(100 == entity.getErrorCode()){
				AppConfig.cityList = (List) entity.getData();
				 adapter = new CityListAdapter3(ChangeCityActivity.this,
							AppConfig.cityList);
					adapter.setSelectedPosition(AppConfig.selectedCityIndex);
					cityListView.setAdapter(adapter);
					contentLayout.setVisibility(View.VISIBLE);
					noWifiLayout.setVisibility(View.GONE);
				
			}else{
				// Any other code shows the no-network layout, from which btn_trygaine repeats the
				// request.
				contentLayout.setVisibility(View.GONE);
				noWifiLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// These analytics calls pair with the ones in onPause and run only when
		// AppConfig.statisticsEnabled is set.
		if(AppConfig.statisticsEnabled){
			com.umeng.analytics.MobclickAgent.onPageStart("ChangeCityActivity");
			com.umeng.analytics.MobclickAgent.onResume(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(AppConfig.statisticsEnabled){
			com.umeng.analytics.MobclickAgent.onPageEnd("ChangeCityActivity");
			com.umeng.analytics.MobclickAgent.onPause(this);
		}
	}
}
