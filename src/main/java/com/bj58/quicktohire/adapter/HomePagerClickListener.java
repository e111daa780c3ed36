/*
 * Click handler for the home pager that opens OpportunityDetailActivity for the model at the
 * adapter's current position. That position is read at click time rather than bound in advance.
 * When AppConfig.analyticsEnabled is set, the handler also sends a Umeng event carrying the same
 * job id as a string.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.opportunity.OpportunityDetailActivity;
import com.bj58.quicktohire.config.AppConfig;

import java.util.HashMap;

class HomePagerClickListener implements View.OnClickListener {
    final HomePagerAdapter adapter;
    HomePagerClickListener(HomePagerAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        Intent detailIntent = new Intent(adapter.context, OpportunityDetailActivity.class);
        detailIntent.putExtra("jobId", adapter.models.get(adapter.getCurrentPosition()).getlJobId());
        adapter.context.startActivity(detailIntent);
        if(AppConfig.analyticsEnabled){
            HashMap<String,String> hashMap = new HashMap<String,String>();
            hashMap.put("jobId",""+adapter.models.get(adapter.getCurrentPosition()).getlJobId());
            com.umeng.analytics.MobclickAgent.onEvent(adapter.context,"shouye_jinxiangqing",hashMap);
        }
    }
}
