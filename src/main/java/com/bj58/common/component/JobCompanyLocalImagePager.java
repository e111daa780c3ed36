/*
 * Shows a list of picture paths in a swipeable pager under an "n / total" title, and the
 * page-change callback keeps that title in step with the page on screen. The constructor inflates
 * the layout and hides the check, complete and back controls. It relabels the edit control as
 * set-as-cover and wires the cover and delete clicks to listener objects built with this pager and
 * the activity. setImages hands the list to the adapter and redraws the title, while setWipePage
 * swaps in a fresh adapter so that every page is built anew.
 */
package com.bj58.common.component;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.view.HackyViewPager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.prinera.android.R;

import java.util.List;

/**
 * Pager over a company's pictures (job publishing) with "delete" and "set as cover" actions; the
 * activity hears them as ImageActionListener.
 */
public class JobCompanyLocalImagePager extends FrameLayout implements ViewPager.OnPageChangeListener {
    Context context;
    LayoutInflater inflater;
    HackyViewPager viewPager;
    List<String> images;
    /** Pages rebuilt on the next data change, each once. */
    List<Integer> refreshPositions;
    /**
     * On a failed load it shows the load-failed toast in this view's context; the other loading
     * events keep SimpleImageLoadingListener's empty handlers.
     */
    final ImageLoadingListener loadingListener;
    private JobCompanyImagePagerAdapter pagerAdapter;
    private IMTextView titleText;

    public JobCompanyLocalImagePager(FragmentActivity activity) {
        super(activity);
        context = activity;
        inflater = LayoutInflater.from(activity);
        inflater.inflate(R.layout.common_local_image_pager, this);
        loadingListener = new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ToastUtils.show(context, R.string.load_picture_fail);
            }
        };
        viewPager = (HackyViewPager) findViewById(R.id.image_pager_viewpager);
        viewPager.setOnPageChangeListener(this);
        pagerAdapter = new JobCompanyImagePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        titleText = (IMTextView) findViewById(R.id.image_pager_title);
        findViewById(R.id.image_pager_check_layout).setVisibility(View.GONE);
        findViewById(R.id.image_pager_complete).setVisibility(View.GONE);
        IMTextView coverText = (IMTextView) findViewById(R.id.image_pager_edit);
        coverText.setText(R.string.set_as_cover);
        coverText.setOnClickListener(new SetCoverClickListener(this, activity));
        findViewById(R.id.image_pager_delete).setOnClickListener(new DeleteClickListener(this, activity));
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        setOnTouchListener(new ConsumeTouchListener(this));
    }

    public void setImages(List<String> images) {
        this.images = images;
        pagerAdapter.replaceItems(images);
        // The title follows whatever page the pager already shows; with a null or empty list the
        // old title text stays as it was.
        updateTitle(viewPager.getCurrentItem());
    }

    public void setImagePosition(int position) {
        // Positions outside the list, or any position before setImages, are ignored: with 3
        // images, position 3 does nothing and position 2 shows "3 / 3".
        if (images != null && position >= 0 && position < images.size()) {
            viewPager.setCurrentItem(position);
            // ViewPager does not fire onPageSelected when the item is already current, so the
            // title is set here directly as well.
            updateTitle(position);
        }
    }

    /** Drops the built pages by giving the pager a fresh adapter. */
    public void setWipePage() {
        // The field stays null until setRefreshPage is called. The list is held by reference, so
        // clearing it here also empties the caller's list.
        if (refreshPositions != null) {
            refreshPositions.clear();
        }
        pagerAdapter = new JobCompanyImagePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
    }

    public void setRefreshPage(List<Integer> positions) {
        refreshPositions = positions;
    }

    private void updateTitle(int page) {
        if (images != null && !images.isEmpty()) {
            // Pages are counted from 1, so page 0 of 5 reads "1 / 5".
            titleText.setText((page + 1) + " / " + images.size());
        }
    }

    @Override
    public void onPageSelected(int page) {
        updateTitle(page);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
