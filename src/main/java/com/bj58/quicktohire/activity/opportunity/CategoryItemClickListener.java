/*
 * Handles a tap on a top-level category in the industry popup of JobListActivity. A category
 * without children is a final choice: it becomes the filter, the label is updated, the popup
 * closes and jobs reload from the first page. A category with children is only highlighted and its
 * children are shown in the second list, with nothing reloaded.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    CategoryItemClickListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null child list and an empty one are both treated as a leaf category.
        if (activity.cateList.get(position).child == null || activity.cateList.get(position).child.size() == 0) {
            activity.pendingKeyword = activity.cateList.get(position).name;
            activity.cateId = activity.cateList.get(position).id;
            // cateLv2 is cleared so a second-level id from an earlier choice does not stay set.
            activity.cateLv2 = "";
            activity.industryMainAdapter.setSelectedPosition(position);
            activity.showChildCategories(activity.cateList.get(position).child);
            activity.industryMainAdapter.notifyDataSetChanged();
            // The "不限" category is shown on the label as "全部"; any other name is shown as it is.
            if ("不限".equals(activity.pendingKeyword)) {
                activity.industryText.setText("全部");
            } else {
                activity.industryText.setText(activity.pendingKeyword);
            }
            activity.industryPopup.dismiss();
            activity.showLoading("正在加载中...");
            // Old results are dropped before the first page is requested, and the adapter is
            // notified afterwards so the list view matches jobList.
            activity.jobList.clear();
            activity.loadFirstPage();
            activity.jobListAdapter.notifyDataSetChanged();
        } else {
            activity.industryMainAdapter.setSelectedPosition(position);
            activity.showChildCategories(activity.cateList.get(position).child);
            activity.industryMainAdapter.notifyDataSetChanged();
        }
    }

    final JobListActivity activity;
}
