/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.Projection: converts between points and
 * view pixels in a spherical Mercator projection, the map centre at the view centre and
 * 2^(18 - zoom) metres per pixel.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;
    private static final double RADIUS = 6378137;

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = metresPerPixel();
        double x = (mercatorX(latLng.longitude) - mercatorX(status.target.longitude)) / scale;
        double y = (mercatorY(latLng.latitude) - mercatorY(status.target.latitude)) / scale;
        return new Point((int) Math.round(width / 2.0 + x), (int) Math.round(height / 2.0 - y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = metresPerPixel();
        double x = mercatorX(status.target.longitude) + (point.x - width / 2.0) * scale;
        double y = mercatorY(status.target.latitude) - (point.y - height / 2.0) * scale;
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(y / RADIUS)) - Math.PI / 2), Math.toDegrees(x / RADIUS));
    }

    private double metresPerPixel() {
        return Math.pow(2, 18 - status.zoom);
    }

    static double mercatorX(double longitude) {
        return RADIUS * Math.toRadians(longitude);
    }

    static double mercatorY(double latitude) {
        return RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
