/*
 * Click handler bound to one ProcessDoingBean that opens MapLocationActivity with the job's
 * coordinates as "joblat" and "joblon" and its cityname under the "address" key. The bean is fixed
 * at construction, so a new listener is needed whenever a row shows a different bean.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.opportunity.MapLocationActivity;
import com.bj58.quicktohire.model.ProcessDoingBean;

class MapLocationClickListener implements View.OnClickListener {
    final ProcessDoingAdapter adapter;
    final ProcessDoingBean processBean;
    MapLocationClickListener(ProcessDoingAdapter adapter, ProcessDoingBean processBean){
        this.adapter = adapter;
        this.processBean = processBean;
    }
    @Override
    public void onClick(View view) {
        goToMapView(adapter.context,processBean);
    }
    private void goToMapView(Context context, ProcessDoingBean bean){
        Intent intent = new Intent(context,MapLocationActivity.class);
        intent.putExtra("joblat",bean.joblat);
        intent.putExtra("joblon",bean.joblon);
        intent.putExtra("address",bean.cityname);
        adapter.context.startActivity(intent);
    }
}
