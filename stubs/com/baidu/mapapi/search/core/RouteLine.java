/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.core.RouteLine: a route's ends and
 * steps; its distance and duration are the sums over the steps.
 */
package com.baidu.mapapi.search.core;

import java.util.List;

public class RouteLine<T extends RouteStep> {

    private final RouteNode starting;
    private final RouteNode terminal;
    private final List<T> steps;

    protected RouteLine(RouteNode starting, RouteNode terminal, List<T> steps) {
        this.starting = starting;
        this.terminal = terminal;
        this.steps = steps;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<T> getAllStep() {
        return steps;
    }

    public int getDistance() {
        int distance = 0;
        for (T step : steps) {
            distance += step.getDistance();
        }
        return distance;
    }

    public int getDuration() {
        int duration = 0;
        for (T step : steps) {
            duration += step.getDuration();
        }
        return duration;
    }
}
