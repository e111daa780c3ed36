/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.core.RouteStep: one leg of a route,
 * distance in metres and duration in seconds.
 */
package com.baidu.mapapi.search.core;

public class RouteStep {

    private final int distance;
    private final int duration;

    protected RouteStep(int distance, int duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
