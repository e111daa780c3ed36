/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.core.VehicleInfo: the vehicle of a
 * transit step.
 */
package com.baidu.mapapi.search.core;

public class VehicleInfo {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
