/*
 * Shows a job site on a map and fills in bus and walking travel times to it. initContentView reads
 * the job coordinates from the launching Intent. initViews then uses them to start a
 * reverse-geocode lookup for the city name, place the marker, centre the map on it and start
 * periodic location updates. Route results arrive through the listener callbacks in a fixed chain:
 * each transit result writes the bus time and then starts a walking search between the same
 * startNode and endNode, whose result writes the walk time. Map view lifecycle calls and the
 * location client are tied to the activity's pause, resume and destroy.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bj58.common.activity.BaseActivity;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.StringUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.CommonUtils;
import com.prinera.android.R;

/**
 * MapLocationActivity 作用：实现工作地点的显示并实现路线规划
 * 
 */
public class MapLocationActivity extends BaseActivity implements
		OnClickListener, OnMapClickListener, OnGetGeoCoderResultListener,
		OnGetRoutePlanResultListener {
	private TextView titleView;
	private ImageView backButton;
	private ImageView walkIcon, busIcon, locationButton;
	private TextView busName, walkName;
	TextView busTime;
	TextView walkTime;
	private LinearLayout bottomLayout;
	MapView mapView;
	BaiduMap baiduMap;
	/**
	 * Job coordinates parsed from the Intent strings; this point is what the reverse-geocode
	 * lookup in initViews resolves to a city.
	 */
	LatLng jobLocation;
	InfoWindow infoWindow;
	LatLng currentLocation;
	MyLocationData locationData;
	private MyLocationConfiguration.LocationMode locationMode;
	LatLng markerPosition;
	private LocationClient locationClient;
	// 构建Marker图标
	private BitmapDescriptor markerIcon;
	private Marker marker;
	// 定位监听器
	public LocationReceiveListener locationListener = new LocationReceiveListener(
			this);
	private PoiSearch poiSearch;
	private GeoCoder geoCoder;
	boolean enabled = true;
	/**
	 * City of the job site, set only by a successful reverse-geocode result; it stays null when
	 * the lookup fails or has not returned yet.
	 */
	String cityName;
	private RelativeLayout busLayout, workLayout;
	String address;

	// 默认地点
	double defaultLongitude = 116.400244, defaultLatitude = 39.963175;
	String jobLon, jobLat;
	String extraText;
	/**
	 * End points reused by both callbacks: every transit result, successful or not, starts a
	 * walking search between these same two nodes.
	 */
	PlanNode startNode;
	PlanNode endNode;
	RoutePlanSearch routeSearch = null;
	private WalkingRouteLine walkingRouteLine;
	String placeholderText;
	private TransitRouteLine transitRouteLine;
	double lat = 0, lng = 0;
	/**
	 * Zoom level used once, when addMarker first animates the map onto the job marker.
	 */
	float zoomLevel = 12f;

	boolean mapReady = true;

	boolean mapLoaded = true;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_map_location);

		Intent it = getIntent();
		jobLat = it.getStringExtra("joblat");
		jobLon = it.getStringExtra("joblon");
		address = it.getStringExtra("address");

		// Both coordinates arrive as strings, so the launching screen must always supply them:
		// Double.valueOf throws if either extra is missing or not a number, and initViews relies
		// on jobLocation being set here.
		jobLocation = new LatLng(Double.valueOf(jobLat),
				Double.valueOf(jobLon));
		// On KitKat and later the filler view is sized to exactly the status bar height.
		if (CommonUtils.isAtLeastKitKat()) {
			LinearLayout ll_filter_statusbar = (LinearLayout) findViewById(R.id.ll_filter_statusbar);
			LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) ll_filter_statusbar
					.getLayoutParams();
			localLayoutParams.height = getStatusBarHeight();
			ll_filter_statusbar.setLayoutParams(localLayoutParams);
		}
	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (ImageView) findViewById(R.id.iv_back);
		titleView.setText("查看路线");
		backButton.setOnClickListener(new BackClickListener(MapLocationActivity.this));

		// 给各控件实例化
		bottomLayout = (LinearLayout) findViewById(R.id.map_loc_ll);
		walkTime = (TextView) findViewById(R.id.map_loc_walk_time);
		walkName = (TextView) findViewById(R.id.map_loc_walk_name);
		walkIcon = (ImageView) findViewById(R.id.map_loc_walk_img);
		busTime = (TextView) findViewById(R.id.map_loc_bus_time);
		busName = (TextView) findViewById(R.id.map_loc_bus_name);
		busIcon = (ImageView) findViewById(R.id.map_loc_bus_img);
		locationButton = (ImageView) findViewById(R.id.map_loc_location_img);
		mapView = (MapView) findViewById(R.id.map_loc_mapview);
		workLayout = (RelativeLayout) findViewById(R.id.map_loc_work_re);
		busLayout = (RelativeLayout) findViewById(R.id.map_loc_bus_re);

		// The map object must be fetched before initLocation and addMarker, which both draw on it.
		baiduMap = mapView.getMap();

		// 初始化路线检索并设置监听器 为路线规划做准备
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(this);

		// 初始化地理编码检索实例
		// 并设置地理编码检索监听者
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		// The answer arrives later in onGetReverseGeoCodeResult, which is the only place cityName
		// is filled.
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
				.location(jobLocation));// 反地理

		// 定位初始化
		locationMode = LocationMode.NORMAL;

		// 设置地图类型
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// 构建Marker图标
		markerIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.yuuy);
		// 百度定位
		initLocation();

		// 添加定位图标
		addMarker();

		// 如果没有开启网络，增加提示
		if (!NetworkUtils.isNetworkAvailable(MapLocationActivity.this)) {
			// These placeholders stay until a route callback overwrites the texts.
			busTime.setText("暂无定位");

			walkTime.setText("暂无定位");
		}
		poiSearch = PoiSearch.newInstance();
	}

	/**
	 * 在地图上添加图标
	 */
	private void addMarker() {
		// Built from the same two Intent strings as jobLocation, so the marker sits exactly on the
		// job site.
		markerPosition = new LatLng(Double.valueOf(jobLat), Double.valueOf(jobLon));
		// Anchor 0.5/0.5 centres the icon on the point instead of hanging it from its bottom edge;
		// zIndex 3 keeps it above lower overlays.
		MarkerOptions overlayOptions = new MarkerOptions()
				.position(markerPosition).zIndex(3).anchor(0.5f, 0.5f)
				.icon(markerIcon);
		marker = (Marker) baiduMap.addOverlay(overlayOptions);
		// 移动地图中心点到工作地点
		MapStatusUpdate update = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(markerPosition)
						.zoom(zoomLevel).build());
		// Animates rather than jumps, moving centre and zoom to 12 together.
		baiduMap.animateMapStatus(update);
		// 设置地图加载事件监听者
		baiduMap.setOnMapLoadedCallback(new MapLoadedCallback(this));

		// Marker点击事件
		baiduMap.setOnMarkerClickListener(new MapLocationMarkerClickListener(
				this));

	}

	/**
	 * 百度定位的初始化
	 */
	private void initLocation() {

		// The my-location layer is switched on here and off again in onDestroy.
		baiduMap.setMyLocationEnabled(true);
		// 定位初始化
		locationClient = new LocationClient(this);
		LocationClientOption locationClientOption = new LocationClientOption();
		locationClientOption.setOpenGps(true);// 打开gps
		locationClientOption.setCoorType("bd09ll");// 设置坐标类型
		locationClientOption
				.setPriority(1);// 设置定位优先级
		locationClientOption.setProdName("示例应用");
		// A scan span of 1000 ms asks for a new fix about every second until locationClient.stop()
		// runs in onDestroy.
		locationClientOption.setScanSpan(1000);
		// "all" asks for address details along with each coordinate.
		locationClientOption.setAddrType("all");
		locationClient.setLocOption(locationClientOption);
		// 设置监听器
		locationClient.registerLocationListener(locationListener);
		locationClient.start();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.map_loc_location_img:
			// newLatLng only moves the centre, so the user's current zoom is kept when jumping to
			// currentLocation.
			MapStatusUpdate update = MapStatusUpdateFactory
					.newLatLng(currentLocation);
			baiduMap.animateMapStatus(update);
			break;

		default:
			break;
		}
	}

	// 监听路线的变化

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		// Any non-success result, including a null one, ends here after the toast, the
		// placeholder text and the walking search.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			ToastUtils.show(this, "抱歉，公交未找到结果");
			busTime.setText("暂无公交信息");
			// Starting the walking search even on failure means the walk time is still filled when
			// no bus route exists.
			routeSearch.walkingSearch(new WalkingRoutePlanOption().from(
					startNode).to(endNode));
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			if (result.getRouteLines() != null
					&& result.getRouteLines().size() > 0) {
				// Only the first suggested line is used. Its duration in seconds is divided by 60
				// with integer division, e.g. 2730 s gives 45, shown as "45分钟".
				transitRouteLine = result.getRouteLines().get(0);
				// 格式化公交的用时时间
				String formatBusTime = formatDuration(transitRouteLine
						.getDuration() / 60);
				// 给公交的所要的时间赋值
				if (!StringUtils.isEmpty((Object) formatBusTime)) {
					busTime.setText(formatBusTime);
				} else {
					busTime.setText("暂无公交信息");
				}
				// 回调路线规划的步行方法实现步行信息的传递
				routeSearch.walkingSearch(new WalkingRoutePlanOption().from(
						startNode).to(endNode));
			}
		}

	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// A failed or null walking result replaces the walk time with a placeholder and shows a
		// toast.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			ToastUtils.show(this, "抱歉，步行未找到结果");
			walkTime.setText("暂无步行信息");
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// As with transit, only the first walking line is read; its seconds become minutes
			// before formatting.
			walkingRouteLine = result.getRouteLines().get(0);
			int formatWalkTime = walkingRouteLine.getDuration();
			// 给步行的距离赋值
			int distanceWalk = walkingRouteLine.getDistance();
			// 格式化步行的用时时间
			String formmat = formatDuration(formatWalkTime / 60);
			if (!StringUtils.isEmpty((Object) formmat)) {
				walkTime.setText(formmat);
			} else {
				walkTime.setText("暂无步行信息");
			}
		}
	}

	// 计算时间
	public static String formatDuration(int time) {
		// Turns minutes into text. Under 60 stays minutes (45 gives "45分钟"), whole hours drop the
		// minutes (120 gives "2小时"), and anything else shows both (135 gives "2小时15分钟"); negative
		// input also takes the first branch.
		String istr = "";
		if (time < 60) {
			istr = time + "分钟";
		} else {
			if (time % 60 == 0) {
				istr = time / 60 + "小时";

			} else {
				istr = time / 60 + "小时" + time % 60 + "分钟";
			}

		}
		return istr;
	}

	// 路线规划监听结束

	@Override
	public boolean onMapPoiClick(MapPoi arg0) {
		// POI taps are not handled beyond returning false.
		return false;
	}

	@Override
	public void onMapClick(LatLng arg0) {
		/* 点击空白处时关闭InfoWindow */
		baiduMap.hideInfoWindow();
	}

	/** ---------------------------地理编码------------------------- **/

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// Only a successful result updates cityName; otherwise the previous value is kept.
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			cityName = result.getAddressDetail().city;
		}
	}

	/** ---------------------------地理编码------------------------- **/

	@Override
	protected void initListeners() {
		// The locate button is handled by onClick above. The bus and walk rows and map status
		// changes each get their own listener object built with this activity.
		locationButton.setOnClickListener(this);
		busLayout.setOnClickListener(new BusRouteClickListener(
				MapLocationActivity.this));

		workLayout.setOnClickListener(new WalkRouteClickListener(
				MapLocationActivity.this));
		baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(
				MapLocationActivity.this));
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onProxyResult(ProxyEntity proxyEntity) {
	}

	@Override
	protected void onPause() {
		// The map view is paused before super.onPause. Page tracking runs only when analytics is
		// enabled, and the page name must match the one started in onResume.
		mapView.onPause();
		super.onPause();
		if(AppConfig.analyticsEnabled){
			com.umeng.analytics.MobclickAgent.onPageEnd("MapLocationActivity");
			com.umeng.analytics.MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		// The map view resumes before super.onResume, mirroring onPause; the page name matches the
		// one ended there.
		mapView.onResume();
		super.onResume();
		if(AppConfig.analyticsEnabled){
			com.umeng.analytics.MobclickAgent.onPageStart("MapLocationActivity");
			com.umeng.analytics.MobclickAgent.onResume(this);		
		}
	}

	@Override
	protected void onDestroy() {
		// 释放并停止定位
		locationClient.stop();
		// The location client is stopped first so no more fixes reach the layer being disabled;
		// the map view is destroyed before super.onDestroy.
		baiduMap.setMyLocationEnabled(false);

		mapView.onDestroy();
		super.onDestroy();
	}

}
