/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.Marker: an icon at a point.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    final LatLng position;
    final BitmapDescriptor icon;
    final float anchorX;
    final float anchorY;

    Marker(BaiduMap map, int zIndex, LatLng position, BitmapDescriptor icon, float anchorX, float anchorY) {
        super(map, zIndex);
        this.position = position;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public LatLng getPosition() {
        return position;
    }
}
