/*
 * Opens the process detail screen for a tapped row of InterviewFragment's processList. When
 * analytics is enabled it first logs the same click event the apply list uses, and it sends the
 * row object as the "bean" extra.
 */
package com.bj58.quicktohire.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj58.quicktohire.activity.message.NewProcessDetailActivity;
import com.bj58.quicktohire.config.AppConfig;

import java.io.Serializable;

/**
 * InterviewItem点击事件
 */
class InterviewItemClickListener implements AdapterView.OnItemClickListener {

    final InterviewFragment fragment;

    InterviewItemClickListener(InterviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onEvent(fragment.context, "jincheng_dianji");
        }
        Intent intent = new Intent(fragment.context, NewProcessDetailActivity.class);
        // Position indexes processList directly, so that list must back the adapter row for row,
        // and its elements must be Serializable for the cast.
        intent.putExtra("bean", (Serializable) fragment.processList.get(position));
        fragment.startActivity(intent);
    }
}
