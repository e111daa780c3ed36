/*
 * Mirrors the close listener: when the drawer opens, it shows the down-arrow image on the handle
 * and makes the bottom view visible again.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;
import android.widget.SlidingDrawer.OnDrawerOpenListener;

import com.prinera.android.R;

class DrawerOpenListener implements OnDrawerOpenListener {

    final MapRoutePlanActivity activity;

    DrawerOpenListener(MapRoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened() {
        activity.topImage.setBackgroundResource(R.drawable.arrow_down);
        activity.bottomView.setVisibility(View.VISIBLE);
    }
}
