/*
 * On a marker tap, shows an info window holding the job address just above the marker and animates
 * the map to center on the marker at the stored zoom level.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.prinera.android.R;

class MapLocationMarkerClickListener implements OnMarkerClickListener {

    final MapLocationActivity activity;

    MapLocationMarkerClickListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        final View view = View.inflate(activity.context, R.layout.map_loc_marker, null);
        TextView tv = (TextView) view.findViewById(R.id.map_loc_marker_tv);

        tv.setText(activity.address);

        Projection projection = activity.baiduMap.getProjection();
        // The marker position is converted to screen pixels, moved up 47 pixels (screen y grows
        // downward) and converted back, so the window's anchor sits that far above the marker at
        // the current zoom.
        Point mapStatus = projection.toScreenLocation(activity.markerPosition);
        mapStatus.y -= 47;

        LatLng currentMapStatus = projection.fromScreenLocation(mapStatus);
        // Tapping the window hides it again.
        OnInfoWindowClickListener infoWindowClickListener = new MarkerInfoWindowClickListener(this);
        activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), currentMapStatus, 0, infoWindowClickListener);
        activity.baiduMap.showInfoWindow(activity.infoWindow);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(activity.markerPosition).zoom(activity.zoomLevel).build());
        activity.baiduMap.animateMapStatus(mapStatusUpdate);

        // Returning true marks the tap as handled here.
        return true;
    }
}
