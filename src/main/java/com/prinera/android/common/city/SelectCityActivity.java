/*
 * Abstract city picker built from a pinned-header list, an alphabet IndexBar and a header row for
 * the GPS-located city. onCreate builds the views, attaches the IndexBar to the list and posts
 * HeaderInitRunnable so the rest of the setup runs later. Subclasses supply loadCityList, and
 * showProgressAndLoadCities fetches cities through CityRepository behind a cancelable dialog. The
 * header has three views (loading, failed and located), and startLocating, onLocationResult and
 * the prompt methods switch between them for each location outcome. Clicks on the search box,
 * cancel button and GPS views all go to this activity as its OnClickListener.
 */
package com.prinera.android.common.city;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.common.location.LocationCallback;
import com.prinera.android.common.location.LocationInfo;
import com.prinera.android.common.location.LocationManager;
import com.prinera.android.model.city.City;
import com.prinera.android.ui.activity.BaseActivity;
import com.prinera.android.ui.dialog.DialogFactory;
import com.prinera.android.ui.view.CityAdapter;
import com.prinera.android.ui.view.CityListItem;
import com.prinera.android.ui.view.IndexBar;
import com.prinera.android.ui.view.PinnedHeaderListView;

import java.util.ArrayList;

/**
 * 城市列表界面
 */

public abstract class SelectCityActivity extends BaseActivity implements View.OnClickListener, CityAdapter.CityAdapterListener {

	PinnedHeaderListView listView;

	IndexBar indexBar;
	CityAdapter cityAdapter;

	AlertDialog progressDialog;

	ArrayList<CityListItem> cityItems = new ArrayList<CityListItem>();

	/**
	 * Set from the intent extra in onCreate; when true, the search box is hidden.
	 */
	boolean fromPublish = false;

	private RelativeLayout indexBarContainer;

	private LinearLayout gpsLoadingView;

	private LinearLayout gpsFailView;

	private LinearLayout gpsLocationView;

	private TextView gpsTextView;

	/**
	 * City matched from the last location result; it stays null or id-less when no match was
	 * found.
	 */
	private City gpsCity;

	LinearLayout gpsHeader;

	private LocationCallback locationListener = new LocationCallbackImpl(this);

	protected TextView cancelButton;

	void showProgressAndLoadCities() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("内容获取中...");
		progressDialog.setCancelable(true);
		progressDialog.show();
		CityRepository.loadCities(new SelectCityLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.default_select_city_layout);

		fromPublish = getIntent().getBooleanExtra("extra_from_uiitem_pub",false);

		LinearLayout inputView = (LinearLayout) findViewById(R.id.select_city_search_input);
		inputView.setOnClickListener(this);

		cancelButton = (TextView) findViewById(R.id.cancel_btn);
		cancelButton.setOnClickListener(this);

		indexBarContainer = (RelativeLayout) findViewById(R.id.index_bar_container);
		listView = (PinnedHeaderListView) indexBarContainer.findViewById(R.id.listview);

		// Inflated without a parent, so the header is not yet part of any view tree.
		gpsHeader = (LinearLayout) getLayoutInflater().inflate(
				R.layout.default_activity_city_header, null);
		gpsLoadingView = (LinearLayout) gpsHeader.findViewById(R.id.activity_city_gps_loading);
		gpsFailView = (LinearLayout) gpsHeader.findViewById(R.id.activity_city_gps_fail);
		gpsFailView.setOnClickListener(this);
		gpsLocationView = (LinearLayout) gpsHeader
				.findViewById(R.id.activity_city_gps_linearlayout);
		gpsLocationView.setOnClickListener(this);
		gpsTextView = (TextView) gpsHeader.findViewById(R.id.activity_city_gps_textview);

		indexBar = new IndexBar(this);
		indexBarContainer.addView(indexBar);
		indexBar.setListView(listView);
		// Posted so HeaderInitRunnable runs after onCreate returns, once the IndexBar and header
		// views exist.
		new Handler().post(new HeaderInitRunnable(this));

		//发布进来的不显示搜索框
		if (fromPublish){
			inputView.setVisibility(View.GONE);
		}
	}

	protected abstract void loadCityList();

	/**
	 * 开始定位
	 */
	protected final void startLocating() {
		// Shows only the loading view before the request, so an old result or failure is hidden
		// while locating.
		gpsLoadingView.setVisibility(View.VISIBLE);
		gpsFailView.setVisibility(View.GONE);
		gpsLocationView.setVisibility(View.GONE);
		LocationManager.getInstance().requestLocation(locationListener);
	}


	protected final void promptEnableLocation() {
		showGpsFailView();
		new DialogFactory.Builder(this).setStyle(2)
        .setTitle("定位失败").setMessage("此功能需要进行定位，是否启动定位？")
        .setPositiveButton("开启定位", new OpenLocationSettingListener(this))
        .create()
        .show();
	}

	/**
	 * 本次获取位置信息的结果
	 * @param locationInfo
	 */
	protected final void onLocationResult(LocationInfo locationInfo) {
		if (locationInfo == null) {
			showGpsFailView();
		} else {
			// The numeric city code becomes a string key for the CityRepository lookup.
			String cityCode = String.valueOf(locationInfo.getCityCode());
			gpsCity = CityRepository.findCityByCode(cityCode);
			// A match without an id counts as a failure too. Only a city with an id is saved as
			// the located city and shown by name.
			if (gpsCity == null || gpsCity.id == null) {
				showGpsFailView();
			} else {
				CityRepository.saveLocatedCity(cityCode);
				String cityName = gpsCity.name;

				gpsLoadingView.setVisibility(View.GONE);
				gpsFailView.setVisibility(View.GONE);
				gpsLocationView.setVisibility(View.VISIBLE);
				gpsTextView.setText(cityName);
			}
		}
	}

	protected final void promptEnableNetwork(boolean showProgressDialog) {
		// The fail view is shown either way; the flag only decides whether the network-settings
		// dialog appears.
		showGpsFailView();
		if (showProgressDialog) {
			new DialogFactory.Builder(this).setStyle(2)
			.setTitle("定位失败").setMessage("需要网络才能解析地址，是否启用网络？")
			.setPositiveButton("设置", new OpenNetworkSettingListener(this))
			.create()
			.show();
		}
	}

	protected final void showLocationError() {
		showGpsFailView();
	}

	/**
	 * Hides the loading and located views so that only the fail view of the three header states is
	 * visible.
	 */
	private void showGpsFailView() {
		gpsLoadingView.setVisibility(View.GONE);
		gpsLocationView.setVisibility(View.GONE);
		gpsFailView.setVisibility(View.VISIBLE);
	}

	@Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

}
