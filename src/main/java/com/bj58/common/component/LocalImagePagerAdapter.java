/*
 * Supplies a ViewPager with one PhotoView page per image path or URL, loading each through
 * Universal Image Loader with the owning LocalImagePager's load listener. replaceItems swaps in a
 * copy of a new list and notifies the pager, and getItemPosition answers POSITION_NONE once for
 * each position held in the pager's pageIndexes set, removing it, so only those pages are rebuilt.
 * Pages are keyed by their own view, and saveState keeps nothing.
 */
package com.bj58.common.component;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bj58.quicktohire.view.photoview.PhotoView;

import com.bj58.common.utils.ToastUtils;
import com.bj58.common.utils.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

class LocalImagePagerAdapter extends PagerAdapter {

    private List<String>			items;
    final LocalImagePager	pager;

    LocalImagePagerAdapter(LocalImagePager pager) {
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
        // Reports no pages while items is still null, so instantiateItem never reads it before
        // replaceItems has run.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = pager.inflater.inflate(R.layout.common_im_image_pager_item,
                container, false);

        // getItemPosition reads this tag back to find the page's position.
        imageLayout.setTag(position);
        PhotoView imageView = (PhotoView) imageLayout
                .findViewById(R.id.common_im_image_pager_item_photoview);
        ProgressBar spinner = (ProgressBar) imageLayout
                .findViewById(R.id.common_im_image_pager_item_loading);
        spinner.setVisibility(View.GONE);
        try {
            String remoteImage = items.get(position);
            if (!remoteImage.startsWith("http://") && !remoteImage.startsWith("https://")) {
                remoteImage = "file://" + remoteImage;
            }
            ImageLoader.getInstance().displayImage(remoteImage, imageView,
                    ImageOptions.getDisplayOptions(), pager.imageLoadListener);
        } catch (Exception e) {
            e.printStackTrace();
            // The page is added even when loading throws, so the pager still has a view for this
            // position.
            ToastUtils.show(pager.context, "加载图片失败");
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
        if (pos >= 0 && pager.pageIndexes != null && pager.pageIndexes.contains(pos)) {
            // 从集合中移除，防止无限刷新
            pager.pageIndexes.remove(Integer.valueOf(pos));
            // Forces the ViewPager to drop this page and call instantiateItem for it again.
            superVal = POSITION_NONE;
        } else {
            // PagerAdapter's default reports the page as unchanged, so it is kept as is.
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
        if (this.items == null) {
            this.items = new ArrayList<String>();
        } else {
            this.items.clear();
        }
        // A null list leaves the adapter empty rather than failing; the caller's list is copied,
        // so later changes to it are not seen until the next call.
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
        // Cleared after notifying, so queued positions can still act during this refresh and none
        // reach a later one.
        if (pager.pageIndexes != null) {
            pager.pageIndexes.clear();
        }
    }
}
