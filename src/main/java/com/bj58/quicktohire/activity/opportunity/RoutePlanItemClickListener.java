/*
 * Handles a tap on a step in the route list by closing the drawer, panning the map to that step,
 * and showing the step's instruction in an info window at that point.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.prinera.android.R;

class RoutePlanItemClickListener implements OnItemClickListener {

    final MapRoutePlanActivity activity;

    RoutePlanItemClickListener(MapRoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // stepPoints and instructions are parallel lists indexed by row, so both need an entry for
        // every row in the list.
        LatLng pos = activity.stepPoints.get(position);
        activity.drawer.close();

        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(pos));

        // A new TextView is built and stored on the activity for each tap, replacing the reference
        // kept from the previous tap.
        activity.textView = new TextView(activity);
        activity.textView.setBackgroundResource(R.drawable.loc_marker);
        activity.textView.setTextColor(activity.getResources().getColor(R.color.white));
        activity.textView.setText(activity.instructions.get(position));

        OnInfoWindowClickListener listener = new RoutePlanInfoWindowClickListener(this);
        activity.baiduMap.showInfoWindow(new InfoWindow(activity.textView, activity.stepPoints.get(position), 0));

    }
}
