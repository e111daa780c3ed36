/*
 * Stacks a header, starting at zero height, above a subclass-made view that takes the remaining
 * space. A downward drag past the touch slop while isReadyForPullStart() holds is taken from the
 * child by onInterceptTouchEvent; onTouchEvent then sizes the header at half the drag and, on
 * release past refreshHeight, calls startRefresh. The header stays open until onRefreshComplete()
 * closes it. onReachEnd, fed by the list's scroll listener, asks OnRefreshListener2 for the next
 * page.
 */
package com.prinera.android.ui.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header above a scrolling view: pulling the view down from its top past the header's height
 * and letting go starts a refresh, which lasts until onRefreshComplete(). With pull-load enabled,
 * reaching the end asks for the next page (OnRefreshListener2.onPullUpToRefresh).
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final LinearLayout headerView;
	private final TextView stateText;
	private final TextView labelText;
	/**
	 * 56dp in pixels, e.g. 112 at density 2; the header height at which letting go refreshes.
	 */
	private final int refreshHeight;
	private final int touchSlop;
	private Mode mode = Mode.PULL_FROM_START;
	private boolean pullLoadEnabled = true;
	/**
	 * When false, touches during a refresh are taken and swallowed so the content cannot scroll.
	 */
	private boolean scrollingWhileRefreshing = true;
	private boolean refreshing;
	private boolean dragging;
	private float downY;
	private OnRefreshListener<T> refreshListener;
	private OnRefreshListener2<T> refreshListener2;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = new LinearLayout(context);
		headerView.setOrientation(VERTICAL);
		headerView.setGravity(Gravity.CENTER);
		stateText = new TextView(context);
		labelText = new TextView(context);
		labelText.setVisibility(GONE);
		headerView.addView(stateText);
		headerView.addView(labelText);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// Called from this constructor, so a subclass's own fields are not yet initialized inside
		// createRefreshableView.
		refreshableView = createRefreshableView(context, attrs);
		// Zero height with weight 1 lets the content fill what the header leaves.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** The view's content is scrolled to its very top. */
	protected abstract boolean isReadyForPullStart();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setPullLoadEnabled(boolean enabled) {
		this.pullLoadEnabled = enabled;
	}

	public boolean isPullLoadEnabled() {
		return pullLoadEnabled;
	}

	public void setScrollingWhileRefreshingEnabled(boolean enabled) {
		this.scrollingWhileRefreshing = enabled;
	}

	public void setLastUpdatedLabel(CharSequence label) {
		// A null label hides the line instead of showing the prefix with "null".
		labelText.setText("最后更新: " + label);
		labelText.setVisibility(label == null ? GONE : VISIBLE);
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.refreshListener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.refreshListener2 = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void onRefreshComplete() {
		refreshing = false;
		setHeaderHeight(0);
	}

	/** Asks the listener for the next page, as a pull up would. */
	protected void onReachEnd() {
		// Page requests go only to an OnRefreshListener2; a plain OnRefreshListener receives
		// refreshes alone.
		if (pullLoadEnabled && !refreshing && mode != Mode.DISABLED && refreshListener2 != null) {
			refreshListener2.onPullUpToRefresh(this);
		}
	}

	private void setHeaderHeight(int height) {
		LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
		// Dragging back above the start gives a negative height, clamped to 0.
		lp.height = Math.max(0, height);
		headerView.setLayoutParams(lp);
		if (refreshing) {
			stateText.setText("正在刷新...");
		} else {
			// Uses the same threshold as the release check, so the prompt changes from "pull down"
			// to "release" exactly where letting go starts a refresh.
			stateText.setText(height >= refreshHeight ? "松开刷新" : "下拉刷新");
		}
	}

	private void startRefresh() {
		refreshing = true;
		setHeaderHeight(refreshHeight);
		// An OnRefreshListener wins; OnRefreshListener2 is told only when no OnRefreshListener is
		// set.
		if (refreshListener != null) {
			refreshListener.onRefresh(this);
		} else if (refreshListener2 != null) {
			refreshListener2.onPullDownToRefresh(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing) {
			// Returning true keeps the whole gesture here, where onTouchEvent swallows it.
			return !scrollingWhileRefreshing;
		}
		if (mode == Mode.DISABLED) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Once this returns true the child gets a cancel and later events come to
			// onTouchEvent, with downY still from the down event.
			if (event.getY() - downY > touchSlop && isReadyForPullStart()) {
				dragging = true;
			}
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing) {
			return !scrollingWhileRefreshing;
		}
		if (mode == Mode.DISABLED) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Reached when no child took the touch, e.g. over an empty list.
			downY = event.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && event.getY() - downY > touchSlop && isReadyForPullStart()) {
				dragging = true;
			}
			if (dragging) {
				// Half the finger travel: a 250px drag opens the header to 125px.
				setHeaderHeight((int) ((event.getY() - downY) / 2));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// With refreshHeight 112, releasing after 250px (half 125) refreshes, while after
			// 200px (half 100) the header just closes; a cancel counts as a release.
			if (dragging && (event.getY() - downY) / 2 >= refreshHeight) {
				dragging = false;
				startRefresh();
			} else {
				dragging = false;
				setHeaderHeight(0);
			}
			return true;
		default:
			return true;
		}
	}
}
