/*
 * Shows a walking route between two points. It reads the names, city and coordinates from the
 * fragment arguments, and only when both points are known and in the same city does it start a
 * walking search through RoutePlanSearch. The answer arrives in onGetWalkingRouteResult, which
 * stops the loading animation and shows either the duration and distance summary or a note with an
 * image and message. Tapping the summary opens the map screen with the walk details. routeSearch
 * is created in createView and released in onDestroy.
 */
package com.bj58.quicktohire.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bj58.common.fragment.BaseFragment;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.activity.opportunity.MapRoutePlanActivity;
import com.bj58.quicktohire.activity.opportunity.RouteLineActivity;
import com.bj58.quicktohire.utils.CommonUtils;
import com.prinera.android.R;

/**
 * 
 * 步行路线页面
 * 
 */
public class PersonLineFragment extends BaseFragment implements
		View.OnClickListener, OnGetRoutePlanResultListener {

	/** 路线搜索 */
	private RoutePlanSearch routeSearch = null;

	/** 是否同一个城市，默认同一城市 */
	private Boolean sameCity = true;
	/** 城市名 */
	private String cityName = "北京";
	/** 出发名字 */
	private String startName = "";
	/** 目的名字 */
	private String endName = "";
	/** 出发点 */
	private LatLng startPoint = null;
	/** 目的点 */
	private LatLng endPoint = null;
	/** 出发/目的点 经纬度 */
	private Double startLat, startLng, endLat, endLng;

	/**
	 * routePage holds the summary and notePage the image-and-text note; every branch below shows
	 * one of the two and hides the other.
	 */
	private LinearLayout routePage, routeLine, notePage;

	/**
	 * walkTimeText and walkLengthText hold the formatted result, and onClick reads them back as
	 * the time and distance extras.
	 */
	private TextView walkTimeText, walkLengthText, lineDescText, noteText;

	private ImageView noteImage;

	/**
	 * Loaded in setUpListeners just before onComplete, so onComplete can spin noteImage while the
	 * search runs.
	 */
	private Animation loadingAnimation;

	/**
	 * Coordinates default to 0.0, and a point is built only when both of its values are non-zero;
	 * otherwise it stays null and leads to the location-failure note. The end point is read from
	 * "terLat" and "terLng". Without arguments the field defaults stand: same city and no points.
	 */
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		// 初始化路线搜索
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(this);
		// 初始化请求参数
		Bundle bundle = getArguments();
		if (bundle != null) {
			// getBoolean returns false when the key is absent, so arguments lacking it select the
			// cross-city branch.
			sameCity = bundle.getBoolean("bIsSameCity");
			startName = bundle.getString("stName");
			endName = bundle.getString("enName");
			cityName = bundle.getString("city");
			startLat = bundle.getDouble("startLat", 0.0);
			startLng = bundle.getDouble("startLng", 0.0);
			endLat = bundle.getDouble("terLat", 0.0);
			endLng = bundle.getDouble("terLng", 0.0);
			if (0.0 != startLat && 0.0 != startLng) {
				startPoint = new LatLng(startLat, startLng);
			}
			if (0.0 != endLat && 0.0 != endLng) {
				endPoint = new LatLng(endLat, endLng);
			}
		}

		return inflater
				.inflate(R.layout.fragment_person_line, container, false);
	}

	@Override
	protected void setUpData() {
		// 路线
		routePage = (LinearLayout) rootView.findViewById(R.id.ll_routeline_page);
		routeLine = (LinearLayout) rootView.findViewById(R.id.ll_routeline);
		lineDescText = (TextView) rootView.findViewById(R.id.tv_line_desc);
		walkTimeText = (TextView) rootView.findViewById(R.id.tv_walk_time);
		walkLengthText = (TextView) rootView.findViewById(R.id.tv_walk_length);
		// 提示
		notePage = (LinearLayout) rootView.findViewById(R.id.ll_note_page);
		noteImage = (ImageView) rootView.findViewById(R.id.iv_note_image);
		noteText = (TextView) rootView.findViewById(R.id.tv_note_text);
	}

	@Override
	protected void setUpTitle() {
		// 点击事件
		routeLine.setOnClickListener(this);
	}

	/**
	 * Sends position 0 and type "walk". Time and distance are copied from the displayed text, so
	 * the map screen gets the formatted strings rather than raw seconds and metres. Coordinates
	 * are added only for points that are set.
	 */
	@Override
	public void onClick(View v) {

		int vId = v.getId();
		switch (vId) {
		case R.id.ll_routeline:// 路线
			Intent intent = new Intent(context, MapRoutePlanActivity.class);
			intent.putExtra("position", 0);
			intent.putExtra("stName", startName);
			intent.putExtra("enName", endName);
			intent.putExtra("city", cityName);
			intent.putExtra("type", "walk");
			intent.putExtra("time", walkTimeText.getText().toString());
			intent.putExtra("distance", walkLengthText.getText().toString());
			if (startPoint != null) {
				intent.putExtra("startLat", startPoint.latitude);
				intent.putExtra("startLng", startPoint.longitude);
			}
			if (endPoint != null) {
				intent.putExtra("endLat", endPoint.latitude);
				intent.putExtra("endLng", endPoint.longitude);
			}
			startActivity(intent);
			if (AppConfig.analyticsEnabled) {
				com.umeng.analytics.MobclickAgent.onEvent(context, "chakanluxian_luxian");
			}
			break;
		}
	}

	/**
	 * Picks the first page. In the same city with both points known, it shows the loading note and
	 * searches. With a point missing, it shows location failure. Across cities, it shows the
	 * too-far note without searching.
	 */
	@Override
	protected void setUpListeners() {
		loadingAnimation = AnimationUtils.loadAnimation(context,
				R.anim.loading_animation);
		// 相同城市
		if (sameCity) {
			if (startPoint != null && endPoint != null) {
				// 搜索
				onComplete();// 加载中图片显示
				searchWalkingRoute(startPoint, endPoint);
			} else {
				// 定位失败
				showLocationFailure();
			}
		} else {
			// 跨城
			routePage.setVisibility(View.GONE);
			noteImage.setImageResource(R.drawable.route_too_far);
			noteText.setText("太远啦!");
			notePage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 搜索步行route
	 * 
	 * @param stPt
	 *            起点
	 * @param enPt
	 *            终点
	 */
	public void searchWalkingRoute(LatLng stPt, LatLng enPt) {
		// Wraps each coordinate in a PlanNode and issues the walking search. The reply comes to
		// onGetWalkingRouteResult because createView registered this fragment as the listener.
		PlanNode stNode = PlanNode.withLocation(stPt);
		PlanNode enNode = PlanNode.withLocation(enPt);
		routeSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode)
				.to(enNode));
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult arg0) {

	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult arg0) {

	}

	/**
	 * Stops the animation before any branch. A null result, or any error code other than the three
	 * handled, shows location failure; RESULT_NOT_FOUND and ST_EN_TOO_NEAR get their own notes.
	 */
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		hideLoading();
		if (result == null) {
			// 定位失败
			showLocationFailure();
		} else if (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			// 暂无步行信息
			routePage.setVisibility(View.GONE);
			noteImage.setImageResource(R.drawable.route_not_found);
			noteText.setText("暂无步行信息!");
			notePage.setVisibility(View.VISIBLE);
		} else if (result.error == SearchResult.ERRORNO.ST_EN_TOO_NEAR) {
			// 太近了
			routePage.setVisibility(View.GONE);
			noteImage.setImageResource(R.drawable.route_too_near);
			noteText.setText("太近啦!");
			notePage.setVisibility(View.VISIBLE);
		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// 搜索成功
			WalkingRouteLine line = result.getRouteLines().get(0);
			// Integer division drops leftover seconds, so 359 seconds becomes 5 minutes before
			// formatting.
			int time = line.getDuration();// 秒
			walkTimeText.setText(CommonUtils.formatDuration(time / 60));
			int distance = line.getDistance();// 米
			walkLengthText.setText(CommonUtils.formatDistance(distance));
			lineDescText.setText(startName + " ~ " + endName);

			// 100公里内显示
			if (distance < 100000) {
				// For example, 120000 m fails the test and shows the too-far note, even though the
				// text fields were already filled. The host must be a RouteLineActivity for the
				// personRadio cast.
				notePage.setVisibility(View.GONE);
				((RouteLineActivity) getActivity()).personRadio.setText("约"
						+ CommonUtils.formatDuration(time / 60));
				routePage.setVisibility(View.VISIBLE);
			} else {
				// 太远了
				routePage.setVisibility(View.GONE);
				noteImage.setImageResource(R.drawable.route_too_far);
				noteText.setText("太远啦!");
				notePage.setVisibility(View.VISIBLE);
			}

		} else {
			// 定位失败
			showLocationFailure();
		}

	}

	@Override
	protected void onProxyResult(ProxyEntity result) {

	}

	/**
	 * Enters the loading state: hides the summary, blanks the note text, and shows the loading
	 * image, clearing any running animation before restarting it.
	 */
	public void onComplete() {
		routePage.setVisibility(View.GONE);
		noteText.setText("");
		noteImage.setImageResource(R.drawable.loading_bg);
		notePage.setVisibility(View.VISIBLE);
		// 开启动画
		if (null != loadingAnimation) {
			noteImage.clearAnimation();
			noteImage.startAnimation(loadingAnimation);
		}
	}

	/**
	 * Only stops the animation; the loading image stays until a result branch replaces it or hides
	 * the note page.
	 */
	public void hideLoading() {
		// 关闭动画
		if (null != loadingAnimation) {
			noteImage.clearAnimation();
		}
	}

	/**
	 * 显示定位失败
	 * 
	 */
	public void showLocationFailure() {
		// Used both when a point is missing before searching and when the search returns null or
		// an unhandled error.
		routePage.setVisibility(View.GONE);
		noteImage.setImageResource(R.drawable.route_location_failure);
		noteText.setText("定位失败!");
		notePage.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置起点终点名称
	 * 
	 * @param start
	 * @param end
	 */
	public void setRouteNames(String start, String end) {
		// Only stores the names; they show up in the next result's description and in onClick's
		// extras.
		this.startName = start;
		this.endName = end;
	}

	/**
	 * 设置起点终点坐标
	 * 
	 * @param start
	 * @param end
	 */
	public void setRoutePoints(LatLng start, LatLng end) {
		// Starts no search; the points matter at the next setUpListeners check and in onClick's
		// extras.
		this.startPoint = start;
		this.endPoint = end;
	}

	@Override
	public void onDestroy() {
		// routeSearch is assigned in createView, so that must have run before this call.
		routeSearch.destroy();
		super.onDestroy();
	}

    @Override
    public void onResume() {
        super.onResume();
        // The page start logged here pairs with the page end in onPause under the same page name.
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("PersonLineFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("PersonLineFragment");
        }
    }
}
