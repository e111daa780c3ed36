/*
 * A Gallery subclass that shows banner pages. In every constructor it registers itself as the
 * Gallery's own selection listener. It overrides setOnItemSelectedListener to store an outside
 * listener instead, so it sees every selection first and then forwards it. Selected positions are
 * reduced modulo pageCount before reaching the indicator and the page listener. A fling becomes a
 * single arrow-key press, so a swipe moves one item instead of scrolling freely.
 */
package com.prinera.android.common.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

public class ViewFlow extends Gallery implements AdapterView.OnItemSelectedListener {
	private FlowIndicator indicator;
	private TouchListener touchListener;
	private PageSelectionListener pageListener;
	private int pageCount;
	private OnItemSelectedListener userSelectedListener;

	public ViewFlow(final Context context) {
		super(context);
		// super is needed because the override below only stores the listener and would leave the
		// Gallery without this one.
		super.setOnItemSelectedListener(this);
	}

	public ViewFlow(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		super.setOnItemSelectedListener(this);
	}

	public ViewFlow(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		super.setOnItemSelectedListener(this);
	}

	@Override
	public void setOnItemSelectedListener(
			final OnItemSelectedListener listener) {
		// The Gallery keeps this object as its listener; the outside one is called from
		// onItemSelected.
		userSelectedListener = listener;
	}

	public final void setIndicator(final FlowIndicator flowIndicator) {
		indicator = flowIndicator;
		// Hands itself to the indicator so the indicator can read the page count and width.
		indicator.setViewFlow(this);
	}

	public static void reset() {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int kEvent;
		// A finger moving right becomes a left-arrow press, which goes to the previous item; a
		// move left goes to the next item.
		if (e2.getX() > e1.getX()) {
			kEvent = KeyEvent.KEYCODE_DPAD_LEFT;
			if (pageListener != null) {
			}
		} else {
			kEvent = KeyEvent.KEYCODE_DPAD_RIGHT;
			if (pageListener != null) {
			}
		}
		onKeyDown(kEvent, null);
		// Returning true consumes the fling, so the Gallery does not also run its own momentum
		// scroll.
		return true;
	}

	public final void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public final int getPageCount() {
		return pageCount;
	}

	public interface TouchListener {
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (userSelectedListener != null) {
			userSelectedListener.onItemSelected(parent, view, position, id);
		}
		// With pageCount 3, position 7 maps to 1. A count of 0 maps to 0, which avoids a modulo by
		// zero.
		int kSelectPos = pageCount == 0 ? 0 : position % pageCount;
		if (indicator != null) {
			indicator.setCurrentIndex(kSelectPos);
		}
		if (pageListener != null) {
			pageListener.onPageSelected(kSelectPos);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		if (userSelectedListener != null) {
			userSelectedListener.onNothingSelected(parent);
		}
	}

	public interface PageSelectionListener {
		/**
		 * 当页面被切换的时候
		 * 
		 * @param index 新显示的页面
		 */
		void onPageSelected(int index);
	}

	/**
	 * 设置页面切换监听
	 * 
	 * @param listener
	 *            页面切换监听类
	 */
	public final void setPageListener(final PageSelectionListener listener) {
		pageListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (touchListener != null) {
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (touchListener != null) {
			}
			break;
		}
		// The Gallery always does the actual touch handling.
		return super.onTouchEvent(ev);
	}
}
