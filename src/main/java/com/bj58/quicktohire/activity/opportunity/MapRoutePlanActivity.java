/*
 * Draws one chosen route between two points and lists its steps. initContentView reads start and
 * end coordinates, texts and a route type from the Intent and starts one search: transit for
 * "bus", walking for "walk". The matching result callback walks the route's steps and appends to
 * three parallel lists. The first two feed the step list adapter, and an overlay draws the route
 * and fits the map to it. A sliding drawer holds the step list, and the back key closes the drawer
 * before it leaves the screen.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine.WalkingStep;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bj58.common.activity.BaseActivity;
import com.bj58.common.utils.LogUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.adapter.RoutePlanAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.CommonUtils;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * MapRoutePlanActivity 作用：实现工作地点的显示并实现路线规划 
 * 
 */
public class MapRoutePlanActivity extends BaseActivity implements
		OnGetRoutePlanResultListener {

	private TextView workKmView;
	SlidingDrawer drawer;
	private TextView distanceView;
	private TextView timeView;
	private TextView busView;
	private ListView stepListView;
	private LinearLayout routeLayout;
	/**存放步行线路的算出结果的对象*/
	private WalkingRouteLine walkingLine;
	/**指定的进入那条线路的收索结果的位置*/
	private int posi;
	private RoutePlanSearch routeSearch;
	/**
	 * instructions, travelTypes and stepPoints are appended together in step order, so index i in
	 * each refers to the same step.
	 */
	List<String> instructions;
	private List<String> travelTypes;
	private MapView mapView;
	private RelativeLayout iconLayout;
	ImageView topImage;
	private String workKm;
	/**声明起点与终点的位置的坐标值*/
	private double startLat,startLng;
	private double endLat,endLng;
	private String busLine, city, startName, endName, duration, distance, routeType;
	private LatLng startPoint, endPoint;
	List<LatLng> stepPoints;
	TextView textView;

	// 百度地图对象
	BaiduMap baiduMap;
	private LinearLayout allAppsLayout;
	View bottomView;
	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_route_plan);
		// On KitKat and later the filler view takes the status bar height.
		if (CommonUtils.isAtLeastKitKat()) {
			LinearLayout ll_filter_statusbar = (LinearLayout) findViewById(R.id.ll_filter_statusbar);
			LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) ll_filter_statusbar
					.getLayoutParams();
			localLayoutParams.height = getStatusBarHeight();
			ll_filter_statusbar.setLayoutParams(localLayoutParams);
		}
		Intent it = getIntent();
		// Index of the transit line to show among the search results; it defaults to 0, the first
		// line.
		posi = it.getIntExtra("position", 0);

		startName = it.getStringExtra("stName");
		endName = it.getStringExtra("enName");

		routeType = it.getStringExtra("type");
		city = it.getStringExtra("city");
		// A missing coordinate defaults to 0, so an absent extra yields a point at latitude or
		// longitude 0 rather than an error.
		startLat = it.getDoubleExtra("startLat", 0);
		startLng = it.getDoubleExtra("startLng", 0);
		endLat=it.getDoubleExtra("endLat", 0);
		endLng = it.getDoubleExtra("endLng", 0);
		
		startPoint = new LatLng(startLat, startLng);
		endPoint = new LatLng(endLat, endLng);

		busLine = it.getStringExtra("busline");
		duration = it.getStringExtra("time");
		distance = it.getStringExtra("distance");
		workKm = it.getStringExtra("workkm");
		iconLayout = (RelativeLayout) findViewById(R.id.imageViewIcon);
		allAppsLayout = (LinearLayout) findViewById(R.id.allApps);
		bottomView = findViewById(R.id.route_plan_bottom_view);
		routeLayout = (LinearLayout) findViewById(R.id.route_plan_ll);
		workKmView = (TextView) findViewById(R.id.route_plan_work_km);
		topImage = (ImageView) findViewById(R.id.route_plan_top_img);
		drawer = (SlidingDrawer) findViewById(R.id.map_route_plan_drawer);

		distanceView = (TextView) findViewById(R.id.route_plan_distance);
		timeView = (TextView) findViewById(R.id.route_plan_time);
		busView = (TextView) findViewById(R.id.route_plan_bus);
		stepListView = (ListView) findViewById(R.id.map_route_plan_listview);
		mapView = (MapView) findViewById(R.id.map_route_plan_mapview);
		baiduMap = mapView.getMap();
		// 初始化路线检索并设置监听器 为路线规划做准备
		routeSearch = RoutePlanSearch.newInstance();

		routeSearch.setOnGetRoutePlanResultListener(MapRoutePlanActivity.this);
		
		// The search uses coordinates only; startName and endName are not passed to it.
		PlanNode startNode = PlanNode.withLocation(startPoint);
		PlanNode endNode = PlanNode.withLocation(endPoint);
		
		// Only "bus" and "walk" start a search. Any other type leaves the step list empty and the
		// map without a route, although time and distance are still shown.
		if ("bus".equals(routeType)){
			// Transit search is scoped to the city from the Intent; the walking search needs no
			// city.
			routeSearch.transitSearch(new TransitRoutePlanOption()
					.from(startNode).city(city).to(endNode));
			busView.setText(busLine);
			workKmView.setVisibility(View.VISIBLE);
			workKmView.setText(workKm);
		}else if ("walk".equals(routeType)) {
			routeSearch.walkingSearch(new WalkingRoutePlanOption()
					.from(startNode).to(endNode));
			workKmView.setVisibility(View.GONE);
			busView.setText("步行");
		}
		
		// Time and distance come as ready-made texts from the Intent, not from the search result.
		timeView.setText(duration);
		distanceView.setText(distance);
		// The lists are created in the same call that starts the search, so they exist before a
		// result callback appends to them.
		instructions = new ArrayList<String>();
		travelTypes = new ArrayList<String>();
		stepPoints = new ArrayList<LatLng>();
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void initListeners() {
		// The drawer and the step list each get a listener object built with this activity.
		drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
		drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
		stepListView.setOnItemClickListener(new RoutePlanItemClickListener(this));
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onProxyResult(ProxyEntity proxyEntity) {
	}

	/**
	 * 调用该接口获得步行的路线数据
	 */
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// Only the first walking line is used. A failed or empty search shows a message instead.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
				|| result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
			ToastUtils.show(MapRoutePlanActivity.this,"抱歉，未找到结果");
			return;
		}
		// Each walking step adds its entrance point, its instruction text and the fixed type "步行".
		walkingLine = result.getRouteLines().get(0);
		List<WalkingStep> steps = walkingLine.getAllStep();
		// 规划路线点
		for (int i = 0; i < steps.size(); i++) {
			LatLng location = steps.get(i).getEntrance().getLocation();
			stepPoints.add(location);
			instructions.add(steps.get(i).getInstructions());
			travelTypes.add("步行");

		}
		// 创建适配器将数据展现出来

		RoutePlanAdapter routeAdapter = new RoutePlanAdapter(context,
				instructions, travelTypes);
		// The adapter gets the instruction and type lists filled by the loop above.
		stepListView.setAdapter(routeAdapter);
		// 描绘步行线路
		WalkingRouteNodeOverlay overlay = new WalkingRouteNodeOverlay(
				MapRoutePlanActivity.this, baiduMap);
		// The overlay also handles marker clicks. It receives the line, draws it, then zoomToSpan
		// fits the camera to the whole route.
		baiduMap.setOnMarkerClickListener(overlay);
		overlay.setData(walkingLine);
		overlay.addToMap();
		overlay.zoomToSpan();
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		// A null or failed transit result only shows a toast, leaving the list and map empty.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			ToastUtils.show(MapRoutePlanActivity.this,"抱歉，未找到结果");
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			
			return;
		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {

			// posi must be a valid index into this result's lines; get throws if the caller passed
			// a position beyond the returned list.
			TransitRouteLine transitLine = result.getRouteLines().get(posi);
			List<TransitStep> steps = transitLine.getAllStep();
			
			LogUtils.debug(MapRoutePlanActivity.class, steps.size()
					+ "----");
			for (int i = 0; i < steps.size(); i++) {
				LatLng location = steps.get(i).getEntrance().getLocation();
				stepPoints.add(location);
				instructions.add(steps.get(i).getInstructions());
				TransitStep.TransitRouteStepType stepType = steps.get(i)
						.getStepType();
				// Bus, subway and walking steps get their labels; any other step type appends null
				// so the three lists stay the same length.
				String type=null;
				if (stepType.equals(TransitRouteStepType.BUSLINE)) {
					type = "公交";
				} else if (stepType.equals(TransitRouteStepType.SUBWAY)) {
					type = "地铁";
				} else if (stepType.equals(TransitRouteStepType.WAKLING)) {
					type = "步行";
				}
				travelTypes.add(type);
			}

			// 创建适配器将数据展现出来

			RoutePlanAdapter routeAdapter = new RoutePlanAdapter(context,
					instructions, travelTypes);
			stepListView.setAdapter(routeAdapter);
			// 描绘公交线路
			TransitRouteNodeOverlay routeNodeOverlay = new TransitRouteNodeOverlay(
					MapRoutePlanActivity.this, baiduMap);
			// As for walking, the overlay handles marker clicks, draws the chosen transit line and
			// zooms the map to fit it.
			baiduMap.setOnMarkerClickListener(routeNodeOverlay);
			routeNodeOverlay.setData(transitLine);
			routeNodeOverlay.addToMap();
			routeNodeOverlay.zoomToSpan();
		}
	}

	/**
	 * 开车
	 */
	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult arg0) {

	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
		if(AppConfig.analyticsEnabled){
			com.umeng.analytics.MobclickAgent.onPageEnd("MapRoutePlanActivity");
			com.umeng.analytics.MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
		if(AppConfig.analyticsEnabled){
			com.umeng.analytics.MobclickAgent.onPageStart("MapRoutePlanActivity");
			com.umeng.analytics.MobclickAgent.onResume(this);
		}
	}

	@Override
	protected void onDestroy() {
		// 释放搜索
		routeSearch.destroy();
		// The search object is destroyed first, then the map view, before super.onDestroy.
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent evt) {
		// Back closes an open drawer first and finishes the screen only when the drawer is already
		// closed, using the back transition animations.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (drawer.isOpened()) {
				drawer.close();
			} else {
				finish();
				overridePendingTransition(R.anim.activity_back_enter,
						R.anim.activity_back_exit);
			}
		}
		// The method returns false for every key, back included, after the handling above.
		return false;
	}
}
