/*
 * Opens the process detail screen for a tapped row of the owning ApplyFragment's applies list.
 * When analytics is enabled it logs a click event first, and it passes the row object whole as the
 * "bean" extra.
 */
package com.bj58.quicktohire.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj58.quicktohire.activity.message.NewProcessDetailActivity;
import com.bj58.quicktohire.config.AppConfig;

import java.io.Serializable;

/**
 * ApplyItem点击事件
 */
class ApplyItemClickListener implements AdapterView.OnItemClickListener {

    final ApplyFragment fragment;

    ApplyItemClickListener(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onEvent(fragment.context, "jincheng_dianji");
        }

        Intent i = new Intent(fragment.context, NewProcessDetailActivity.class);
        // The row object is cast to Serializable, so list elements must implement it. Position
        // indexes applies directly, so the adapter rows must match that list one to one.
        i.putExtra("bean", (Serializable) fragment.applies.get(position));
        fragment.startActivity(i);
    }
}
