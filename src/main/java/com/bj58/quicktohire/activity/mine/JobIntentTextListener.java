/*
 * Copies the picked job-status item into JobIntentActivity's tvJobStatus and hides tvNoJobStatus,
 * reading both views straight from the activity's package-visible fields.
 */
package com.bj58.quicktohire.activity.mine;

import android.view.View;

import com.bj58.quicktohire.view.OnItemPickedListener;

/**
 * a text listener that shows the selected item
 */
class JobIntentTextListener implements OnItemPickedListener {

    final JobIntentActivity activity;

    JobIntentTextListener(JobIntentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPicked(String pickedItem) {
        activity.tvJobStatus.setText(pickedItem);// 选择工作状态
        activity.tvNoJobStatus.setVisibility(View.GONE);
    }

}
