/*
 * Handles a tap in the district list of the location popup. That list belongs to the city
 * highlighted in cityMainAdapter. The tap builds the cityLv2 filter and the label, closes the
 * popup and reloads jobs from the first page.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.bj58.quicktohire.model.CityListBean;

class JobListDistrictItemClickListener implements OnItemClickListener {

    final JobListActivity activity;

    JobListDistrictItemClickListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The parent city comes from cityMainAdapter's selected position, which
        // JobListCityItemClickListener sets before showing these districts.
        if (activity.cityList.get(activity.cityMainAdapter.getSelectedPosition()).child.get(position).name.equals("不限")) {
            activity.cityLv2 = activity.cityList.get(activity.cityMainAdapter.getSelectedPosition()).id;
            activity.sortLabel = activity.cityList.get(activity.cityMainAdapter.getSelectedPosition()).name;
        } else {
            // A real district joins the parent and child ids with a comma, so city id 1 and
            // district id 7 give "1,7". The 不限 row uses the city id and city name alone.
            activity.cityLv2 = activity.cityList.get(activity.cityMainAdapter.getSelectedPosition()).id + "," + activity.cityList.get(activity.cityMainAdapter.getSelectedPosition()).child.get(position).id;
            activity.sortLabel = activity.cityList.get(activity.cityMainAdapter.getSelectedPosition()).child.get(position).name;
        }

        activity.locationText.setText(activity.sortLabel);

        activity.cityMoreAdapter.selectPosition(position);
        activity.cityMainAdapter.notifyDataSetChanged();
        activity.cityMoreAdapter.notifyDataSetChanged();

        activity.locationPopup.dismiss();

        activity.showLoading("正在加载中...");
        activity.jobList.clear();
        activity.loadFirstPage();
        activity.jobListAdapter.notifyDataSetChanged();

    }
}
