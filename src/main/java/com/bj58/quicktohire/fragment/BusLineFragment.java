/*
 * Shows public-transit routes between two points using the Baidu route-plan search. createView
 * reads the same-city flag, names, city and coordinates from the arguments. setUpListeners then
 * takes one of three paths. For different cities it shows the too-far note. When a point or the
 * city is missing it shows the location-failure note. Otherwise it starts the loading spin and
 * issues a transit search. The asynchronous onGetTransitRouteResult stops the spin and either
 * shows a note chosen by the error code or fills the list with one BusLineModel per route.
 * routeSearch is created in createView and released in onDestroy.
 */
package com.bj58.quicktohire.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.VehicleInfo;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bj58.common.fragment.BaseFragment;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.activity.opportunity.RouteLineActivity;
import com.bj58.quicktohire.adapter.BusLineAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.BusLineModel;
import com.bj58.quicktohire.utils.CommonUtils;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the route-plan listener; only transit results are handled, and
 * the driving and walking callbacks do nothing.
 */
public class BusLineFragment extends BaseFragment implements OnGetRoutePlanResultListener{

    private ListView listView;
    /**
     * 数据为空的布局
     */
    private LinearLayout noteLayout;
    /**
     * 当为空时，图片显示
     */
    private ImageView noteImage;
    /**
     * 当为空时，文字显示
     */
    private TextView noteText;

    /**
     * Loaded in setUpListeners; onComplete and hideLoading check it for null before using it.
     */
    private Animation loadingAnimation;
    /**
     * 起点和终点的经纬度
     */
    private Double startLat, startLng,endLat,endLng;
    /**
     * Created in createView with this fragment as its listener and destroyed in onDestroy.
     */
    private RoutePlanSearch routeSearch = null;
    private BusLineAdapter busLineAdapter = null;

    /**
     * 公交线路
     */
    List<BusLineModel> busLines = null;

    /**
     * Stays true when no arguments are given; false skips the search and shows the too-far note.
     */
    private Boolean sameCity = true;
    /**
     * Used only when there is no bundle; with a bundle, getString returns null for a missing city
     * key, and setUpListeners treats that as a location failure.
     */
    String city = "北京", startName = "", endName = "";
    /**
     * Stay null unless both of a point's coordinates are nonzero, or until setPoints replaces
     * them.
     */
    LatLng startPoint = null, endPoint = null;

    /**
     * 公交界面的Fragment
     *
     * @param inflater
     * @param container
     * @return
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(this);
        // 获取从Activity传递过来的数值
        Bundle bundle = getArguments();
        if (bundle != null) {
            sameCity = bundle.getBoolean("bIsSameCity");
            startName = bundle.getString("stName");
            endName = bundle.getString("enName");
            city = bundle.getString("city");
            // 起始点和终点的经纬度
            startLat = bundle.getDouble("startLat", 0.0D);
            startLng = bundle.getDouble("startLng", 0.0D);
            endLat = bundle.getDouble("terLat", 0.0D);
            endLng = bundle.getDouble("terLng", 0.0D);

                // Example: startLat 39.9 with startLng 0.0 leaves startPoint null, so
                // setUpListeners shows the location failure.
                if (0.0D != startLat && 0.0D != startLng) {
                    startPoint = new LatLng(startLat, startLng);
                }
                if (0.0D != endLat && 0.0D != endLng) {
                    endPoint = new LatLng(endLat, endLng);
                }

        }
        return inflater.inflate(R.layout.fragment_bus_line, container, false);
    }

    /**
     * 公交的UI初始化
     */
    @Override
    protected void setUpData() {
        listView= (ListView) rootView.findViewById(R.id.lv_bus_route);
        noteLayout= (LinearLayout) rootView.findViewById(R.id.ll_note_page);
        noteImage= (ImageView) rootView.findViewById(R.id.iv_note_image);
        noteText= (TextView) rootView.findViewById(R.id.tv_note_text);
    }

    /**
     * 设置监听事件
     */
    @Override
    protected void setUpTitle() {
        listView.setOnItemClickListener(new BusLineItemClickListener(this));
    }

    @Override
    protected void setUpListeners() {
        // Must be loaded before onComplete runs below, or the loading image would not spin.
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);

