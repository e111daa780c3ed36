/*
 * When an item is picked, puts its text into the job-intent field and hides the no-job-intent
 * label, so only the chosen value shows.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;

import com.bj58.quicktohire.view.OnItemPickedListener;

class FilterIntentCitySelectCallback implements OnItemPickedListener {

    final FilterIntentActivity activity;

    FilterIntentCitySelectCallback(FilterIntentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPicked(String item) {
        activity.jobIntentText.setText(item);
        activity.noJobIntentText.setVisibility(View.GONE);
    }
}
