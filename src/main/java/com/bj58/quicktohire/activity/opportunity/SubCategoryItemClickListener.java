/*
 * Handles a tap in the second-level list of the industry popup. The parent is the top-level
 * category at industryMainAdapter's selected position; the tapped child sets the filter, the label
 * shows the chosen name, the popup closes and jobs reload from the first page.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;
import android.widget.AdapterView;

class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {

    SubCategoryItemClickListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Choosing the "不限" child stands for the whole parent: cateId takes the parent's id,
        // cateLv2 is cleared and the label shows the parent's name.
        if (activity.cateList.get(activity.industryMainAdapter.getSelectedPosition()).child.get(position).name.equals("不限")) {
            activity.cateId = activity.cateList.get(activity.industryMainAdapter.getSelectedPosition()).id;
            activity.cateLv2 = "";
            activity.pendingKeyword = activity.cateList.get(activity.industryMainAdapter.getSelectedPosition()).name;
        } else {
            // Otherwise cateId keeps the parent id and cateLv2 takes the child id, so both levels
            // are recorded.
            activity.cateId = activity.cateList.get(activity.industryMainAdapter.getSelectedPosition()).id;
            activity.cateLv2 = activity.cateList.get(activity.industryMainAdapter.getSelectedPosition()).child.get(position).id;
            activity.pendingKeyword = activity.cateList.get(activity.industryMainAdapter.getSelectedPosition()).child.get(position).name;
        }
        activity.industryText.setText(activity.pendingKeyword);
        activity.industryMoreAdapter.setSelectedPosition(position);
        // Both lists are redrawn so the new child highlight shows next to its parent.
        activity.industryMainAdapter.notifyDataSetChanged();
        activity.industryMoreAdapter.notifyDataSetChanged();
        activity.industryPopup.dismiss();
        activity.showLoading("正在加载中...");
        // Old results are dropped before the first page is requested.
        activity.jobList.clear();
        activity.loadFirstPage();
        activity.jobListAdapter.notifyDataSetChanged();
    }

    final JobListActivity activity;
}
