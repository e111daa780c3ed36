/*
 * Opens the map route screen for a tapped bus line in BusLineFragment. It passes the row index,
 * the start and end names, the city and a "bus" type marker as extras, together with the line's
 * description, total time, total length and walk length.
 */
package com.bj58.quicktohire.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj58.quicktohire.activity.opportunity.MapRoutePlanActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.BusLineModel;

/**
 * BusLine点击事件
 */
class BusLineItemClickListener implements AdapterView.OnItemClickListener {

    final BusLineFragment fragment;

    BusLineItemClickListener(BusLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A null busLines list makes the tap do nothing; otherwise index i must lie within that
        // list.
        if (fragment.busLines != null) {
            BusLineModel bus = fragment.busLines.get(i);
            Intent intent = new Intent(fragment.context, MapRoutePlanActivity.class);
            intent.putExtra("position", i);
            intent.putExtra("stName", fragment.startName);
            intent.putExtra("enName", fragment.endName);
            intent.putExtra("city", fragment.city);
            intent.putExtra("type", "bus");
            intent.putExtra("busline", bus.getsLineDesc());
            intent.putExtra("time", bus.getsTotalTime());
            intent.putExtra("distance", bus.getsTotalLength());
            intent.putExtra("workkm", bus.getsWalkLength());
            // Each endpoint's coordinates are added only when that point is set, so the receiving
            // screen finds the extras absent rather than zero for an unknown start or end.
            if (fragment.startPoint != null) {
                intent.putExtra("startLat", fragment.startPoint.latitude);
                intent.putExtra("startLng", fragment.startPoint.longitude);
            }
            if (fragment.endPoint != null) {
                intent.putExtra("endLat", fragment.endPoint.latitude);
                intent.putExtra("endLng", fragment.endPoint.longitude);
            }
            fragment.startActivity(intent);
            // The analytics event is logged only after the activity has been launched, and only
            // when analytics is enabled.
            if (AppConfig.analyticsEnabled) {
                com.umeng.analytics.MobclickAgent.onEvent(fragment.context, "chakanluxian_luxian");
            }
        }
    }
}
