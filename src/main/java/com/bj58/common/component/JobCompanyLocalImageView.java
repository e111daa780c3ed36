/*
 * Shows a list of images full screen by adding a black mask and a JobCompanyLocalImagePager
 * straight into the activity window's decor view, not into a fragment container. show() adds the
 * fragment through a back-stacked transaction. onCreateView then hides the keyboard, builds and
 * attaches the overlay, moves to initialPosition and fades it in. A tap that reaches the decor
 * view calls onComplete, which pops and removes the fragment; onDestroyView then fades the overlay
 * out and posts its removal. The hidden flag stops show and onComplete from acting twice, and
 * onImagesDeleted and onImagesChanged reload the live pager after edits.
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

public class JobCompanyLocalImageView extends BaseFragment implements
		View.OnClickListener {

	/**
	 * True while the fragment is not on screen; show() acts only while it is true, so repeated
	 * calls add the fragment once.
	 */
	private boolean hidden = true;

	/**
	 * Built by createContentView, or earlier by setImagePosition; onComplete nulls it so later
	 * setImages calls skip a discarded pager.
	 */
	private JobCompanyLocalImagePager imagePager;

	private List<String> images;
	/**
	 * Applied in onCreateView once the pager exists; clamped by setInitialPosition against the
	 * current images list.
	 */
	private int initialPosition;

	/**
	 * The overlay lives outside the fragment's own view hierarchy, so it must be removed from
	 * decorView by hand after the fragment's view is destroyed.
	 */
	ViewGroup decorView;
	View overlayView;

	public JobCompanyLocalImageView() {
		images = new ArrayList<>();
		initialPosition = 0;
	}

	/**
	 * The fragment is added with no container, only a tag, and put on the back stack so the Back
	 * key pops it as well.
	 */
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
	 * Pops the back stack and also commits an explicit remove; onDestroyView then handles the
	 * overlay.
	 */
	public void onComplete() {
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
	 * Takes a shallow copy, so later changes to the caller's list do not reach the pager; null
	 * becomes an empty list.
	 */
	public void setImages(List<String> imagesTmp) {
		List<String> images = new ArrayList<String>();
		// 浅表复制：
		if (imagesTmp != null) {
			images.addAll(imagesTmp);
		}
		this.images = images;
		if (imagePager != null) {
			imagePager.setImages(this.images);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		hideKeyboard();
		overlayView = createContentView();
		// 添加到DecorView中:
		decorView = (ViewGroup) getActivity().getWindow().getDecorView();
		decorView.addView(overlayView);
		// Taps that no child of the overlay consumes fall through to the decor view and close the
		// viewer via onClick.
		decorView.setOnClickListener(this);

		// Must run after createContentView, because only then does the pager hold the images it
		// positions into.
		setImagePosition(initialPosition);
		overlayView.startAnimation(createShowAnimation());
		// The view returned here comes from BaseFragment; what the user sees is the overlay added
		// above.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_chance, container, false);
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
		// 播放淡出动画
		overlayView.startAnimation(createHideAnimation());
		// The fade uses fillAfter so the overlay stays transparent until the posted runnable
		// removes it 100 ms later.
		overlayView.postDelayed(new RemoveImageViewRunnable(this), 100);
		// Reset here as well so show() works again when the fragment was closed by Back rather
		// than by onComplete.
		hidden = true;

		super.onDestroyView();
	}

	/**
	 * Stacks a full-screen black mask under a pager that fills the width, wraps its height and is
	 * centred vertically.
	 */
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
		imagePager = new JobCompanyLocalImagePager(getActivity());
		imagePager.setLayoutParams(dialogParams);
		if (images != null) {
			imagePager.setImages(images);
		}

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

	@Override
	public void onClick(View v) {
		onComplete();
	}

	/**
	 * A pager made here before onCreateView is replaced by the one createContentView builds.
	 */
	public void setImagePosition(int position) {
		if (imagePager == null) {
			imagePager = new JobCompanyLocalImagePager(getActivity());
		}
		imagePager.setImagePosition(position);
	}

	/**
	 * Checks against the current images, so call it after setImages; for example, with 5 images a
	 * position of 5 or -1 becomes 0.
	 */
	public void setInitialPosition(int position) {
		if (position < 0 || position >= this.images.size()) {
			position = 0;
		}
		this.initialPosition = position;
	}

	/**
	 * 图片被删除后刷新浏览页面
	 */
	public void onImagesDeleted(List<String> pictures, int position) {
		Log.d("viewImageDelete", "");
		// When the last image was deleted, position equals the new size and steps back one: 3
		// images left and position 3 gives 2. Anything negative or larger becomes 0.
		if (position < 0 || position > pictures.size()) {
			position = 0;
		} else if (position == pictures.size()) {
			position = position - 1;
		}
		if (imagePager != null) {
			// Pages are wiped first, then the new list is loaded, then the pager moves to the
			// adjusted position.
			imagePager.setWipePage();
			setImages(pictures);
			imagePager.setImagePosition(position);
		}
	}

	/**
	 * 图片被修改后刷新浏览页面
	 */
	public void onImagesChanged(List<String> pictures, int position) {
		Log.d("viewImageChanged", "");
		// Nothing is refreshed when either list is missing or the position falls outside the new
		// list.
		if (images == null || pictures == null || position < 0
				|| position >= pictures.size()) {
			return;
		}
		if (imagePager != null) {
			// Every index is marked for refresh; 4 pictures give [0, 1, 2, 3].
			List<Integer> pageIndexes = new ArrayList<Integer>();
			for (int i = 0; i < pictures.size(); i++) {
				pageIndexes.add(Integer.valueOf(i));
			}
			imagePager.setRefreshPage(pageIndexes);
			setImages(pictures);
			imagePager.setImagePosition(position);
		}

	}

}
