/*
 * Once the map finishes loading, builds a label view showing the activity's address and shows it
 * as an info window near markerPosition. The anchor goes through the map projection:
 * markerPosition is turned into a screen point, moved up, and converted back to a LatLng.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.prinera.android.R;

class MapLoadedCallback implements BaiduMap.OnMapLoadedCallback {

    MapLoadedCallback(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        //构建Marker图标
        View view = View.inflate(activity.context, R.layout.map_loc_marker, null);
        TextView tv = (TextView) view.findViewById(R.id.map_loc_marker_tv);
        tv.setText(activity.address);
        //手动设置偏移
        Projection p = activity.baiduMap.getProjection();
        Point point = p.toScreenLocation(activity.markerPosition);
        // Screen y grows downward, so subtracting 47 puts the anchor 47 pixels above the marker
        // point; being in pixels, its map distance varies with zoom.
        point.y -= 47;
        LatLng latLng = p.fromScreenLocation(point);

        // Tapping the window hides it again through InfoWindowClickListener.
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindowClickListener(this);
        // The y offset argument is 0 because the shift is already applied to latLng; the window is
        // kept in activity.infoWindow.
        activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), latLng, 0, listener);
        activity.baiduMap.showInfoWindow(activity.infoWindow);
    }

    final MapLocationActivity activity;
}
