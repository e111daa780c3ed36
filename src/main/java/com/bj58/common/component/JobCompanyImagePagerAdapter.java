/*
 * Feeds image paths or URLs to a ViewPager, one PhotoView page each, loaded through Universal
 * Image Loader. replaceItems copies a new list in and notifies the pager; getItemPosition then
 * forces a rebuild only for pages whose positions the owning pager has put in its refreshPositions
 * set, taking each out once used. Page views serve as their own keys, and no state is saved or
 * restored.
 */
package com.bj58.common.component;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bj58.quicktohire.view.photoview.PhotoView;

import com.bj58.common.utils.ImageOptions;
import com.bj58.common.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 * <p/>
 * Class JobCompanyImagePagerAdapter
 */
class JobCompanyImagePagerAdapter extends PagerAdapter {

	private List<String>			mItems;
	final JobCompanyLocalImagePager	pager;

	JobCompanyImagePagerAdapter(JobCompanyLocalImagePager pager) {
		this.pager = pager;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		// Zero until replaceItems has been called, so no page is built before data arrives.
		return mItems != null ? mItems.size() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View imageLayout = pager.inflater.inflate(R.layout.common_im_image_pager_item,
				container, false);

		// The position tag is what getItemPosition reads back to decide whether this page must be
		// rebuilt.
		imageLayout.setTag(position);
		PhotoView imageView = (PhotoView) imageLayout
				.findViewById(R.id.common_im_image_pager_item_photoview);
		ProgressBar spinner = (ProgressBar) imageLayout
				.findViewById(R.id.common_im_image_pager_item_loading);
		spinner.setVisibility(View.GONE);
		try {
			String remoteImage = mItems.get(position);
			if (!remoteImage.startsWith("http://") && !remoteImage.startsWith("https://")) {
				remoteImage = "file://" + remoteImage;
			}
			ImageLoader.getInstance().displayImage(remoteImage, imageView,
					ImageOptions.getDisplayOptions(), pager.loadingListener);
		} catch (Exception e) {
			e.printStackTrace();
			// On failure a toast is shown and the page is still added without an image, so the
			// page count and positions stay in step with the list.
			ToastUtils.show(pager.context, R.string.load_picture_fail);
		}
		((ViewPager) container).addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public int getItemPosition(Object object) {
		View imageLayout = (View) object;
		int pos = (Integer) imageLayout.getTag();

		int superVal;
		// 适时提供刷新值
		if (pos >= 0 && pager.refreshPositions != null && pager.refreshPositions.contains(pos)) {
			// 从集合中移除，防止无限刷新
			pager.refreshPositions.remove(Integer.valueOf(pos));
			// POSITION_NONE makes the ViewPager destroy this page and instantiate it again; other
			// pages keep the default answer.
			superVal = POSITION_NONE;
		} else {
			superVal = super.getItemPosition(object);
		}
		return superVal;
	}

	/**
	 * 重新替换数据集合
	 * 
	 * @param items
	 * 
	 */
	final void replaceItems(List<String> items) {
		if (mItems == null) {
			mItems = new ArrayList<String>();
		} else {
			mItems.clear();
		}
		if (items != null) {
			mItems.addAll(items);
		}
		// The refresh set is cleared only after the notification, so positions queued in it can
		// still force their pages to be rebuilt during that update and none carry over to a later
		// one.
		notifyDataSetChanged();
		if (pager.refreshPositions != null) {
			pager.refreshPositions.clear();
		}
	}
}
