/*
 * Opens MapLocationActivity for one ProcessDoingBean when its view is clicked. It passes the job
 * latitude, the job longitude and the city name as extras named joblat, joblon and address. The
 * activity is started through the context held by the given ProcessDoingAdapter.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.opportunity.MapLocationActivity;
import com.bj58.quicktohire.model.ProcessDoingBean;

class MapLocationClickListener2 implements View.OnClickListener{

    final ProcessDoingBean processBean;
    final ProcessDoingAdapter adapter;

    MapLocationClickListener2(ProcessDoingAdapter adapter, ProcessDoingBean connectBean) {
        this.adapter = adapter;
        this.processBean = connectBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(adapter.context, MapLocationActivity.class);
        intent.putExtra("joblat", processBean.joblat);
        intent.putExtra("joblon", processBean.joblon);
        intent.putExtra("address", processBean.cityname);
        adapter.context.startActivity(intent);
    }
}
