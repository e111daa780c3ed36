/*
 * Lets the user pick pictures. With no pictures it shows an "add" layout; otherwise it shows a
 * draggable grid backed by ImageGridAdapter. The pictures list can end with the STRING_DEFAULT
 * marker, which is the add cell shown while fewer than maxPicture pictures are chosen. Tapping
 * that cell calls listener.onReset and may open an ActionSheet, whose choice is sent to
 * listener.onShow or onDismiss. Tapping a real picture passes the marker-free list and that
 * picture to listener.onSelected. setMaxPicture must be given a non-negative value before
 * setPictures does anything.
 */
package com.bj58.common.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bj58.common.view.IMDragGridView;
import com.bj58.common.view.ItemClickListener;
import com.bj58.quicktohire.adapter.ImageGridAdapter;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

public class JobCompanySelectView2 extends LinearLayout implements
		ActionSheetCallback, ItemClickListener {
	/**
	 * Marker for the add cell; removeDefaultItems strips it from any list handed out.
	 */
	static final String STRING_DEFAULT = "DEFAULT";
	/**
	 * onFragmentPosition compares the chosen label with the first entry, "拍照" (take a photo).
	 */
	static final String actionSheetItems[] = new String[] { "拍照", "从相册选择" };
	public ViewGroup parentScrollView;

	// 控件列表
	private List<View> views;
	// 选择控件的适配器
	private ImageGridAdapter pictureAdapter;

	// 图片的存储容器
	private ArrayList<String> pictures;

	private IMDragGridView pictureGrid;
	// 最大能选择的图片数量
	private int maxPicture = -1;

	boolean useDefaultActionSheet = true;

	// 用于弹出ActionSheet
	FragmentManager fragmentManager;
	JobCompanySelectCallback listener;

	private LinearLayout addDefaultLayout;

	public JobCompanySelectView2(Context context) {
		this(context, null);
	}

	public JobCompanySelectView2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * defStyle is not passed on. Initialisation is skipped in edit mode, so views stays null and
	 * setPictures returns at once.
	 */
	public JobCompanySelectView2(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs);
		if (!isInEditMode()) {
			initDisplay();
			initViews();
		}
	}

	public void setUseDefaultActionSheet(boolean b) {
		useDefaultActionSheet = b;
	}

	public void setFragmentManager(FragmentManager manager) {
		fragmentManager = manager;
	}

	public void setMaxPicture(int num) {
		maxPicture = num;
	}

	public int getMaxPicture() {
		return maxPicture;
	}

	/**
	 * The adapter also gets the listener, for its last item.
	 */
	public void setListener(JobCompanySelectCallback listener) {
		this.listener = listener;
		pictureAdapter.setOnLastItemListener(this.listener);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	private void initDisplay() {
		// Only an Activity context is accepted; any other throws an Error whose message says so.
		// The pictures and views lists are created here.
		if (getContext() instanceof Activity) {
			Activity activity = (Activity) getContext();
			DisplayMetrics metric = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metric);

			views = new ArrayList<View>();
			pictures = new ArrayList<String>();
		} else {
			throw new Error("Context必须是Activity");
		}
	}

	private void initViews() {
		setOrientation(VERTICAL);
		View contentView = View.inflate(getContext(),
				R.layout.job_im_select_picture_view_layout, this);

		addDefaultLayout = (LinearLayout) contentView
				.findViewById(R.id.layout_add_default);
		ImageView addDefault = (ImageView) contentView
				.findViewById(R.id.iv_add_pic);
		addDefault.setOnClickListener(new JobCompanySelectClickListener(this));

		pictureAdapter = new ImageGridAdapter(getContext(),
				new ArrayList<String>());
		pictureGrid = (IMDragGridView) contentView.findViewById(R.id.pic_grid);
		pictureGrid.setAdapter(pictureAdapter);
		pictureGrid.setOnClickItemListener(this);
		pictureGrid.setDragResponseMS(600);
	}

	@Override
	public void onItemClick(int position) {
		// The position indexes pictures directly; this works because setPictures hands the adapter
		// the same list object.
		String picture = pictures.get(position);
		if (STRING_DEFAULT.equals(picture)) {
			if (listener != null) {
				listener.onReset();
			}
			if (useDefaultActionSheet) {
				ActionSheet.createBuilder(getContext(), fragmentManager)
						.setCancelButtonTitle(R.string.cancle)
						.setOtherButtonTitles(actionSheetItems)
						.setCancelableOnTouchOutside(true)
						.setListener(JobCompanySelectView2.this).show();
			}
		} else {
			listener.onSelected(getPictureData(), picture);
		}
	}

	/**
	 * Removes every occurrence of the marker in place and returns the same list.
	 */
	private ArrayList<String> removeDefaultItems(ArrayList<String> picture) {
		int delIndex = picture.indexOf(STRING_DEFAULT);
		while (delIndex >= 0) {
			picture.remove(delIndex);
			delIndex = picture.indexOf(STRING_DEFAULT);
		}
		return picture;
	}

	/**
	 * Works on a copy, so stripping the marker never touches the grid's list.
	 */
	public ArrayList<String> getPictureData() {
		ArrayList<String> rtn = new ArrayList<String>();
		if (pictures != null) {
			rtn.addAll(pictures);
		}
		return removeDefaultItems(rtn);
	}

	/**
	 * With reset, pics replaces the list. Otherwise existing entries equal to an incoming one are
	 * dropped and all of pics is appended, so a re-added picture moves to the end. For example,
	 * [a, b, DEFAULT] merged with [b, c] becomes [a, b, c], then [a, b, c, DEFAULT] when
	 * maxPicture is 9.
	 */
	public void setPictures(List<String> pics, boolean reset) {
		if (null != pics) {
			if (views == null || maxPicture < 0) {
				return;
			}

			logPictureState("ADDbefore");
			if (reset) {
				pictures = new ArrayList<String>();
				pictures.addAll(pics);
			} else {
				ArrayList<String> newPictures = new ArrayList<String>();
				newPictures.addAll(pictures);
				// 去除与传入图片重复的项
				for (int idx = newPictures.size() - 1; idx >= 0; idx--) {
					String picture = newPictures.get(idx);
					for (String pic : pics) {
						if (pic.equals(picture)) {
							newPictures.remove(idx);
							break;
						}
					}
				}
				newPictures.addAll(pics);
				pictures = newPictures;
			}

			// 去除数据中的添加，用于下一步添加
			removeDefaultItems(pictures);

			if (pictures.size() == 0) {
				addDefaultLayout.setVisibility(View.VISIBLE);
				pictureAdapter.setPictures(new ArrayList<String>());
				pictureGrid.setVisibility(View.GONE);
			} else {
				addDefaultLayout.setVisibility(View.GONE);
				pictureGrid.setVisibility(View.VISIBLE);
				// Max and item count reach the grid before the marker is appended, so the count
				// excludes the add cell.
				pictureGrid.setMaxCount(getMaxPicture());
				pictureGrid.setItemCount(pictures.size());
				// The add cell is appended only below the limit and only when pics was non-empty;
				// merging an empty pics adds no add cell.
				if (pictures.size() < maxPicture && pics.size() > 0) {
					pictures.add(STRING_DEFAULT);
				}
				logPictureState("ADDafter");
				pictureAdapter.setPictures(pictures);
			}
		}

	}

	@Override
	public void onFragmentSelected(Fragment fragment, boolean isCancel) {

	}

	@Override
	public void onFragmentPosition(Fragment fragment, int index) {
		// index is the action-sheet position, so it must stay within actionSheetItems.
		if (actionSheetItems[index].equals("拍照")) {
			listener.onShow();
		} else {
			listener.onDismiss();
		}
	}

	/**
	 * A null scroll view is ignored, and the grid gets the parent as well when it exists.
	 */
	public void setParentSV(ScrollView parentSV) {
		if (null != parentSV) {
			parentScrollView = parentSV;
			if (null != pictureGrid) {
				pictureGrid.setParentSV(parentSV);
			}
		}
	}

	private void logPictureState(String prefix) {
		if (pictures != null) {
			for (int idx = 0; idx < pictures.size(); idx++) {
			}
		}
	}
}