        if (sameCity) {
            if(startPoint == null|| endPoint == null|| city == null ){
                showLocationFailure();
            }else {
                // Shows the loading state first; hideLoading stops it when the search result
                // arrives.
                onComplete();
                searchRoute(startPoint, endPoint, city);
            }
        } else {
            listView.setVisibility(View.GONE);
            noteImage.setImageResource(R.drawable.route_too_far);
            noteText.setText("太远啦!");
            noteLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求结果的回调
     *
     * @param entity
     */
    @Override
    protected void onProxyResult(ProxyEntity entity) {

    }

    /**
     * @param startP 起点的经纬度
     * @param endP   终点的经纬度
     * @param city   当前的城市
     *               该方法用于搜索路径
     */
    public void searchRoute(LatLng startP, LatLng endP, String city) {
        // Both ends are given as coordinates, and the city bounds the transit search; the answer
        // comes back later in onGetTransitRouteResult.
        PlanNode stNode = PlanNode.withLocation(startP);
        PlanNode enNode = PlanNode.withLocation(endP);
        routeSearch.transitSearch((new TransitRoutePlanOption())
                .from(stNode).city(city).to(enNode));
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        // The spin stops first on every outcome; each branch then shows either the list or one
        // note panel.
        hideLoading();
        if (transitRouteResult == null) {
            showLocationFailure();
        } else if (transitRouteResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND || transitRouteResult.error == SearchResult.ERRORNO.NOT_SUPPORT_BUS_2CITY) {
            listView.setVisibility(View.GONE);
            noteImage.setImageResource(R.drawable.route_too_far);
            noteText.setText("太远啦!");
            noteLayout.setVisibility(View.VISIBLE);
        } else if (transitRouteResult.error == SearchResult.ERRORNO.ST_EN_TOO_NEAR) {
            listView.setVisibility(View.GONE);
            noteImage.setImageResource(R.drawable.route_too_near);
            noteText.setText("太近啦!");
            noteLayout.setVisibility(View.VISIBLE);
        } else if (transitRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Each returned route line becomes one list row, in the order the search gave them.
            busLines = new ArrayList<BusLineModel>();
            List<TransitRouteLine> transitRouteLineList = transitRouteResult.getRouteLines();
            for (int i = 0; i < transitRouteLineList.size(); i++) {
                BusLineModel busLineModel = buildBusLine(transitRouteResult.getRouteLines().get(i));
                busLines.add(busLineModel);
            }
            busLineAdapter = new BusLineAdapter(context, busLines);
            listView.setAdapter(busLineAdapter);
            ((RouteLineActivity) getActivity()).busRadio.setText("约" + busLines.get(0).getsTotalTime());
            noteLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            showLocationFailure();
        }

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
    }

    /**
     * 封装路径信息
     *
     * @param transitRouteLine
     * @return
     */
    private BusLineModel buildBusLine(TransitRouteLine transitRouteLine) {
        BusLineModel item = new BusLineModel();
        // getDuration() / 60 is integer division: for example, 1000 gives 16, and that is passed
        // to formatDuration.
        item.setsTotalTime(CommonUtils.formatDuration(transitRouteLine.getDuration() / 60));
        item.setsTotalLength(CommonUtils.formatDistance(transitRouteLine.getDistance()));
        StringBuilder lineDesc = new StringBuilder();
        List<TransitRouteLine.TransitStep> transitStepList = transitRouteLine.getAllStep();
        // Adds up the distances of walking steps only; vehicle steps add their titles to the
        // description instead.
        int walkDistance = 0;
        for (int i = 0; i < transitStepList.size(); i++) {
            int distance = transitStepList.get(i).getDistance();
            if (transitStepList.get(i).getStepType().equals(TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING)) {
                walkDistance += distance;
            }
            VehicleInfo vehicle = transitStepList.get(i).getVehicleInfo();
            if (vehicle != null) {
                // Each vehicle title is followed by " ~ ", giving for example "A ~ B ~ ".
                lineDesc.append(vehicle.getTitle()).append(" ~ ");
            }
        }
        if (lineDesc.length() > 0) {
            // Removes the two characters before the last one: "A ~ B ~ " (length 8) loses indexes
            // 5 and 6 and becomes "A ~ B ".
            lineDesc.delete(lineDesc.length() - 3, lineDesc.length() - 1);
        }
        // The walking label is 步行, then the summed distance, then 米.
        item.setsWalkLength("步行" + walkDistance + "米");
        item.setsLineDesc(lineDesc.toString());
        return item;
    }

    /**
     * Shows the loading state: it hides the list, blanks the text and spins the loading image in
     * the note panel.
     */
    public void onComplete() {
        listView.setVisibility(View.GONE);
        noteText.setText("");
        noteImage.setImageResource(R.drawable.loading_bg);
        noteLayout.setVisibility(View.VISIBLE);
        if (loadingAnimation != null) {
            // Clearing first makes the spin restart from the beginning even if it was already
            // running.
            noteImage.clearAnimation();
            noteImage.startAnimation(loadingAnimation);
        }
    }

    public void hideLoading() {
        // Only stops the spin; the note panel stays visible until a result branch changes it.
        if (loadingAnimation != null) {
            noteImage.clearAnimation();
        }
    }

    public void showLocationFailure() {
        listView.setVisibility(View.GONE);
        noteImage.setImageResource(R.drawable.route_location_failure);
        noteText.setText("定位失败!");
        noteLayout.setVisibility(View.VISIBLE);
    }

    public void setNames(String startName, String endName) {
        this.startName = startName;
        this.endName = endName;
    }

    /**
     * Replaces the points taken from the arguments; they are checked only when setUpListeners
     * runs.
     */
    public void setPoints(LatLng startP, LatLng endP) {
        startPoint = startP;
        endPoint = endP;
    }

    @Override
    public void onDestroy() {
        // Releases the route search created in createView before the fragment itself is destroyed.
        routeSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is reported only when AppConfig enables analytics; onPause ends the same
        // page name.
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("BusLineFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("BusLineFragment");
        }
    }
}
