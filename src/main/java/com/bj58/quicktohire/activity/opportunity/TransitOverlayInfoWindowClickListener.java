/*
 * Hides the map's info window when it is tapped, reaching the map through the owning
 * TransitRouteNodeOverlay and that overlay's activity.
 */
package com.bj58.quicktohire.activity.opportunity;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;

class TransitOverlayInfoWindowClickListener implements OnInfoWindowClickListener {

    final TransitRouteNodeOverlay owner;

    TransitOverlayInfoWindowClickListener(TransitRouteNodeOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onInfoWindowClick() {
        owner.activity.baiduMap.hideInfoWindow();
    }
}
