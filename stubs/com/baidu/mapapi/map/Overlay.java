/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.Overlay: something added to a BaiduMap.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

    final BaiduMap map;
    final int zIndex;

    Overlay(BaiduMap map, int zIndex) {
        this.map = map;
        this.zIndex = zIndex;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
