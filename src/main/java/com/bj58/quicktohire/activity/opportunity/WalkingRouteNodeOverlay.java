/*
 * Draws a walking route on the map. When a route node is tapped, it animates the map to that step
 * and shows the step's instruction in a padded info window at that point.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.prinera.android.R;

class WalkingRouteNodeOverlay extends WalkingRouteOverlay {

    final MapRoutePlanActivity activity;

    public WalkingRouteNodeOverlay(MapRoutePlanActivity activity, BaiduMap baiduMap) {
        super(baiduMap);
        this.activity = activity;
    }

    @Override
    public boolean onRouteNodeClick(int position) {

        // The node position selects from both stepPoints and instructions, so both lists must line
        // up with the overlay's nodes.
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(activity.stepPoints.get(position)));

        activity.textView = new TextView(activity);
        activity.textView.setBackgroundResource(R.drawable.loc_marker);
        // The horizontal padding of 10 on each side keeps the text off the edges of the marker
        // background.
        activity.textView.setPadding(10, 0, 10, 0);
        activity.textView.setTextColor(activity.getResources().getColor(R.color.white));
        activity.textView.setText(activity.instructions.get(position));

        OnInfoWindowClickListener listener = new WalkingOverlayInfoWindowClickListener(this);
        activity.baiduMap.showInfoWindow(new InfoWindow(activity.textView, activity.stepPoints.get(position), 0));

        return true;
    }
}
