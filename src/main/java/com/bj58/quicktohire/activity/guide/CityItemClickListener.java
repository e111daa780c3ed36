/*
 * Handles a tap on the city grid: it stores the city in FilterPrefs and AppConfig, enables the
 * enter button, and resets the more-city styling, because a grid pick replaces any pick from the
 * full list.
 */
package com.bj58.quicktohire.activity.guide;

import android.view.View;
import android.widget.AdapterView;

import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.prinera.android.R;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseCityActivity activity;

    CityItemClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is used directly as an index into AppConfig.cityList, so the adapter
        // must list cities in the same order.
        FilterPrefs.setSelectedCityName(AppConfig.cityList.get(position).name);
        FilterPrefs.setSelectedCityId(AppConfig.cityList.get(position).id);
        AppConfig.selectedCityIndex = position;
        if (!activity.cityChosen) {
            activity.cityChosen = true;
            activity.enterButton.setBackgroundResource(R.color.colorPrimary);
        }
        activity.chosenCityText.setVisibility(View.GONE);
        activity.positionMask.setVisibility(View.VISIBLE);
        activity.moreCityText.setTextColor(activity.getResources().getColor(R.color.btn_stroke_yellow));
        activity.moreCityText.setBackgroundResource(R.drawable.guide_btn_stroke_yellow);
        activity.cityAdapter.setSelectedPosition(position);
        activity.cityAdapter.notifyDataSetChanged();
    }
}
