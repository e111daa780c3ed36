/*
 * Pages a fixed list of prebuilt ImageViews, one per page. Instantiation adds the view for a
 * position to the container and returns that same view as the page key, which isViewFromObject
 * matches by identity. Destruction removes the view found at the same index, so the list must keep
 * its order and size while the pager uses it.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {
	List<ImageView> views;
	Context context;
	
	public GuideViewPagerAdapter(List<ImageView> views, Context context) {
		this.views = views;
		this.context = context;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewGroup) container).addView(views.get(position));
		return views.get(position);
		
	}

	@SuppressWarnings("deprecation")
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
			
		((ViewPager) container).removeView(views.get(position));
	}
	

}
