package com.bj58.quicktohire.fragment;

import android.support.v4.view.ViewPager;

public class JobCircleFragment$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

   final JobCircleFragment fragment;

   public JobCircleFragment$MyOnPageChangeListener(JobCircleFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onPageScrolled(int i, float v, int i2) {
   }

   @Override
   public void onPageScrollStateChanged(int i) {
   }

   @Override
   public void onPageSelected(int i) {
      // The pager index runs far past the topic count because of the endless loop. The modulo maps
      // it back, e.g. page 501 with 3 topics selects point 0.
      fragment.selectBannerPoint(i % fragment.topics.size());
   }


}
