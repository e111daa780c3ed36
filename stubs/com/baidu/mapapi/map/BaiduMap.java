/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.BaiduMap: the state of one MapView (map
 * type, status, overlays, info window, my-location data) and its listeners. Status changes apply at
 * once and are reported to the status listener; the loaded callback runs on the main looper after
 * the view's first layout; a tap on the info window or on a marker reaches its listener.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private int mapType = MAP_TYPE_NORMAL;
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * Applies at once, unlike the SDK, which animates the map toward the new status over time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        status = update.apply(status, view.getWidth(), view.getHeight());
        view.invalidate();
        if (statusListener != null) {
            // All three calls come back to back with the same final status, whereas the SDK keeps
            // reporting changes while a gesture or animation moves the map.
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
        view.invalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    /** Kept only while my-location display is enabled, as the SDK ignores data otherwise. */
    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) {
            myLocationData = data;
            view.invalidate();
        }
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    void onLayout() {
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadedCallback != null) {
                    loadedCallback.onMapLoaded();
                }
            }
        });
    }

    void destroy() {
        overlays.clear();
        infoWindow = null;
        loadedCallback = null;
        statusListener = null;
        markerListener = null;
    }

    private List<Marker> markersByZIndex() {
        List<Marker> markers = new ArrayList<Marker>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Integer.compare(a.zIndex, b.zIndex);
            }
        });
        return markers;
    }

    private RectF bounds(Projection projection, Marker marker) {
        Bitmap bitmap = marker.icon.getBitmap();
        Point p = projection.toScreenLocation(marker.position);
        float left = p.x - marker.anchorX * bitmap.getWidth();
        float top = p.y - marker.anchorY * bitmap.getHeight();
        return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    private RectF bounds(Projection projection, InfoWindow window) {
        Bitmap bitmap = window.icon.getBitmap();
        Point p = projection.toScreenLocation(window.position);
        float left = p.x - bitmap.getWidth() / 2f;
        float bottom = p.y + window.yOffset;
        return new RectF(left, bottom - bitmap.getHeight(), left + bitmap.getWidth(), bottom);
    }

    void draw(Canvas canvas, Paint paint) {
        // A flat fill stands in for the map tiles the SDK draws, and mapType never changes what is
        // drawn.
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        Projection projection = getProjection();
        for (Marker marker : markersByZIndex()) {
            if (marker.icon.getBitmap() != null) {
                canvas.drawBitmap(marker.icon.getBitmap(), null, bounds(projection, marker), paint);
            }
        }
        if (myLocationEnabled && myLocationData != null) {
            Point p = projection.toScreenLocation(new LatLng(myLocationData.latitude, myLocationData.longitude));
            paint.setColor(Color.rgb(0x2F, 0x80, 0xED));
            // My location is a plain 10 px dot, without the accuracy circle the SDK draws around
            // it.
            canvas.drawCircle(p.x, p.y, 10, paint);
        }
        if (infoWindow != null && infoWindow.icon.getBitmap() != null) {
            canvas.drawBitmap(infoWindow.icon.getBitmap(), null, bounds(projection, infoWindow), paint);
        }
    }

    void tap(float x, float y) {
        Projection projection = getProjection();
        if (infoWindow != null && infoWindow.listener != null && infoWindow.icon.getBitmap() != null
                && bounds(projection, infoWindow).contains(x, y)) {
            infoWindow.listener.onInfoWindowClick();
            return;
        }
        List<Marker> markers = markersByZIndex();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.icon.getBitmap() != null && bounds(projection, marker).contains(x, y)) {
                if (markerListener != null) {
                    markerListener.onMarkerClick(marker);
                }
                return;
            }
        }
    }
}
