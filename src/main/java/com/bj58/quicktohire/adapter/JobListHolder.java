/*
 * Plain field container with no logic for one job row. It holds the picture, job name, place,
 * company, distance, pay, two dot views, the bonus tag flow layout and a line view.
 */
package com.bj58.quicktohire.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj58.common.view.flowlayout.FlowGroupView;

/**
 * Views of one job row of the job list.
 */
class JobListHolder {
    ImageView image;
    TextView jobName;
    TextView place;
    TextView company;
    TextView distance;
    TextView money;
    TextView jobNameDot;
    TextView companyDot;
    FlowGroupView bonusLayout;
    View line;

    JobListHolder(JobListAdapter adapter) {
    }
}
