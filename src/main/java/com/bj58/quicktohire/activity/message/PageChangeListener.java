/*
 * Keeps NewMessageActivity's tabs in step with its ViewPager: on each page selection it calls
 * resetTabs, then colors the matching tab text and shows its indicator view.
 */
package com.bj58.quicktohire.activity.message;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.prinera.android.R;

class PageChangeListener implements OnPageChangeListener {
  final NewMessageActivity activity;

  PageChangeListener(NewMessageActivity activity) {
    this.activity = activity;
}

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
      // The page index arg0 is used directly as the index into tabTexts and tabViews, so both
      // arrays must hold one entry per page.
      activity.resetTabs();
        activity.tabTexts[arg0]
                .setTextColor(activity.getResources().getColor(R.color.login_right_blue));
        activity.tabViews[arg0].setVisibility(View.VISIBLE);
        activity.viewPager.setCurrentItem(arg0);
    }
}
