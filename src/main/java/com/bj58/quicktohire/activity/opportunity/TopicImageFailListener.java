package com.bj58.quicktohire.activity.opportunity;

import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loading of the topic's background picture: a failure leaves the paper layout as it is.
 */
class TopicImageFailListener extends SimpleImageLoadingListener {

    final TopicDetailActivity activity;

    TopicImageFailListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Only logs the URI; the paper layout keeps its current background and no retry is made.
        Log.w("TopicDetailActivity", "topic background not loaded: " + imageUri);
    }
}
