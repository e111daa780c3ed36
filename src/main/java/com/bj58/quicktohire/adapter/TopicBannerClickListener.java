/*
 * Opens a topic's banner page in WebOperateActivity when the banner is tapped. It passes the
 * topic's url as webUrl and its name as bannerName, starting from the adapter's context.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.opportunity.WebOperateActivity;
import com.bj58.quicktohire.model.CircleTopicBean;

/** 话题Banner点击监听器 */
class TopicBannerClickListener implements View.OnClickListener {
    final CircleTopicAdapter adapter;
    final CircleTopicBean topic;

    /** @param adapter 话题适配器。@param topic 话题 */
    TopicBannerClickListener(CircleTopicAdapter adapter, CircleTopicBean topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        // Both values are read from the held topic when the click happens, not when the listener
        // is built.
        String bannerURL = topic.url;
        String bannerName = topic.name;

        Intent intent = new Intent();
        intent.setClass(adapter.context, WebOperateActivity.class);
        intent.putExtra("webUrl", bannerURL);
        intent.putExtra("bannerName", bannerName);
        adapter.context.startActivity(intent);
    }
}
