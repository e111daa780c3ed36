/*
 * Keeps the image viewer's counter in step with the pager by rewriting numText when a page is
 * selected. Scroll callbacks do nothing.
 */
package com.bj58.quicktohire;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageDetailsActivity activity;

    PageChangeListener(ImageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based, so page 0 of 4 shows "1/4".
        activity.numText.setText((position + 1) + "/" + activity.imageUrls.size());

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
