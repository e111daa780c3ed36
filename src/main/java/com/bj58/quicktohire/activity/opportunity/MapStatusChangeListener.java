/*
 * Keeps the address info window placed above the marker whenever the map's zoom changes. Status
 * changes that keep the same zoom do nothing, and the start and finish callbacks are empty.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.prinera.android.R;

class MapStatusChangeListener implements OnMapStatusChangeListener {

    final MapLocationActivity activity;

    MapStatusChangeListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {

        float zoom = status.zoom;

        // The stored zoomLevel is shared with MapLocationMarkerClickListener, which uses it when
        // recentering on a marker tap.
        if (zoom != activity.zoomLevel) {
            activity.zoomLevel = zoom;
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(activity.markerPosition).zoom(activity.zoomLevel).build());

            final View view = View.inflate(activity.context, R.layout.map_loc_marker, null);
            TextView tv = (TextView) view.findViewById(R.id.map_loc_marker_tv);

            tv.setText(activity.address);

            Projection projection = activity.baiduMap.getProjection();
            // A 47-pixel screen offset covers a different map distance at each zoom, so the anchor
            // is recomputed from the new projection every time. Zooming in, for example, puts it
            // fewer degrees from the marker.
            Point mapStatus = projection.toScreenLocation(activity.markerPosition);
            mapStatus.y -= 47;

            LatLng currentMapStatus = projection.fromScreenLocation(mapStatus);
            // Tapping the rebuilt window hides it.
            OnInfoWindowClickListener listener2 = new MapStatusInfoWindowClickListener(this);
            activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), currentMapStatus, 0, listener2);
            activity.baiduMap.showInfoWindow(activity.infoWindow);
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
    }

}
