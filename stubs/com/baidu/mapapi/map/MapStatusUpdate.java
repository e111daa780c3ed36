/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.MapStatusUpdate: a change of centre,
 * zoom, or both (to fit a box).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    MapStatus apply(MapStatus status, int width, int height) {
        if (bounds != null) {
            float fit = status.zoom;
            if (width > 0 && height > 0) {
                double spanX = Projection.mercatorX(bounds.northeast.longitude) - Projection.mercatorX(bounds.southwest.longitude);
                double spanY = Projection.mercatorY(bounds.northeast.latitude) - Projection.mercatorY(bounds.southwest.latitude);
                // metres per pixel = 2^(18 - zoom); a fifth more room than the box needs
                double metresPerPixel = 1.2 * Math.max(spanX / width, spanY / height);
                fit = metresPerPixel > 0 ? (float) (18 - Math.log(metresPerPixel) / Math.log(2)) : Projection.MAX_ZOOM;
            }
            return new MapStatus(bounds.getCenter(), Projection.clampZoom(fit));
        }
        return new MapStatus(target != null ? target : status.target, zoom != null ? Projection.clampZoom(zoom) : status.zoom);
    }
}
