/*
 * Opens OpportunityDetailActivity for the tapped job in JobListActivity, passing its id under the
 * "jobId" key.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class JobItemClickListener implements AdapterView.OnItemClickListener {

    JobItemClickListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, OpportunityDetailActivity.class);
        // The tapped position indexes jobList directly and the id is passed as a Long.
        intent.putExtra("jobId", Long.valueOf(activity.jobList.get(position).jobId));
        activity.startActivity(intent);
    }

    final JobListActivity activity;
}
