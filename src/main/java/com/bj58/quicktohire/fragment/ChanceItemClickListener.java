/*
 * Opens the opportunity detail screen for a tapped job in ChanceFragment. The job's string id is
 * converted to a long and passed as "jobId".
 */
package com.bj58.quicktohire.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj58.quicktohire.activity.opportunity.OpportunityDetailActivity;

/**
 * ChanceItem点击事件
 *
 */
class ChanceItemClickListener implements AdapterView.OnItemClickListener {

    final ChanceFragment fragment;

    ChanceItemClickListener(ChanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String jobIdS = fragment.jobs.get(position).jobId;
        // If the id is null or not a valid long, parseLong throws. The exception is printed and no
        // screen is opened.
        try {
            long jobId = Long.parseLong(jobIdS);
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), OpportunityDetailActivity.class);
            intent.putExtra("jobId", jobId);
            fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
