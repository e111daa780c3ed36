/*
 * Takes each location fix from the Baidu location service, shows it on the map, and stores its
 * coordinates, address and city on MapLocationActivity. When the fix's city matches the job's
 * city, it may start one transit route search to the job. A different city sets both time labels
 * to the too-far message instead.
 */
package com.bj58.quicktohire.activity.opportunity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.bj58.common.utils.StringUtils;

public class LocationReceiveListener implements BDLocationListener {

    final MapLocationActivity activity;

    public LocationReceiveListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // With no fix or no map view there is nothing to draw on, so the fix is dropped.
        if (bdLocation == null || activity.mapView == null) {
            return;
        }

        // 构造定位数据
        activity.locationData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                .direction(100).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();

        activity.baiduMap.setMyLocationData(activity.locationData);
        activity.lat = bdLocation.getLatitude();
        activity.lng = bdLocation.getLongitude();

        activity.currentLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        activity.placeholderText = bdLocation.getAddrStr();
        activity.extraText = bdLocation.getCity();

        // Without both city names the comparison can't be made, so mapLoaded keeps its previous
        // value.
        if (StringUtils.isEmpty((Object) activity.cityName) || StringUtils.isEmpty((Object) activity.extraText)) {
            return;
        }

        if (!activity.cityName.equals(activity.extraText)) {
            activity.busTime.setText("距离太远,无法查询");
            activity.walkTime.setText("距离太远,无法查询");
            activity.mapLoaded = false;
            return;
        } else {
            activity.mapLoaded = true;
        }

        // mapReady is cleared after the search, so later fixes don't start another search until
        // something sets it again.
        if (activity.currentLocation != null && activity.extraText != null && activity.mapReady) {
            activity.startNode = PlanNode.withLocation(activity.currentLocation);
            activity.endNode = PlanNode.withLocation(activity.jobLocation);

            activity.routeSearch.transitSearch(new TransitRoutePlanOption().from(activity.startNode).to(activity.endNode).city(activity.extraText));
            activity.mapReady = false;
        }

    }
}
