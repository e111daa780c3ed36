/*
 * A banner header that wires together a ViewFlow, its indicator, a description text and a close
 * button, all found by id once inflation finishes. Lists given directly, built from ads, or stored
 * earlier and shown by refresh all go through setItems. setItems fills a lazily created
 * FlowAdapter, sets the flow's page count and, the first time, posts the auto-scroll task 5 s
 * later. Page selections update the description, and taps go to the item listener and, when ads
 * were given, to the ad listener. The view must be inflated from a layout with these ids, since
 * most methods use the fields set in onFinishInflate.
 */
package com.prinera.android.common.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderView extends FrameLayout implements AdapterView.OnItemClickListener, ViewFlow.PageSelectionListener {

	// ---------------------------------------------------------------
	// 附加常量	
	// ---------------------------------------------------------------

	// 自动滚动,延迟时间
	private static final int AUTO_SCROLL_DELAY = 5000;

	// 自动滚动,状态标记，0-未启动，1-启动中
	private static final int AUTO_SCROLL_STATUS_NOT_STARTED = 0;
	private static final int AUTO_SCROLL_STATUS_STARTED = 1;
	
	// ---------------------------------------------------------------
	// 附加变量
	// ---------------------------------------------------------------
	
	private ViewFlow viewFlow;

	private FlowIndicator indicator;
	private TextView descView;
	private FlowAdapter adapter;
	private ItemClickListener itemClickListener;
	private Handler handler;
	private ImageView closeButton;
	private OnAdItemClickListener adClickListener;
	private List<AdInfo> ads;
	private ArrayList<BannerItem> banners;

	/**
	 * Code in this class only ever changes this to STARTED, so the first setItems call with a
	 * non-null list starts auto-scroll once per view.
	 */
	private int autoScrollState = AUTO_SCROLL_STATUS_NOT_STARTED;
	/**
	 * Passed to the adapter on every setItems call, so a new placeholder takes effect the next
	 * time items are set.
	 */
	private int placeholderRes = R.drawable.post_list_thumb_loading;

	public HomeHeaderView(Context context) {
		super(context);
	}

	public HomeHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		// If any of these ids is missing, findViewById returns null and the calls just below
		// throw.
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		indicator = (FlowIndicator) findViewById(R.id.viewflowindic);
		descView = (TextView) findViewById(R.id.banner_desc);

		viewFlow.setOnItemClickListener(this);
		viewFlow.setIndicator(indicator);
		viewFlow.setPageListener(this);

		// Bound to the main looper, so the posted scroll tasks run on the UI thread.
		handler = new Handler(Looper.getMainLooper());

		//关闭按钮
		closeButton = (ImageView) findViewById(R.id.banner_close_btn);
		closeButton.setOnClickListener(new CloseClickListener(this));
		super.onFinishInflate();
	}

	@Override
	public boolean isShown() {
		// Reports whether the flow is shown, not this frame.
		return viewFlow.isShown();
	}
	
	public final void setItemClickListener(ItemClickListener listener) {
		itemClickListener = listener;
	}

	public final void setItems(ArrayList<BannerItem> items) {
		// The adapter is created and attached only once and reused for later lists.
		if (adapter == null) {
			adapter = new FlowAdapter(getContext());
			viewFlow.setAdapter(adapter);
		}
		adapter.setPlaceholderResId(placeholderRes);
		// A null list only updates the placeholder and changes nothing shown.
		if (items != null) {
			adapter.setItems(items);
			// The page count drives the flow's position wrapping and the indicator's dot count.
			viewFlow.setPageCount(items.size());

			adapter.notifyDataSetChanged();

			if (autoScrollState == AUTO_SCROLL_STATUS_NOT_STARTED) {
				autoScrollState = AUTO_SCROLL_STATUS_STARTED;
				handler.postDelayed(new ShowBannerTask(this), AUTO_SCROLL_DELAY);
			}
		}
	}
	
	public final void setPlaceholderResId(int resId) {
		this.placeholderRes = resId;
	}

	public final void setDefaultImage(int resId) {
		setPlaceholderResId(resId);
	}

	public final void setOnAdItemClickListener(OnAdItemClickListener listener) {
		adClickListener = listener;
	}

	/** Shows each ad's picture; a tap reports that ad. */
	public final void setAdList(List<AdInfo> ads) {
		this.ads = ads;
		ArrayList<BannerItem> items = new ArrayList<BannerItem>();
		// ads must not be null. Each item carries only the ad's image URL, so no description is
		// shown for ad pages.
		for (AdInfo ad : ads) {
			BannerItem item = new BannerItem();
			item.url = ad.image;
			items.add(item);
		}
		setItems(items);
	}

	/** Kept until refresh() shows them. */
	public final void setBanners(ArrayList<BannerItem> items) {
		banners = items;
	}

	/** Shows the banners given last; without any, one page with the default image. */
	public final void refresh() {
		ArrayList<BannerItem> items = banners;
		// With no stored banners, one empty BannerItem gives a single page showing the
		// placeholder.
		if (items == null || items.isEmpty()) {
			items = new ArrayList<BannerItem>();
			items.add(new BannerItem());
		}
		setItems(items);
	}

	public final void scrollNext() {
		if (adapter != null && adapter.getItems() != null) {
			if (adapter.getItems().size() > 0) {
				ViewFlow.reset();
			}
		}
		// While auto-scroll is on, each call posts the next scroll task 5 s later, keeping the
		// cycle going.
		if (autoScrollState == AUTO_SCROLL_STATUS_STARTED) {
			handler.postDelayed(new ScrollBannerTask(this), AUTO_SCROLL_DELAY);
		}
	}
	
	@Override
	public final void onPageSelected(int index) {
		// index has already been reduced by ViewFlow to fall within 0 to pageCount-1.
		BannerItem item = adapter.getBannerItem(index);
		if (item != null) {
			descView.setText(item.description);
		}
	}
	
	public final void hideCloseButton() {
		// GONE also removes the button from layout, not just from view.
		this.closeButton.setVisibility(View.GONE);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BannerItem item = adapter.getBannerItem(position);
		if (item != null && itemClickListener != null) {
			itemClickListener.onItemClick(item);
		}
		if (adClickListener != null && ads != null && !ads.isEmpty()) {
			// Wraps the position into the ad list; with 3 ads, position 4 reports ad 1.
			int index = position % ads.size();
			adClickListener.onItemClick(new Position("home_banner", index), ads.get(index), index);
		}
	}
}
