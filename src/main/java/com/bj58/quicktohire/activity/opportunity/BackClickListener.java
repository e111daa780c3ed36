/*
 * Closes MapLocationActivity on a click and plays the back enter and exit animations.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;

import com.prinera.android.R;

class BackClickListener implements View.OnClickListener {

    BackClickListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // overridePendingTransition is called right after finish() so these animations replace the
        // default transition for this close.
        activity.overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
    }

    final MapLocationActivity activity;
}
