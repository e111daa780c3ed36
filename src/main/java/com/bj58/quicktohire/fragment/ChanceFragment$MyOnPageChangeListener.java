package com.bj58.quicktohire.fragment;

import android.support.v4.view.ViewPager;

public class ChanceFragment$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	final ChanceFragment fragment;

	public ChanceFragment$MyOnPageChangeListener(ChanceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// The looping adapter reports positions past the banner count, so the modulo maps them
		// back. For example, position 7 with 3 banners gives dot 1.
		fragment.onBannerSelected(arg0 % fragment.bannerPics.size());
	}
}
