/*
 * Opens the topic detail screen for the topicid of the one comment bean it was built with.
 */
package com.bj58.quicktohire.activity.circle;

import android.content.Intent;

import com.bj58.quicktohire.activity.opportunity.TopicDetailActivity;
import com.bj58.quicktohire.model.DynamicCommentBean;
import com.bj58.quicktohire.view.ActionCallback;
import com.prinera.android.R;

class TopicClickListener implements ActionCallback {
  final DynamicDetailActivity activity;
  final DynamicCommentBean bean;
  TopicClickListener(DynamicDetailActivity activity, DynamicCommentBean bean) {
    this.activity = activity;
    // The bean is captured at construction, so the topic opened is the one from this listener's
    // comment, not whatever the list holds later.
    this.bean = bean;
  }
  public void onAction() {
    Intent intent = new Intent(activity.context, TopicDetailActivity.class);
    intent.putExtra("topicid", bean.topicid);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.activity_enter,
        R.anim.activity_exit);
  }
}
