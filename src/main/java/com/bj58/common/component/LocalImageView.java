/*
 * Shows a LocalImagePager full screen as an overlay in the activity window's decor view. It holds
 * copies of the images and selected images, plus the mode, total count and initial position, until
 * onCreateView builds the pager; later setter calls go to the live pager. show() adds the fragment
 * through a back-stacked transaction. The pager's back button calls onComplete, which hides the
 * fragment; onDestroyView fades out the overlay and posts its removal. Call setImages before
 * setInitialPosition, since the clamp uses the list size, and both before show.
 */
package com.bj58.common.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bj58.common.fragment.BaseFragment;
import com.bj58.common.proxy.ProxyEntity;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

public class LocalImageView extends BaseFragment implements
		SimpleCompleteCallback {

	/**
	 * Guards show() and hide() against repeats and is reset in onDestroyView so the viewer can be
	 * shown again.
	 */
	private boolean hidden = true;

	private LocalImagePager imagePager;

	private List<String> images;
	private List<String> selectedImages;
	private int initialPosition;
	private int totalCount = 0;
	/**
	 * Must match the pager's mode strings; the default opens with the selection controls.
	 */
	private String mode = "SELECT_MODE";

	ViewGroup decorView;
	View overlayView;

	public LocalImageView() {
		images = new ArrayList<String>();
		selectedImages = new ArrayList<String>();
		initialPosition = 0;
	}

	public void show(FragmentManager fragmentManager) {
		if (hidden) {
			hidden = false;
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			transaction.add(this, tagName);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

	/**
	 * Pops the back stack, also commits an explicit remove, and nulls the pager so later setters
	 * skip it.
	 */
	public void hide() {
		if (!hidden) {
			hidden = true;
			imagePager = null;
			getFragmentManager().popBackStack();
			FragmentTransaction fragmentTransaction = getFragmentManager()
					.beginTransaction();
			fragmentTransaction.remove(this);
			fragmentTransaction.commit();
		}
	}

	/**
	 * Both lists are shallow-copied and nulls become empty lists. The mode is applied again before
	 * the images so the pager's controls match it.
	 */
	public void setImages(List<String> imagesTmp,
			List<String> selectedImagesTmp, int totalCount) {
		Log.d("asdf", "LocalImageView setImages:arg[3]");
		this.totalCount = totalCount;
		List<String> temp = new ArrayList<String>();
		if (imagesTmp != null) {
			temp.addAll(imagesTmp);
		}
		List<String> temp2 = new ArrayList<String>();
		if (selectedImagesTmp != null) {
			temp2.addAll(selectedImagesTmp);
		}
		this.images = temp;
		this.selectedImages = temp2;
		if (imagePager != null) {
			imagePager.setMode(mode);
			imagePager.setImages(this.images, this.selectedImages,
					this.totalCount);
		}
	}

	/**
	 * Only stored; it takes effect at the next setImages or when the content view is built.
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * Not kept locally, and ignored before the pager exists, so a selection set before show must
	 * come through setImages.
	 */
	public void setSelectedImages(List<String> selectedImages) {
		if (imagePager != null) {
			imagePager.setSelectedChange(selectedImages);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		hideKeyboard();
		overlayView = createContentView();
		// Unlike a tap-to-close viewer, no click listener is set on the decor view; closing goes
		// through the pager's back button.
		decorView = (ViewGroup) getActivity().getWindow().getDecorView();
		decorView.addView(overlayView);
		// Runs after the pager has its mode and images, so the title and check state can be
		// computed.
		setImagePosition(initialPosition);
		overlayView.startAnimation(createShowAnimation());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.title_bar, container, false);
	}

	@Override
	protected void setUpData() {

	}

	@Override
	protected void setUpListeners() {

	}

	@Override
	protected void setUpTitle() {

	}

	@Override
	protected void onProxyResult(ProxyEntity result) {

	}

	@Override
	public void onDestroyView() {
		overlayView.startAnimation(createHideAnimation());
		// fillAfter keeps the faded overlay hidden until the posted runnable removes it 100 ms
		// later.
		overlayView.postDelayed(new RemoveLocalImageViewRunnable(this), 100);
		hidden = true;

		super.onDestroyView();
	}

	private View createContentView() {
		RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout contentView = new RelativeLayout(getActivity());
		contentView.setLayoutParams(overlayParams);

		View mask = new View(getActivity());
		mask.setBackgroundColor(Color.BLACK);
		LinearLayout.LayoutParams maskParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		mask.setLayoutParams(maskParams);

		RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		imagePager = new LocalImagePager(getActivity());
		imagePager.setLayoutParams(dialogParams);
		// Mode goes in before the images and the position, because the pager's title update reads
		// the mode.
		imagePager.setMode(mode);
		imagePager.setImages(images, selectedImages, totalCount);
		// Routes the pager's back button to onComplete.
		imagePager.setOnClick(this);
		contentView.addView(mask);
		contentView.addView(imagePager);

		return contentView;
	}

	private void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager.isActive()) {
			View v = getActivity().getCurrentFocus();
			if (v != null) {
				inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}
	}

	private Animation createShowAnimation() {
		AlphaAnimation result = new AlphaAnimation(0f, 1f);
		result.setDuration(300);
		return result;
	}

	private Animation createHideAnimation() {
		AlphaAnimation result = new AlphaAnimation(1f, 0f);
		result.setDuration(300);
		result.setFillAfter(true);
		return result;
	}

	/**
	 * A pager made here before onCreateView has no images yet, so the call does nothing and
	 * createContentView later replaces that pager.
	 */
	public void setImagePosition(int position) {
		if (imagePager == null) {
			imagePager = new LocalImagePager(getActivity());
		}
		imagePager.setImagePosition(position);
	}

	/**
	 * Out-of-range values become 0; with 3 images, a position of 3 gives 0.
	 */
	public void setInitialPosition(int position) {
		if (position < 0 || position >= this.images.size()) {
			position = 0;
		}
		this.initialPosition = position;
	}

	@Override
	public void onComplete() {
		hide();
	}
}
