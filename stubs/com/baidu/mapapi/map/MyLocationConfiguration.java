/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.MyLocationConfiguration: only its
 * display mode enum is used.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }
}
