/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.core.RouteStep: one leg of a route,
 * where it starts, distance in metres and duration in seconds.
 */
package com.baidu.mapapi.search.core;

public class RouteStep {

    private final RouteNode entrance;
    private final int distance;
    private final int duration;

    protected RouteStep(RouteNode entrance, int distance, int duration) {
        this.entrance = entrance;
        this.distance = distance;
        this.duration = duration;
    }

    public RouteNode getEntrance() {
        return entrance;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
