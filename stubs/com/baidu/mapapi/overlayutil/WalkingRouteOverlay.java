/*
 * Stand-in for the Baidu Map SDK demo class com.baidu.mapapi.overlayutil.WalkingRouteOverlay.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteOverlay extends OverlayManager {

    private WalkingRouteLine line;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine line) {
        this.line = line;
    }

    @Override
    RouteLine<?> getLine() {
        return line;
    }

    @Override
    List<LatLng> getNodes() {
        List<LatLng> nodes = new ArrayList<LatLng>();
        for (WalkingRouteLine.WalkingStep step : line.getAllStep()) {
            nodes.add(step.getEntrance().getLocation());
        }
        return nodes;
    }
}
