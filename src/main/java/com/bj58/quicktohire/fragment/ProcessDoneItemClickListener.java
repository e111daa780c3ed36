/*
 * Opens NewProcessDetailActivity for the tapped row. It passes that row's entry from the
 * fragment's applyList as a Serializable extra named bean, and first logs an analytics event if
 * analytics are enabled.
 */
package com.bj58.quicktohire.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj58.quicktohire.activity.message.NewProcessDetailActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

/**
 * 点击事件
 */
class ProcessDoneItemClickListener implements AdapterView.OnItemClickListener {

    final ProcessDoneFragment fragment;

    ProcessDoneItemClickListener(ProcessDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onEvent(fragment.context, "jincheng_dianji");
        }
        Intent intent = new Intent(fragment.context, NewProcessDetailActivity.class);
        // position indexes applyList directly, so the list has to line up one to one with the rows
        // shown, and its element must be Serializable for the cast to succeed.
        intent.putExtra("bean", (Serializable) fragment.applyList.get(position));
        fragment.startActivity(intent);
    }
}
