/*
 * Supplies a ListView as the pull-to-refresh content and reports its scrolling through a
 * NotifyingScrollListener, which also calls onReachEnd when the list rests on its last row. A
 * LoadingStateView given to setLoadingStateView calls back onStateChanged, which keeps a single
 * footer line showing that state's text.
 */
package com.prinera.android.ui.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prinera.android.ui.adapter.LoadingStateView;

/**
 * A pull-to-refresh ListView. A LoadingStateView set on it drives a footer line (loading, failed,
 * empty), and scrolling is reported through an OnScrollStateListener.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements LoadingStateView.StateListener {

	private TextView footerText;
	/**
	 * Field initializers run after the superclass constructor, so this is still null inside
	 * createRefreshableView and is attached in each constructor instead.
	 */
	private final NotifyingScrollListener scrollListener = new NotifyingScrollListener(this);

	public PullToRefreshListView(Context context) {
		super(context);
		getRefreshableView().setOnScrollListener(scrollListener);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getRefreshableView().setOnScrollListener(scrollListener);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context, attrs);
		listView.setId(android.R.id.list);
		return listView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView listView = getRefreshableView();
		// An empty list counts as top; otherwise the first row must sit fully below the list's top
		// padding.
		return listView.getChildCount() == 0
				|| (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public void setOnScrollStateListener(NotifyingScrollListener.OnScrollStateListener listener) {
		scrollListener.setOnScrollStateListener(listener);
	}

	public void setLoadingStateView(LoadingStateView stateView) {
		stateView.setStateListener(this);
	}

	@Override
	public void onStateChanged(int state) {
		if (footerText == null) {
			footerText = new TextView(getContext());
			footerText.setGravity(Gravity.CENTER);
			int pad = (int) (16 * getResources().getDisplayMetrics().density);
			footerText.setPadding(pad, pad, pad, pad);
			// Created on the first state change and added once, as a non-selectable footer with no
			// data.
			getRefreshableView().addFooterView(footerText, null, false);
		}
		// STATE_HIDDEN collapses the footer; any other state shows its text.
		footerText.setVisibility(state == LoadingStateView.STATE_HIDDEN ? GONE : VISIBLE);
		footerText.setText(LoadingStateView.getText(state));
	}
}
