/*
 * Shows a city picker and returns the chosen city's name and id to the caller as the activity
 * result. initView builds a list whose two header views hold the stored current city and a grid of
 * hot cities, followed by the full city list from AppState. initListener then wires every tap and
 * the alphabetic side bar to views created in initView, so it must run after initView. Every
 * selection ends in finishWithCity, while the back button finishes with no result set here.
 */
package com.bj58.quicktohire.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.view.DrawableCenterTextView;
import com.bj58.quicktohire.adapter.CityListAdapter4;
import com.bj58.quicktohire.utils.AppState;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.view.CharInputCallback;
import com.bj58.quicktohire.view.ResidenceAlphabeticBar;
import com.prinera.android.R;

public class ChooseCurrentResidenceActivity extends BaseActivity implements
		OnClickListener,CharInputCallback {

	private ImageView backView;
	private TextView titleView;
	private DrawableCenterTextView centerCityView; 
	private TextView beijingView, shanghaiView, guangzhouView, shenzhenView, 
		hangzhouView, nanjingView, tianjinView, wuhanView, chongqingView;
	/**
	 * Backed by the shared AppState city list; initListener also hands it to the alphabetic bar as
	 * its section indexer.
	 */
	private CityListAdapter4 cityAdapter;

	ListView cityListView;
	ResidenceAlphabeticBar alphabeticBar;
	/**
	 * itemWidth is one cell of the three-column hot-city grid, reused as the width of the
	 * current-city button.
	 */
	private int screenWidth, itemWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentView() { 
		setContentView(R.layout.activity_choose_current_residence);
	}

	@Override
	protected void initView() {
		if (CommonUtils.isAtLeastKitKat()) {
			// On KitKat and later this spacer is resized to the status bar height, so the header
			// content starts below the status bar.
			LinearLayout ll = (LinearLayout) findViewById(R.id.ll_opportunity_statusbar);
			RelativeLayout.LayoutParams linearParams = (android.widget.RelativeLayout.LayoutParams) ll
					.getLayoutParams();
			linearParams.height = getStatusBarHeight();
			ll.setLayoutParams(linearParams);
		}

		backView = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(getResources().getString(R.string.change_city));

		cityListView = (ListView) findViewById(R.id.lv_citys);
		View locationView = getLayoutInflater().inflate(R.layout.choose_residence_location, null, false);
		centerCityView = (DrawableCenterTextView) locationView.findViewById(R.id.tv_center_city);
		String cityName = FilterPrefs.getCityName();
		centerCityView.setText(cityName);
		
		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
    	wm.getDefaultDisplay().getMetrics(dm);
    	screenWidth = dm.widthPixels;
    	// one third of the width left for the hot-city grid
    	itemWidth = (screenWidth - 
   			 getResources().getDimensionPixelOffset(R.dimen.hot_margin_left) -
   			 getResources().getDimensionPixelOffset(R.dimen.hot_margin_right) -
   			 getResources().getDimensionPixelOffset(R.dimen.hot_padding) * 2) / 3;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth,
				getResources().getDimensionPixelOffset(R.dimen.loc_height));
		layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.loc_margin_left), 
			getResources().getDimensionPixelOffset(R.dimen.loc_margin_top), 0, 0);
		layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_location_city);
		centerCityView.setLayoutParams(layoutParams); 
		
		// Registering even a null listener makes the header clickable, so taps on its empty area
		// are taken by the header itself.
		locationView.setOnClickListener(null);
		cityListView.addHeaderView(locationView);

		View hotView = getLayoutInflater().inflate(R.layout.choose_residence_hot, null, false);
		hotView.setOnClickListener(null);
		beijingView = (TextView) hotView.findViewById(R.id.tv_beijing);
		shanghaiView = (TextView) hotView.findViewById(R.id.tv_shanghai);
		guangzhouView = (TextView) hotView.findViewById(R.id.tv_guangzhou);
		shenzhenView = (TextView) hotView.findViewById(R.id.tv_shenzhen);
		hangzhouView = (TextView) hotView.findViewById(R.id.tv_hangzhou);
		nanjingView = (TextView) hotView.findViewById(R.id.tv_nanjing);
		tianjinView = (TextView) hotView.findViewById(R.id.tv_tianjin);
		wuhanView = (TextView) hotView.findViewById(R.id.tv_wuhan);
		chongqingView = (TextView) hotView.findViewById(R.id.tv_chongqing);
		cityListView.addHeaderView(hotView);
		
		// Both headers are added before setAdapter, which older Android versions require for
		// addHeaderView to take effect.
		cityAdapter = new CityListAdapter4(AppState.getInstance().cityList, this);
 		cityListView.setAdapter(cityAdapter);

		alphabeticBar = (ResidenceAlphabeticBar) findViewById(R.id.residence_alphabetic_bar);
		alphabeticBar.setOnQuickAlphabeticBar(this);
	}

	@Override
	protected void initListener() {
		centerCityView.setOnClickListener(this);
		backView.setOnClickListener(this);

		beijingView.setOnClickListener(this);
		shanghaiView.setOnClickListener(this);
		guangzhouView.setOnClickListener(this);
		shenzhenView.setOnClickListener(this);
		hangzhouView.setOnClickListener(this);
		nanjingView.setOnClickListener(this);
		tianjinView.setOnClickListener(this);
		wuhanView.setOnClickListener(this);
		chongqingView.setOnClickListener(this);
		
		// The scroll listener receives this activity; how it uses the activity is decided in that
		// class.
		cityListView.setOnScrollListener(new CityListScrollListener(this));
		
		if (null != cityAdapter) {
			alphabeticBar.setSectionIndexer(cityAdapter);
			alphabeticBar.setQuickAlphabeticLv(cityListView);
		}
		
	}

	@Override
	protected void initData() {
		
	}

	/**
	 * Callers read the extras "name" and "id" and must check for result code 1000. A back press
	 * finishes without a result, so callers see the default canceled code.
	 */
	public void finishWithCity(String cityName, String cityId) {
		Intent intent = new Intent();
		intent.putExtra("name", cityName);
		intent.putExtra("id", cityId);
		setResult(1000, intent);
		finish();
	}

	@Override
	protected void onProxyResult(ProxyEntity entity) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		// Each hot city returns a hard-coded name and id pair, so the ids must match the ones the
		// rest of the app uses for those cities.
		case R.id.tv_beijing:
			finishWithCity("北京", "1");
			break;

		case R.id.tv_shanghai:
			finishWithCity("上海", "2");
			break;

		case R.id.tv_guangzhou:
			finishWithCity("广州", "3");
			break;

		case R.id.tv_shenzhen:
			finishWithCity("深圳", "4");
			break;

		case R.id.tv_hangzhou:
			finishWithCity("杭州", "79");
			break;

		case R.id.tv_nanjing:
			finishWithCity("南京", "172");
			break;

		case R.id.tv_tianjin:
			finishWithCity("天津", "18");
			break;

		case R.id.tv_wuhan:
			finishWithCity("武汉", "158");
			break;

		case R.id.tv_chongqing:
			finishWithCity("重庆", "37");
			break;

		case R.id.tv_center_city:
			// The name is the text set from FilterPrefs when the view was built, and the id is
			// read from FilterPrefs now. With no stored city the text is empty, and the tap does
			// nothing.
			String cityName = centerCityView.getText().toString();
			if (!TextUtils.isEmpty(cityName)) {
				finishWithCity(cityName, FilterPrefs.getCityId());
			}
			break;
		}
	}

	/**
	 * Letter input from the alphabetic bar is not acted on here; the bar was given the adapter and
	 * the list in initListener.
	 */
	@Override
	public void onCharAdded(char c) {

	}

	@Override
	public void onCharRemoved(char c) {
		
	}
	
	 
}
