/*
 * Opens the route screen for a bus trip from the user's located position to the job site when the
 * bus button is tapped. It reads the position, address and city fields that
 * LocationReceiveListener fills in on MapLocationActivity and passes them on as intent extras.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.analytics.MobclickAgent;
import com.bj58.quicktohire.config.AppConfig;

class BusRouteClickListener implements OnClickListener {

    final MapLocationActivity activity;

    BusRouteClickListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {

        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onEvent(activity.context, "ditu_gongjiao");
        }

        // A zero in either coordinate is treated as no location fix yet, so nothing opens.
        if (activity.lat == 0 || activity.lng == 0) {
            return;
        }
        Intent intent = new Intent(activity, RouteLineActivity.class);
        intent.putExtra("stName", activity.placeholderText);
        intent.putExtra("enName", activity.address);
        intent.putExtra("joblat", activity.jobLat);
        intent.putExtra("joblon", activity.jobLon);
        intent.putExtra("stLatitude", activity.lat);
        intent.putExtra("stLongitude", activity.lng);
        intent.putExtra("type", "bus");
        intent.putExtra("city", activity.cityName);
        // isSameCity carries mapLoaded, which LocationReceiveListener sets true when the located
        // city equals the job's city.
        intent.putExtra("isSameCity", activity.mapLoaded);

        activity.startActivity(intent);
    }
}
