/*
 * Item click handler for NewProcessDetailActivity's job list that opens OpportunityDetailActivity
 * with the tapped job's id.
 */
package com.bj58.quicktohire.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.bj58.quicktohire.activity.opportunity.OpportunityDetailActivity;

class JobItemClickListener implements OnItemClickListener {
    final NewProcessDetailActivity activity;

    JobItemClickListener(NewProcessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 is ignored and position p reads recommendJobs index p - 1, so tapping
        // position 3 opens the job at index 2.
        if (position != 0) {
            Intent intent = new Intent(activity, OpportunityDetailActivity.class);
            intent.putExtra("jobId", activity.recommendJobs.get(position - 1).id);
            activity.startActivity(intent);
        }
    }
}
