/*
 * Opens TopicDetailActivity for the tapped topic from the adapter's context, passing its id as
 * text under the key topicid.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.opportunity.TopicDetailActivity;
import com.bj58.quicktohire.model.CircleTopicBean;

/**
 * 话题条目详情点击监听器
 * */
class TopicDetailClickListener2 implements View.OnClickListener {
    final CircleTopicAdapter adapter;
    final CircleTopicBean topic;

    /** @param adapter 话题适配器。@param topic 话题 */
    TopicDetailClickListener2(CircleTopicAdapter adapter, CircleTopicBean topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TopicDetailActivity.class);
        // The empty-string concatenation turns the id into text, so the receiver has to read a
        // string extra.
        intent.putExtra("topicid", "" + topic.id);
        adapter.context.startActivity(intent);
    }
}
