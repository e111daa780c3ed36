/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.route.RoutePlanSearch: plans routes
 * along the straight line between the two nodes (haversine distance) and delivers the result on the
 * main looper. A walk takes the distance at 1.2 m/s. A transit route walks to a stop (a tenth of
 * the distance, at most 400 m), rides bus (15 km/h) or, from 3 km on, also subway (30 km/h) after a
 * 5 minute wait, and walks the same to the end; quickest route first. Transit needs a city, finds
 * nothing nearer than 300 m (too near) or farther than 100 km (another city).
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.VehicleInfo;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;
import com.baidu.mapapi.search.route.WalkingRouteLine.WalkingStep;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Baidu's class sends each request to its online route service. This stub instead builds the
 * answer in-process from the straight-line distance and posts it to the main looper. Walks shorter
 * than 10 m get ST_EN_TOO_NEAR, and both search methods return true.
 */
public class RoutePlanSearch {

    private static final double WALK_SPEED = 1.2;
    private static final double BUS_SPEED = 15 / 3.6;
    private static final double SUBWAY_SPEED = 30 / 3.6;
    private static final int WAIT = 300;
    private static final int MAX_WALK_TO_STOP = 400;
    private static final int SUBWAY_FROM = 3000;
    private static final int WALK_TOO_NEAR = 10;
    private static final int TRANSIT_TOO_NEAR = 300;
    private static final int TRANSIT_FARTHEST = 100000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        LatLng from = location(option.from), to = location(option.to);
        int distance = distance(from, to);
        if (distance < 0) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else if (distance < WALK_TOO_NEAR) {
            result.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        } else {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            RouteNode start = RouteNode.location(from), end = RouteNode.location(to);
            List<WalkingStep> steps = new ArrayList<WalkingStep>();
            steps.add(new WalkingStep(start, distance, walkSeconds(distance), "步行" + distance + "米到达终点"));
            result.routeLines.add(new WalkingRouteLine(start, end, steps));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        LatLng from = location(option.from), to = location(option.to);
        int distance = distance(from, to);
        if (distance < 0 || option.city == null || option.city.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else if (distance < TRANSIT_TOO_NEAR) {
            result.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        } else if (distance > TRANSIT_FARTHEST) {
            result.error = SearchResult.ERRORNO.NOT_SUPPORT_BUS_2CITY;
        } else {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.routeLines.add(transitLine(from, to, distance, TransitRouteStepType.BUSLINE));
            if (distance >= SUBWAY_FROM) {
                result.routeLines.add(transitLine(from, to, distance, TransitRouteStepType.SUBWAY));
            }
            Collections.sort(result.routeLines, Comparator.comparingInt(TransitRouteLine::getDuration));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetTransitRouteResult(result);
            }
        });
        return true;
    }

    private static TransitRouteLine transitLine(LatLng from, LatLng to, int distance, TransitRouteStepType type) {
        int walk = Math.min(MAX_WALK_TO_STOP, distance / 10);
        int ride = distance - 2 * walk;
        String title = type == TransitRouteStepType.SUBWAY ? "地铁" : "公交";
        double speed = type == TransitRouteStepType.SUBWAY ? SUBWAY_SPEED : BUS_SPEED;
        VehicleInfo vehicle = new VehicleInfo();
        vehicle.setTitle(title);
        RouteNode start = RouteNode.location(from), end = RouteNode.location(to);
        RouteNode on = RouteNode.location(between(from, to, walk / (double) distance));
        RouteNode off = RouteNode.location(between(from, to, 1 - walk / (double) distance));
        List<TransitStep> steps = new ArrayList<TransitStep>();
        steps.add(new TransitStep(TransitRouteStepType.WAKLING, start, null, walk, walkSeconds(walk),
                "步行" + walk + "米到" + title + "站"));
        steps.add(new TransitStep(type, on, vehicle, ride, WAIT + (int) Math.round(ride / speed),
                "乘坐" + title + "行驶" + ride + "米"));
        steps.add(new TransitStep(TransitRouteStepType.WAKLING, off, null, walk, walkSeconds(walk),
                "步行" + walk + "米到达终点"));
        return new TransitRouteLine(start, end, steps);
    }

    private static LatLng location(PlanNode node) {
        return node == null ? null : node.getLocation();
    }

    private static int distance(LatLng from, LatLng to) {
        return from == null || to == null ? -1 : (int) Math.round(DistanceUtil.getDistance(from, to));
    }

    private static int walkSeconds(int metres) {
        return (int) Math.round(metres / WALK_SPEED);
    }

    private static LatLng between(LatLng from, LatLng to, double fraction) {
        return new LatLng(from.latitude + (to.latitude - from.latitude) * fraction,
                from.longitude + (to.longitude - from.longitude) * fraction);
    }
}
