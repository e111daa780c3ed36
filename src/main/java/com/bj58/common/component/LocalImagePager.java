/*
 * Pages through image paths full screen. A header shows "n / total", and the mode decides which
 * controls appear. In SELECT_MODE a check toggle and a "complete (selected/total)" button appear;
 * DELETE_MODE shows only delete; EDIT_MODE shows edit and delete. Every action except Back is
 * reported by casting the constructing Context to LocalImageActionCallback, so the host activity
 * has to implement it. Back goes to the callback given to setOnClick. setMode must come before any
 * position or page change, because updateTitle reads mode. In select mode, setImages with a
 * selected list must come first, because the check state reads it. Lists reach
 * LocalImagePagerAdapter after getBigImageUrl rewrites them.
 */
package com.bj58.common.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.DeviceInfo;
import com.bj58.quicktohire.view.HackyViewPager;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

public class LocalImagePager extends FrameLayout implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	Context context;

	LayoutInflater inflater;
	HackyViewPager viewPager;
	List<String> images;
	/**
	 * Only setWipePage touches this list, clearing it when non-null.
	 */
	List<Integer> pageIndexes;

	/**
	 * Modes are compared with equals, so callers must pass exactly these strings; any other leaves
	 * the control visibility unchanged.
	 */
	private static final String SELECT_MODE = "SELECT_MODE";
	private static final String DELETE_MODE = "DELETE_MODE";
	private static final String EDIT_MODE = "EDIT_MODE";

	private String mode;
	private List<String> selectedImages;
	/**
	 * Denominator of the complete button's "(selected/total)" label.
	 */
	private int totalCount = 0;
	/**
	 * Path of the page on screen, kept in step by setImagePosition and onPageSelected, and passed
	 * to every action callback.
	 */
	private String currentImage = null;

	private LocalImagePagerAdapter pagerAdapter;
	private IMImageView checkedIcon;
	private IMImageView uncheckedIcon;
	private IMTextView titleText;
	private IMRelativeLayout headLayout;
	private IMRelativeLayout checkLayout;
	private ImageView backButton;

	private IMTextView editText;
	private IMTextView completeText;
	private IMTextView deleteText;
	final ImageLoadingListener imageLoadListener = new ImageLoadListener(this);

	SimpleCompleteCallback closeListener = null;

	public LocalImagePager(Context context) {
		this(context, null);
	}

	public LocalImagePager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.common_local_image_pager, this);
		viewPager = (HackyViewPager) findViewById(R.id.image_pager_viewpager);
		// Page-change events keep currentImage, the title and the check icons in step with swipes.
		viewPager.setOnPageChangeListener(this);
		pagerAdapter = new LocalImagePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);

		backButton = (ImageView) findViewById(R.id.iv_back);
		// On KitKat and later, the vp_image_pager view is sized to the status-bar height;
		// separately, the header always gets a top margin of that height.
		if (CommonUtils.isAtLeastKitKat()) {
			LinearLayout headerLayout = (LinearLayout) findViewById(R.id.vp_image_pager);

			RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) headerLayout
					.getLayoutParams();
			p.height = getStatusBarHeight();
			headerLayout.setLayoutParams(p);
		}
		headLayout = (IMRelativeLayout) findViewById(R.id.image_pager_headlayout);
		RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) headLayout
				.getLayoutParams();
		rp.setMargins(0, DeviceInfo.getStatusBarHeight(context), 0, 0);

		headLayout.setLayoutParams(rp);

		checkLayout = (IMRelativeLayout) findViewById(R.id.image_pager_check_layout);
		checkedIcon = (IMImageView) findViewById(R.id.image_pager_item_check);
		uncheckedIcon = (IMImageView) findViewById(R.id.image_pager_item_normal);
		titleText = (IMTextView) findViewById(R.id.image_pager_title);
		editText = (IMTextView) findViewById(R.id.image_pager_edit);
		completeText = (IMTextView) findViewById(R.id.image_pager_complete);
		deleteText = (IMTextView) findViewById(R.id.image_pager_delete);
		// Every control shares this listener; onClick tells them apart by view id.
		checkedIcon.setOnClickListener(this);
		uncheckedIcon.setOnClickListener(this);
		editText.setOnClickListener(this);
		completeText.setOnClickListener(this);
		deleteText.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	public LocalImagePager(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// Needs setOnClick to have been called first.
			closeListener.onComplete();
			break;
		case R.id.image_pager_item_check:
			((LocalImageActionCallback) context).onImageChecked(currentImage,
					false);
			break;
		case R.id.image_pager_item_normal:
			((LocalImageActionCallback) context).onImageChecked(currentImage,
					true);
			break;
		case R.id.image_pager_edit:
			// Edit is reported only when the current page index is inside images.
			if (viewPager != null && images != null
					&& viewPager.getCurrentItem() < images.size()) {
				((LocalImageActionCallback) context).onImageSelected(
						currentImage, viewPager.getCurrentItem());
			}
			break;
		case R.id.image_pager_complete:
			// With nothing selected, the current image is reported as checked first, so pressing
			// complete also picks the visible image.
			if (selectedImages.size() == 0) {
				((LocalImageActionCallback) context).onImageChecked(
						currentImage, true);
			}
			((LocalImageActionCallback) context).onDone();
			break;
		case R.id.image_pager_delete:
			showDeleteDialog();
			break;
		default:
			break;
		}
	}

	private void showDeleteDialog() {
		// The dialog cannot be dismissed by Back; both buttons hand this pager to their listener
		// objects.
		new ConfirmDialogBuilder(context).setCancelable(false)
				.setMessage(R.string.image_pager_want_delete)
				.setPositiveButton(R.string.delete_picture, new LocalImageConfirmListener(this))
				.setNegativeButton(R.string.cancle, new LocalImageCancelListener(this)).create()
				.show();
	}

	public void setImagePosition(int position) {
		// Does nothing unless images is set and position is below its size.
		if(viewPager != null && images != null && images.size() > position){
		currentImage = images.get(position);
		viewPager.setCurrentItem(position);
		updateTitle(position);
		}
	}

	/**
	 * Stores the lists by reference. The label becomes the complete string plus "(2/9)" for 2
	 * selected out of 9; selectedImages must be non-null here.
	 */
	public void setImages(List<String> images, List<String> selectedImages,
			int totalCount) {
		Log.d("asdf", "LocalImagePager setImages arg[3]");
		this.totalCount = totalCount;
		this.selectedImages = selectedImages;
		this.images = images;
		if (pagerAdapter != null) {
			pagerAdapter.replaceItems(getBigImageUrl());
		}
		completeText.setText(getResources().getString(R.string.complete)
				+ "(" + this.selectedImages.size() + "/" + this.totalCount
				+ ")");
	}

	/**
	 * Leaves the selection, total and label untouched.
	 */
	public void setImages(List<String> images) {
		Log.d("asdf", "LocalImagePager setImages arg[1]");
		this.images = images;
		if (pagerAdapter != null) {
			pagerAdapter.replaceItems(getBigImageUrl());
		}
	}

	public void setMode(String mode) {
		this.mode = mode;
		updateMode();
	}

	/**
	 * Switches each control between VISIBLE and GONE; mode must be non-null.
	 */
	private void updateMode() {
		Log.d("asdf", "mMode:" + mode);
		if (mode.equals(SELECT_MODE)) {
			checkLayout.setVisibility(View.VISIBLE);
			completeText.setVisibility(View.VISIBLE);
			editText.setVisibility(View.GONE);
			deleteText.setVisibility(View.GONE);
		} else if (mode.equals(DELETE_MODE)) {
			checkLayout.setVisibility(View.GONE);
			completeText.setVisibility(View.GONE);
			editText.setVisibility(View.GONE);
			deleteText.setVisibility(View.VISIBLE);
		} else if (mode.equals(EDIT_MODE)) {
			checkLayout.setVisibility(View.GONE);
			completeText.setVisibility(View.GONE);
			editText.setVisibility(View.VISIBLE);
			deleteText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Refreshes both the check icons and the complete label from the new list.
	 */
	public void setSelectedChange(List<String> selectedImages) {
		this.selectedImages = selectedImages;
		updateCheckState();
		completeText.setText(getResources().getString(R.string.complete)
				+ "(" + this.selectedImages.size() + "/" + totalCount + ")");
	}

	public List<String> getImages() {
		return images;
	}

	/**
	 * Installs a fresh adapter so cached pages are dropped; callers then call setImages, which
	 * gives the new adapter its items.
	 */
	public void setWipePage() {
		if (pageIndexes != null) {
			pageIndexes.clear();
		}
		pagerAdapter = new LocalImagePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
	}

	private List<String> getBigImageUrl() {
		List<String> rtn = null;
		if (images == null) {
		} else {
			rtn = new ArrayList<String>();
			for (String image : images) {
				if (image.startsWith("http://")) {
					image = image.replace("/tiny/", "/big/");
				}
				rtn.add(image);
			}
		}
		return rtn;
	}

	@Override
	public void onPageScrolled(int i, float v, int i2) {
	}

	@Override
	public void onPageSelected(int page) {
		currentImage = images.get(page);
		updateTitle(page);
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	private void updateTitle(int currentPage) {
		if (titleText != null) {
			// Shows pages 1-based: page 0 of 5 images reads "1 / 5".
			titleText.setText((currentPage + 1) + " / " + images.size());
		}
		if (mode.equals(SELECT_MODE)) {
			updateCheckState();
		}
	}

	/**
	 * Shows the checked icon if currentImage equals any selected entry. The else branch fires only
	 * on the last pass without a match, and an empty list shows the unchecked icon.
	 */
	private void updateCheckState() {
		if (selectedImages.size() == 0) {
			checkedIcon.setVisibility(View.GONE);
			uncheckedIcon.setVisibility(View.VISIBLE);
		} else {
			for (int i = 0; i < selectedImages.size(); i++) {
				if (currentImage
						.equals(selectedImages.get(i))) {
					checkedIcon.setVisibility(View.VISIBLE);
					uncheckedIcon.setVisibility(View.GONE);
					break;
				} else if ((i + 1) == selectedImages.size()) {
					checkedIcon.setVisibility(View.GONE);
					uncheckedIcon.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Reads the platform's "status_bar_height" dimension and returns 0 if the resource is not
	 * found.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public void setOnClick(SimpleCompleteCallback callback) {
		this.closeListener = callback;
	}

}
