/*
 * Forwards picture-pager page selections to the job detail activity as a picture index, so its dot
 * indicator follows the pager.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.support.v4.view.ViewPager;

/**
 * 图片页面改变事件监听器
 */
public class OpportunityDetailActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    final OpportunityDetailActivity activity;

    public OpportunityDetailActivity$MyOnPageChangeListener(OpportunityDetailActivity opportunitydetailactivity)
    {
        activity = opportunitydetailactivity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // The looping pager reports positions past the picture count; with 3 pictures, position 7
        // gives 7 % 3 = 1.
        int currentPage = arg0 % activity.jobPictures.size();
        activity.selectIndicator(currentPage);
    }

}
