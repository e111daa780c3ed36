/*
 * Shows a pager of zoomable PhotoViews for a list of image paths. Each page is created fresh and
 * loaded from the configured image base URL joined with its path. Tap and loading events go to
 * listener classes that receive this adapter, and pages are removed using the returned view as the
 * key.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bj58.common.utils.ImageOptions;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.view.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 沉浸分享详情图片adapter
 */
public class ImageDetailsAdapter extends PagerAdapter {

	Context context;
	private List<String> imageList;

	public ImageDetailsAdapter(Context context, List<String> imageList) {
		this.context = context;
		this.imageList = imageList;
	}

	@Override
	public int getCount() {
		return imageList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		View photoView = createPhotoView(position);
		view.addView(photoView);
		return photoView;
	}

	private View createPhotoView(int position) {
		// A new PhotoView is made on every instantiation, because this pager does no view
		// recycling.
		PhotoView mPhotoView = new PhotoView(context);
		mPhotoView.setOnViewTapListener(new ImageDetailsTapListener(this));
		// The path is appended directly to AppConfig.getImageBaseUrl() with no separator added, so
		// each entry must be relative to that base.
		ImageLoader.getInstance().displayImage(AppConfig.getImageBaseUrl() + imageList.get(position), mPhotoView, ImageOptions.getLargeImageOptions(), new ImageDetailsLoadingListener(this, mPhotoView));
		return mPhotoView;
	}

}
