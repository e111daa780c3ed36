/*
 * Handles a tap in the top-level list of the location popup. A city with children only highlights
 * itself and shows its districts, and the popup stays open. A city without children becomes the
 * filter, closes the popup and reloads the job list from the first page.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.bj58.quicktohire.model.CityListBean;
import com.bj58.quicktohire.utils.FilterPrefs;

class JobListCityItemClickListener implements OnItemClickListener {

    final JobListActivity activity;

    JobListCityItemClickListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.cityList.get(position).child != null && activity.cityList.get(position).child.size() != 0) {
            activity.cityMainAdapter.setSelectedPosition(position);
            activity.showCityChildren(activity.cityList.get(position).child);
            activity.cityMainAdapter.notifyDataSetChanged();
        } else {
            // The 不限 row clears cityLv2 and labels the button with the city name saved in
            // FilterPrefs; any other row uses its own name and id.
            if (activity.cityList.get(position).name.equals("不限")) {
                activity.sortLabel = FilterPrefs.getSelectedCityName();
                activity.cityLv2 = "";
            } else {
                activity.sortLabel = activity.cityList.get(position).name;
                activity.cityLv2 = activity.cityList.get(position).id;
            }

            activity.cityMainAdapter.setSelectedPosition(position);
            activity.showCityChildren(activity.cityList.get(position).child);
            activity.cityMainAdapter.notifyDataSetChanged();
            activity.locationPopup.dismiss();
            activity.locationText.setText(activity.sortLabel);

            activity.showLoading("正在加载中...");
            // Clearing the list before reloading and notifying keeps old jobs from showing under
            // the new filter.
            activity.jobList.clear();
            activity.loadFirstPage();
            activity.jobListAdapter.notifyDataSetChanged();
        }
    }
}
