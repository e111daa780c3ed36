/*
 * Hides the map's info window when it is tapped, reaching the map through the owning
 * WalkingRouteNodeOverlay and that overlay's activity.
 */
package com.bj58.quicktohire.activity.opportunity;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;

class WalkingOverlayInfoWindowClickListener implements OnInfoWindowClickListener {

    final WalkingRouteNodeOverlay owner;

    WalkingOverlayInfoWindowClickListener(WalkingRouteNodeOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onInfoWindowClick() {
        owner.activity.baiduMap.hideInfoWindow();
    }
}
