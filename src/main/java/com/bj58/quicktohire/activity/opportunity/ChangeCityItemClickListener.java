/*
 * Handles a tap on a city row by recording the choice globally and in FilterPrefs, highlighting
 * the row, and then closing the screen with result code 60.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.FilterPrefs;

class ChangeCityItemClickListener implements OnItemClickListener {

    final ChangeCityActivity activity;

    ChangeCityItemClickListener(ChangeCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes AppConfig.cityList directly, so that list must be in the same order
        // as the adapter's rows.
        AppConfig.selectedCityIndex = position;

        FilterPrefs.setSelectedCityName(AppConfig.cityList.get(position).name);
        FilterPrefs.setSelectedCityId(AppConfig.cityList.get(position).id);

        activity.adapter.setSelectedPosition(position);
        activity.adapter.notifyDataSetChanged();

        FilterPrefs.setChoosed(true);

        activity.setResult(60);
        activity.finish();
    }
}
