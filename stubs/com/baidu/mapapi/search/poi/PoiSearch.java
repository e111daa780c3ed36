/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.poi.PoiSearch: the app only creates
 * one.
 */
package com.baidu.mapapi.search.poi;

public class PoiSearch {

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }
}
