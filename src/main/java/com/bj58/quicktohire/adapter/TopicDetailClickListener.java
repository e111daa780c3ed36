/*
 * When the action callback fires, starts the "topiclistshow" event timer, then opens the topic
 * detail screen with the dynamic's topic id as a String extra "topicid". The adapter's context is
 * used to launch and is cast to MainActivity for the enter and exit transition, so it must be that
 * activity.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;

import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.opportunity.TopicDetailActivity;
import com.bj58.quicktohire.model.DynamicBean;
import com.bj58.quicktohire.utils.EventTimer;
import com.bj58.quicktohire.view.ActionCallback;
import com.prinera.android.R;

class TopicDetailClickListener implements ActionCallback {

    final DynamicBean dynamic;
    final DynamicListAdapter adapter;

    TopicDetailClickListener(DynamicListAdapter dynamicListAdapter, DynamicBean dynamicBean) {
        adapter = dynamicListAdapter;
        dynamic = dynamicBean;
    }

    @Override
    public void onAction() {
        EventTimer.recordStart("topiclistshow");
        Intent intent = new Intent(adapter.context, TopicDetailActivity.class);
        // The topic id is sent as a String, so the receiving screen has to read it with
        // getStringExtra.
        intent.putExtra("topicid", String.valueOf(dynamic.topicid));
        adapter.context.startActivity(intent);
        ((MainActivity) adapter.context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
