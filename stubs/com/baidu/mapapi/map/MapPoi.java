/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.MapPoi: a point of interest on the base
 * map. The stand-in map has none, so none is ever passed.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
