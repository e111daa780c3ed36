/*
 * First-run walkthrough: three inflated pages in a ViewPager, with a row of dot indicators that
 * follows the selected page. The page-change listener tracks scroll states. When the pager comes
 * to rest on the last page with no settling since the last drag, it stores the app version under
 * "first_main_launch" in shared preferences, opens the main tab screen and finishes.
 */
package com.prinera.android.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.R;
import com.prinera.android.common.util.ActivityNavigator;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

	public static String activityName = "guideActivity";

	private ViewPager guidePager;

	private ArrayList<View> pageViews;

	private ImageView dotView;
	private ImageView[] dotViews;
	private ViewGroup dotContainer;

	/**
	 * The pages are built once in initView and added or removed by position, so each page view
	 * serves as its own key object.
	 */
	final class GuidePagerAdapter extends PagerAdapter {

		@Override
		public final void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public final int getCount() {
			return pageViews.size();
		}

		@Override
		public final Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position));
			return pageViews.get(position);
		}

		@Override
		public final boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	@Override
	public int getContentView() {
		return R.layout.activity_guide;
	}

	@Override
	public void parseURI(Uri uri) {

	}

	@Override
	public void initView() {

		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		pageViews.add(inflater.inflate(R.layout.viewpager_page1, null));
		pageViews.add(inflater.inflate(R.layout.viewpager_page2, null));
		pageViews.add(inflater.inflate(R.layout.viewpager_page3, null));

		// One dot per page, each 20 by 20 pixels with horizontal padding. Only the first dot
		// starts focused.
		dotViews = new ImageView[pageViews.size()];

		dotContainer = (ViewGroup) findViewById(R.id.viewGroup);
		guidePager = (ViewPager) findViewById(R.id.guidePages);

		for (int i = 0; i < pageViews.size(); i++) {

			dotView = new ImageView(this);
			dotView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
			dotView.setPadding(20, 0, 20, 0);
			dotViews[i] = dotView;

			if (i == 0) {
				dotViews[i].setBackgroundResource(R.drawable.dot_img_focused);
			} else {
				dotViews[i].setBackgroundResource(R.drawable.dot_img_normal);
			}

			dotContainer.addView(dotViews[i]);
		}

		guidePager.setAdapter(new GuidePagerAdapter());
		guidePager.setOnPageChangeListener(new GuidePageChangeListener());
	}

	@Override
	public void initDate() {
	}

	final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Set to false when a drag begins and to true once the pager settles or becomes idle.
		 */
		private boolean settled;

		@Override
		public final void onPageScrollStateChanged(int state) {

			switch (state) {
			case ViewPager.SCROLL_STATE_IDLE:

				// This can only trigger when the pager went from dragging to idle with no settling
				// in between. Arriving on the last page by a swipe that settles therefore does not
				// exit.
				if (guidePager.getCurrentItem() == guidePager.getAdapter().getCount() - 1 && !settled) {

					// Store that the user has completed the walk through

					SharedPreferences firstLaunchSp = AppContext.context.getSharedPreferences("current_data",
							Context.MODE_PRIVATE);

					SharedPreferences.Editor editor = firstLaunchSp.edit();
					// commit writes synchronously, before the screen navigates away.
					editor.putString("first_main_launch", AppContext.versionName);
					editor.commit();

					ActivityNavigator.navigate(GuideActivity.this, JobTabMainActivity.TAG_NAME, null);
					finish();
				}
				settled = true;
				break;

			case ViewPager.SCROLL_STATE_DRAGGING:
				settled = false;
				break;

			case ViewPager.SCROLL_STATE_SETTLING:
				settled = true;
				break;
			}

		}

		@Override
		public final void onPageScrolled(int position, float offset, int offsetPixels) {
		}

		@Override
		public final void onPageSelected(int position) {

			for (int i = 0; i < dotViews.length; i++) {

				// Each pass marks the selected dot focused again and resets every other dot, so
				// exactly one dot ends up focused.
				dotViews[position].setBackgroundResource(R.drawable.dot_img_focused);

				if (position != i) {
					dotViews[i].setBackgroundResource(R.drawable.dot_img_normal);
				}
			}
		}
	}
}
