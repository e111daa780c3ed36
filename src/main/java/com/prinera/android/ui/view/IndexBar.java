/*
 * A narrow index strip, placed at the right of a RelativeLayout parent, that lets the user drag
 * over section labels to jump a ListView. setItems builds one label per item in indexContainer and
 * fills the package-visible sectionTitles, sectionStarts and totalCount. dispatchTouchEvent turns
 * the finger's y into an index, and selectSection scrolls the list there through a new
 * IndexBarSectionIndexer and shows the item's indicator text in a large TextView added to the
 * parent. Releasing the finger removes that view. Without items getItemCount is 0, so touches
 * select nothing.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.oblalor.lib.core.util.DensityUtils;
import com.prinera.android.R;
import com.prinera.android.common.util.CommonUtils;
import com.oblalor.lib.core.util.AppContext;

import java.util.ArrayList;

public class IndexBar extends RelativeLayout {
	
	public static interface IndexListener {
	}
	
	private Context context;
	private IndexBar.IndexListener listener;
	private ListView listView;
	
	private LinearLayout indexContainer;
	private TextView indicator;
	
	private boolean enabled = true;
	
	private ArrayList<? extends CityListItem> items;
	/**
	 * Sum of getCount over the non-null items, reset by each setItems call.
	 */
	int totalCount;
	private boolean indicatorAttached = false;
	private boolean touching = false;
	
	/**
	 * -1 means no section is selected. Repeating the current index returns early, so move events
	 * within one label do not re-scroll the list.
	 */
	private int currentSection = -1;

	public IndexBar(Context context) {
		super(context);
		init(context);
	}

	public IndexBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * The bar takes dp(33f) in width and the container dp(30f), with a right margin equal to the
	 * difference. Both are right-aligned, so the container sits flush with the bar's left edge.
	 */
	private void init(Context context) {
		this.context = context;
		
		// The view has no parent yet at this point, so the indicator is created but not attached;
		// selectSection attaches it later.
		ensureIndicator();
		
		RelativeLayout.LayoutParams params= 
			new RelativeLayout.LayoutParams(DensityUtils.dp(33f), LayoutParams.MATCH_PARENT);
		
		setPadding(0, DensityUtils.dp(8f), 0, DensityUtils.dp(8f));
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		setLayoutParams(params);
		CommonUtils.applyStyle(this, null);
		
		indexContainer = new LinearLayout(this.context);
		params= new RelativeLayout.LayoutParams(DensityUtils.dp(30f), LayoutParams.MATCH_PARENT);
		params.rightMargin = DensityUtils.dp(33f) - DensityUtils.dp(30f);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		indexContainer.setLayoutParams(params);
		indexContainer.setOrientation(LinearLayout.VERTICAL);
		CommonUtils.applyStyle(indexContainer, null);
		indexContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		addView(indexContainer, params);
	}
	
	/**
	 * Creates the centred indicator only when missing. It is added to the parent only if that
	 * parent is a RelativeLayout, where CENTER_IN_PARENT applies; otherwise indicatorAttached
	 * stays false and the next selection tries again.
	 */
	private void ensureIndicator() {
		if (indicator == null) {
			indicator = new TextView(this.context);
			indicator.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.dp(90f), DensityUtils.dp(90f)));
			indicator.setBackgroundResource(R.drawable.indexbar_bg_indicator);
			indicator.setTextColor(getResources().getColor(R.color.indexbar_indicator_text_color));
			indicator.setTextSize(40f);
			((RelativeLayout.LayoutParams)indicator.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
			indicator.setGravity(Gravity.CENTER);
		}
		
		if (getParent() instanceof RelativeLayout) {
			((RelativeLayout)getParent()).addView(indicator);
			indicatorAttached = true;
		}
	}
	
	public final void setListView (ListView listView) {
		this.listView = listView;
	}
	
	/**
	 * The arrays are sized before the null check, so null or empty items leave zero-length arrays
	 * and no labels. A null item gets no label, but its array slots keep their defaults so indices
	 * still match list positions.
	 */
	public final void setItems(ArrayList<? extends CityListItem> items) {
		this.items = items;
		indexContainer.removeAllViews();
		
		sectionTitles = new String[getItemCount()];
		sectionStarts = new int[getItemCount()];
		totalCount = 0;
		
		if (this.items == null || getItemCount() <= 0) {
			return;
		}
		
		TextView superscript = null;
		
		for (int i = 0; i < getItemCount(); i++) {
			superscript = new TextView(getContext());
			// Weight 1 with MATCH_PARENT height shares the container's height among the labels,
			// which the y-to-index arithmetic in dispatchTouchEvent depends on.
			superscript.setLayoutParams(
					new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
							LayoutParams.MATCH_PARENT, 1f));
			
			CityListItem item = items.get(i);
			if (item != null) {
				sectionTitles[i] = item.getSectionTitle();
				sectionStarts[i] = item.getSectionStart();
				totalCount += item.getCount();
				String text = item.getDisplayText();
				if (text == null) {
					text = "";
				}
				
				superscript.setText(text);
				superscript.setTextColor(getResources().getColor(R.color.indexbar_text_color));
				superscript.getPaint().setFakeBoldText(true);
				if (AppContext.screenWidth > 960) {
					superscript.setTextSize(13f);
				} else {
					superscript.setTextSize(11f);
				}
				superscript.setGravity(Gravity.CENTER_VERTICAL);
				
				indexContainer.addView(superscript);
			}
		}
	}
	
	private int getItemCount() {
		return items == null ? 0 : items.size();
	}
	
	String[] sectionTitles;
	int[] sectionStarts;
	
	public final SectionIndexer getSectionIndexer() {
		return new IndexBarSectionIndexer(this);
	}
	
	private CityListItem getItem(int section) {
		return 	items == null ? null : 
					section >= 0 && section < items.size() ? items.get(section) : null;
	}
	
	// touch listener for index bar
	@Override
	public final boolean dispatchTouchEvent(MotionEvent ev) {
		// ACTION_DOWN falls through to ACTION_MOVE so the touched section is selected at once. The
		// index is (y - container top) * count / container height, truncated: with height 300 and
		// 26 items, y 150 gives 13. Results below -1, or at or past count, change nothing; exactly
		// -1 hides the indicator.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			indexContainer.setBackgroundResource(R.drawable.indexbar_bg_index_bar);
		case MotionEvent.ACTION_MOVE:
			if (touching) {
				int section = -1;
				if (ev != null) {
					section = (int) ((ev.getY() - indexContainer.getTop()) * getItemCount() / indexContainer.getMeasuredHeight());
				}
				
				selectSection(section);
				// Handled touches return without calling super, so the bar's children do not
				// receive them.
				return true;
			}
			break;
			
		// Release and cancel end a drag the same way: the container style is reapplied and the
		// section is cleared with -1.
		case MotionEvent.ACTION_UP:
			if (touching) {
				CommonUtils.applyStyle(indexContainer, null);
				touching = false;
				selectSection(-1);
				return true;
			}
			
			break;
			
		case MotionEvent.ACTION_CANCEL:
			if (touching) {
				CommonUtils.applyStyle(indexContainer, null);
				touching = false;
				selectSection(-1);
				return true;
			}
			
			break;
		}
		
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Only indices within the items, or -1, change state; any other value is ignored.
	 */
	private void selectSection(int section) {
		if (section == currentSection) {
			return;
		}
		
		if (section >= 0 && section < getItemCount()) {
			if (listener != null) {
				IndexBar.IndexListener indexListener = listener;
				getItem(section);
				int previous = currentSection;
			}
			
			// The index is stored before the scroll, which looks up the list position for it
			// through the section indexer.
			currentSection = section;
			if (items != null) {
				CityListItem item = items.get(currentSection);
				
				if (item != null) {
					if (listView != null) {
						listView.setSelection(getSectionIndexer().getPositionForSection(currentSection));
					}
					
					String text = item.getIndicatorText();
					
					// Each release drops the indicator, so the first selection of the next drag
					// creates and attaches a fresh one.
					if (indicator == null || !indicatorAttached) {
						ensureIndicator();
					}
					
					if (indicator.getVisibility() != View.VISIBLE) {
						indicator.setVisibility(View.VISIBLE);
					}
					
					indicator.setText(text);
				}
			}
		} else if (section == -1) {
			// remove and set to be null
			
			if (listener != null) {
				IndexBar.IndexListener indexListener = listener;
				getItem(section);
				int previous = currentSection;
			}
			
			currentSection = section;
			// The indicator is hidden, detached and dropped. If it was never attached it has no
			// parent and is kept.
			if (indicator != null && indicator.getParent() instanceof ViewGroup) {
				indicator.setVisibility(View.GONE);
				((ViewGroup)indicator.getParent()).removeView(indicator);
				indicator =  null;
				indicatorAttached = false;
			}
		}
	}

}
