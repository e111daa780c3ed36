/*
 * Applies a chosen sort option in JobListActivity: its txt becomes sortTitle and its type becomes
 * order, it is highlighted in SortAdapter, the popup closes, the label shows the title and jobs
 * reload from the first page. It then logs an analytics event for three known titles when
 * AppConfig.analyticsEnabled is set.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;
import android.widget.AdapterView;

import com.bj58.quicktohire.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

class SortItemClickListener implements AdapterView.OnItemClickListener {

    SortItemClickListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.sortTitle = activity.sortList.get(position).txt;
        activity.order = activity.sortList.get(position).type;
        // The selection is set before notifyDataSetChanged so the redraw colors the new row.
        activity.sortAdapter.setSelectedPosition(position);
        activity.sortAdapter.notifyDataSetChanged();
        activity.sortPopup.dismiss();
        activity.sortText.setText(activity.sortTitle);
        activity.showLoading("正在加载中...");
        // Results under the previous order are dropped before the first page is requested.
        activity.jobList.clear();
        activity.loadFirstPage();
        activity.jobListAdapter.notifyDataSetChanged();
        // Each of the three titles has its own Umeng event id; any other title logs nothing.
        if ("默认排序".equals(activity.sortTitle)) {
            if (AppConfig.analyticsEnabled) {
                MobclickAgent.onEvent(activity, "shaixuan_morenpaixu");
            }
        } else if ("薪水最高".equals(activity.sortTitle)) {
            if (AppConfig.analyticsEnabled) {
                MobclickAgent.onEvent(activity, "shaixuan_xinzizuigao");
            }
        } else if ("离我最近".equals(activity.sortTitle)) {
            if (AppConfig.analyticsEnabled) {
                MobclickAgent.onEvent(activity, "shaixuan_liwozuijin");
            }
        }
    }

    final JobListActivity activity;
}
