/*
 * Hides the map's info window when it is tapped, reaching the map through the owning
 * RoutePlanItemClickListener and that listener's activity.
 */
package com.bj58.quicktohire.activity.opportunity;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;

class RoutePlanInfoWindowClickListener implements OnInfoWindowClickListener {

    final RoutePlanItemClickListener owner;

    RoutePlanInfoWindowClickListener(RoutePlanItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onInfoWindowClick() {
        owner.activity.baiduMap.hideInfoWindow();
    }
}
