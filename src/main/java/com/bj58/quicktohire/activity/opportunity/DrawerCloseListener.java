/*
 * Reacts to the route-step drawer closing by switching the handle to the up-arrow image and
 * removing the bottom view from the layout.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;
import android.widget.SlidingDrawer.OnDrawerCloseListener;

import com.prinera.android.R;

class DrawerCloseListener implements OnDrawerCloseListener {

    final MapRoutePlanActivity activity;

    DrawerCloseListener(MapRoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed() {
        activity.topImage.setBackgroundResource(R.drawable.arrow_up);
        activity.bottomView.setVisibility(View.GONE);
    }

}
