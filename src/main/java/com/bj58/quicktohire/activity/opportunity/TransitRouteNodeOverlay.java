/*
 * Draws a transit route on the map. When a route node is tapped, it centers the map on that step
 * and shows the step's instruction text in an info window there.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.prinera.android.R;

class TransitRouteNodeOverlay extends TransitRouteOverlay {

    final MapRoutePlanActivity activity;

    public TransitRouteNodeOverlay(MapRoutePlanActivity activity, BaiduMap baiduMap) {
        super(baiduMap);
        this.activity = activity;
    }

    @Override
    public boolean onRouteNodeClick(int arg0) {
        // The node index selects from both stepPoints and instructions, so both lists must line up
        // with the overlay's nodes. The map jumps to the point first and is then animated to the
        // same point.
        activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(activity.stepPoints.get(arg0)));
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(activity.stepPoints.get(arg0)));

        activity.textView = new TextView(activity);
        activity.textView.setBackgroundResource(R.drawable.loc_marker);
        activity.textView.setTextColor(activity.getResources().getColor(R.color.white));
        activity.textView.setText(activity.instructions.get(arg0));

        OnInfoWindowClickListener listener = new TransitOverlayInfoWindowClickListener(this);

        activity.baiduMap.showInfoWindow(new InfoWindow(activity.textView, activity.stepPoints.get(arg0), 0));

        // Returning true marks the node tap as handled.
        return true;
    }
}
