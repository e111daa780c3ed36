/*
 * Stand-in for the Baidu Map SDK demo class com.baidu.mapapi.overlayutil.WalkingRouteOverlay.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;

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
}
