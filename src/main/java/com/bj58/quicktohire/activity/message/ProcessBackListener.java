/*
 * Back-button handler for NewProcessDetailActivity that closes the screen and plays the back slide
 * animation; the transition call must come right after finish() to take effect.
 */
package com.bj58.quicktohire.activity.message;

import android.view.View;
import android.view.View.OnClickListener;

import com.prinera.android.R;

class ProcessBackListener implements OnClickListener {
    final NewProcessDetailActivity activity;

    ProcessBackListener(NewProcessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
    }
}
