/*
 * Stand-in for the Baidu Map SDK demo class com.baidu.mapapi.overlayutil.OverlayManager, the base of
 * the route overlays: adds a start, an end and one node marker per route step (at the step's
 * entrance, in step order) to the map; a click on node marker i calls onRouteNodeClick(i).
 */
package com.baidu.mapapi.overlayutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    final BaiduMap baiduMap;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final List<Overlay> nodes = new ArrayList<Overlay>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    abstract RouteLine<?> getLine();

    public final void addToMap() {
        removeFromMap();
        RouteLine<?> line = getLine();
        if (line == null) {
            return;
        }
        // Only markers are added, drawn as plain coloured dots. The route overlays in Baidu's demo
        // also draw each step as a polyline and use image icons for the start, end and node
        // markers.
        overlays.add(baiduMap.addOverlay(new MarkerOptions().position(line.getStarting().getLocation())
                .icon(dot(Color.rgb(0x2E, 0xB8, 0x5C), 12)).zIndex(10)));
        overlays.add(baiduMap.addOverlay(new MarkerOptions().position(line.getTerminal().getLocation())
                .icon(dot(Color.rgb(0xE5, 0x39, 0x35), 12)).zIndex(10)));
        for (RouteStep step : line.getAllStep()) {
            Overlay node = baiduMap.addOverlay(new MarkerOptions().position(step.getEntrance().getLocation()).anchor(0.5f, 0.5f)
                    .icon(dot(Color.rgb(0x2F, 0x80, 0xED), 8)).zIndex(11));
            nodes.add(node);
            overlays.add(node);
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
        nodes.clear();
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : overlays) {
            builder.include(((Marker) overlay).getPosition());
        }
        LatLngBounds bounds = builder.build();
        if (bounds != null) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        }
    }

    public boolean onRouteNodeClick(int index) {
        return false;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        int index = nodes.indexOf(marker);
        return index >= 0 && onRouteNodeClick(index);
    }

    private static BitmapDescriptor dot(int color, int radius) {
        Bitmap bitmap = Bitmap.createBitmap(2 * radius, 2 * radius, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(radius, radius, radius, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
