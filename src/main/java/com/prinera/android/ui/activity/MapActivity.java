/*
 * Shows a single place on a Baidu map, taken from the launch URI. initView sets up the title bar,
 * enables the my-location layer, sets zoom 14 and wires the clicks. parseURI then reads lat, lon,
 * title and address, optionally pins a bubble with the title above a marker, animates the map to
 * the point and shows the address. The MapView is driven through the activity's resume, pause and
 * destroy callbacks, and bitmap descriptors built for bubbles are kept in a list and recycled on
 * destroy.
 */
package com.prinera.android.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.R;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.common.util.NumberUtil;

import java.util.Vector;

/**
 * 地图Map activity
 */
public class MapActivity extends BaseActivity implements View.OnClickListener{
	/** 标签。 */
	public static String mapTag = "mapActivity";
	
	private MapView mapView;
	private BaiduMap baiduMap;
	/** 位置 */
	private LatLng location;
	private LocationClient locationClient;
	private View myLocButton;
	private TextView addressText;
	private View progressBar;
	/**
	 * Collects each BitmapDescriptor created in parseURI so onDestroy can recycle them; every call
	 * with a non-empty title adds one.
	 */
	private Vector<BitmapDescriptor> bubbleIcons = new Vector<BitmapDescriptor>();

	@Override
	public boolean needEventBus() {
		return false;
	}

	@Override
	public void initView() {
		findViewById(R.id.title).setBackgroundColor(Color.parseColor("#00C0FF"));
		((TextView) findViewById(R.id.titleTv)).setText("地图详情");
		findViewById(R.id.titleLeftLlyt).setOnClickListener(this);

		mapView = (MapView) findViewById(R.id.bmapView);
		
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		//设置地图的缩放比例
		MapStatusUpdate mapType = MapStatusUpdateFactory.zoomTo(14.0f);
		baiduMap.setMapStatus(mapType);
		
		myLocButton = findViewById(R.id.myLoc);
		addressText = (TextView) findViewById(R.id.tv_address);
		progressBar = findViewById(R.id.myLocProgressBar);

		myLocButton.setOnClickListener(this);
	}

	@Override
	public void initDate() {
	}

	@Override
	public int getContentView() {
		return R.layout.activity_map;
	}

	@Override
	public void parseURI(Uri uri) {
		// parseURI uses baiduMap and addressText, so it relies on initView having run first. lat
		// and lon are each parsed with 0f passed to NumberUtil.parseNumber.
		double lat = NumberUtil.parseNumber(uri.getQueryParameter("lat"), 0f);
		double lon = NumberUtil.parseNumber(uri.getQueryParameter("lon"), 0f);
		String title = uri.getQueryParameter("title");

		location = new LatLng(lat, lon);

		if (!TextUtils.isEmpty(title)) {
			// The popup stacks the title text on the bubble background above the marker image,
			// both half the screen width wide; padding is converted from dp through
			// CommonUtils.dipToPx.
			LinearLayout popupView = new LinearLayout(this);
			popupView.setOrientation(LinearLayout.VERTICAL);

			TextView nameView = new TextView(this);
			nameView.setGravity(Gravity.CENTER);
			nameView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_bmap_bit_bubble));
			nameView.setTextColor(getResources().getColorStateList(R.color.black));
			nameView.setTextSize(16);
			nameView.setText(title);
			popupView.addView(nameView);

			int padding = CommonUtils.dipToPx(6);
			nameView.setPadding(padding, CommonUtils.dipToPx(10), padding, CommonUtils.dipToPx(12));
			nameView.setLayoutParams(new LinearLayout.LayoutParams(AppContext.screenWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT));

			ImageView markerView = new ImageView(this);
			markerView.setImageDrawable(getResources().getDrawable(R.drawable.ic_bmap_marker2));
			popupView.addView(markerView);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppContext.screenWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.topMargin = 3;
			markerView.setLayoutParams(params);
			// A descriptor is made from the same view and kept in bubbleIcons so it gets recycled
			// in onDestroy; the InfoWindow below shows the view itself at the point with a
			// vertical offset of 0.
			BitmapDescriptor bubbleIcon = BitmapDescriptorFactory.fromView(popupView);
			bubbleIcons.add(bubbleIcon);
			InfoWindow mInfoWindow = new InfoWindow(popupView, location, 0);
			baiduMap.showInfoWindow(mInfoWindow);
		}

		//将地图移动到目标位置
		MapStatusUpdate mapPosition = MapStatusUpdateFactory.newLatLng(location);
		baiduMap.animateMapStatus(mapPosition);

		// The address parameter is shown as given, whether or not a title popup was built.
		addressText.setText(uri.getQueryParameter("address"));
	
	}

	@Override
	protected void onResume() {
		// The Baidu MapView needs its own resume, pause and destroy calls from the hosting
		// activity.
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		// locationClient is stopped only when it has been set.
		if(locationClient != null){
			locationClient.stop();
		}
		super.onDestroy();
		
		// Each stored descriptor is recycled and the list cleared, releasing the bubble bitmaps.
		int size = bubbleIcons.size();
		for (int i = 0; i < size; i++) {
			BitmapDescriptor bitmapDescriptor = bubbleIcons.get(i);
			if (bitmapDescriptor != null) {
				bitmapDescriptor.recycle();
			}
		}
		bubbleIcons.clear();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myLoc:
			break;
		case R.id.titleLeftLlyt:
			finish();
			break;
		default:
			break;
		}
	}
	
	
	
}
