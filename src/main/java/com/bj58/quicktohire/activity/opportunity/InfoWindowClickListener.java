/*
 * Hides the map info window of the owner's MapLocationActivity when the user taps that window.
 */
package com.bj58.quicktohire.activity.opportunity;

import com.baidu.mapapi.map.InfoWindow;

class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

    InfoWindowClickListener(MapLoadedCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onInfoWindowClick() {
        owner.activity.baiduMap.hideInfoWindow();
    }

    final MapLoadedCallback owner;
}
