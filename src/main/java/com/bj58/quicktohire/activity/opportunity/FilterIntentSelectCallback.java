/*
 * Shows the picked place in the work-address field, using the most specific level that isn't 不限,
 * and then hides the empty-address label.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;

import com.bj58.quicktohire.view.OnCityPickedListener;

class FilterIntentSelectCallback implements OnCityPickedListener {

    final FilterIntentActivity activity;

    FilterIntentSelectCallback(FilterIntentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityPicked(String city, String district, String street) {

        // The street value is stored as the area id whatever the city and district are.
        activity.selectedAreaId = street;

        if (!"不限".equals(city)) {
            if (!"不限".equals(city) && "不限".equals(district)) {
                activity.workAddressText.setText(city);
            } else if (!"不限".equals(city) && !"不限".equals(district)) {
                activity.workAddressText.setText(district);
            }
        } else {
            // A city of 不限 falls back to the activity's selectedAreaName, whatever the district
            // is.
            activity.workAddressText.setText(activity.selectedAreaName);
        }

        activity.noWorkAddressText.setVisibility(View.GONE);

    }
}
