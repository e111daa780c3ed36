/*
 * Stand-in for the Baidu Map SDK demo class com.baidu.mapapi.overlayutil.TransitRouteOverlay.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;

public class TransitRouteOverlay extends OverlayManager {

    private TransitRouteLine line;

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(TransitRouteLine line) {
        this.line = line;
    }

    @Override
    RouteLine<?> getLine() {
        return line;
    }
}
