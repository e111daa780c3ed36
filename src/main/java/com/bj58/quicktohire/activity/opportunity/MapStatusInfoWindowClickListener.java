/*
 * Hides the map's current info window when the window built by MapStatusChangeListener is tapped,
 * reaching the map through that listener's activity.
 */
package com.bj58.quicktohire.activity.opportunity;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;

class MapStatusInfoWindowClickListener implements OnInfoWindowClickListener {

    final MapStatusChangeListener owner;

    MapStatusInfoWindowClickListener(MapStatusChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onInfoWindowClick() {
        owner.activity.baiduMap.hideInfoWindow();
    }
}
