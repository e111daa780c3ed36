/*
 * Hides the map's info window when the one shown by MapLocationMarkerClickListener is tapped,
 * reaching the map through that listener's activity.
 */
package com.bj58.quicktohire.activity.opportunity;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;

class MarkerInfoWindowClickListener implements OnInfoWindowClickListener {

    final MapLocationMarkerClickListener owner;

    MarkerInfoWindowClickListener(MapLocationMarkerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onInfoWindowClick() {
        owner.activity.baiduMap.hideInfoWindow();
    }
}
