/*
 * Draws a picker wheel straight onto a canvas: currentItem sits in the middle row with neighbours
 * above and below, shifted by the drag offset. Touch moves accumulate in offset; each whole item
 * height passed moves currentItem through setCurrentItem, which wraps or clamps and tells the
 * listeners, and on release the remainder is rounded to the nearest item and cleared. The view
 * asks for visibleItems rows of getItemHeight().
 */
package com.prinera.android.ui.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the current item sits in the middle row, dragging scrolls and the nearest item
 * snaps into the middle when the finger lifts.
 */
public class WheelView extends View {

	private WheelAdapter adapter;
	private int currentItem;
	private int visibleItems = 5;
	private boolean cyclic;
	private boolean drawShadows = true;
	private String label;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private float lastY;
	/**
	 * Pixels the rows are drawn below their rest place; after each move its size stays under one
	 * item height, and a release sets it to 0.
	 */
	private float offset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.parseColor("#dddddd"));
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// Shrinking the item list clamps the current item to the last, without telling listeners.
		if (getItemsCount() > 0 && currentItem >= getItemsCount()) {
			currentItem = getItemsCount() - 1;
		}
		invalidate();
	}

	public void setViewAdapter(WheelAdapter adapter) {
		setAdapter(adapter);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to the item (wrapped when cyclic, else clamped) and tells the listeners. */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (cyclic) {
			// Wraps negatives too: with 5 items, -1 gives 4 and 7 gives 2.
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(count - 1, index));
		}
		// Listeners hear only real changes; a clamped move at an end reports nothing.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
		}
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public void setVisibleItems(int count) {
		this.visibleItems = count;
		requestLayout();
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public void setDrawShadows(boolean drawShadows) {
		this.drawShadows = drawShadows;
		invalidate();
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int getItemHeight() {
		// Row height is 2.2 text sizes, e.g. 18sp at scale 2 is 36px, giving 79px rows.
		return (int) (textPaint.getTextSize() * 2.2f);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Five rows of 79px plus padding ask for 395px, which resolveSize limits by the parent's
		// spec.
		int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getItemsCount();
		int itemHeight = getItemHeight();
		float centerY = getHeight() / 2f;
		float x = getWidth() / 2f;
		// One row beyond each visible edge is drawn so rows sliding in during a drag appear: 5
		// visible items give i from -3 to 3.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			// With no items the else branch skips every row, so the adapter is never asked.
			if (cyclic && count > 0) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			float y = centerY + i * itemHeight + offset;
			String text = adapter.getItem(index);
			if (i == 0 && label != null) {
				text = text + label;
			}
			textPaint.setColor(i == 0 || !drawShadows ? Color.parseColor("#333333") : Color.parseColor("#aaaaaa"));
			// Subtracting half of descent plus ascent centers the glyphs on y.
			canvas.drawText(text == null ? "" : text, x, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
		}
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			offset += event.getY() - lastY;
			lastY = event.getY();
			// The cast truncates toward zero: with 80px rows an offset of 170 moves back two items
			// and leaves 10; dragging down shows earlier items.
			int steps = (int) (offset / getItemHeight());
			if (steps != 0) {
				offset -= steps * getItemHeight();
				setCurrentItem(currentItem - steps);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On release an offset of 45 of 80 rounds to one more step back, while 30 rounds to
			// none; either way the rows snap to rest.
			int step = Math.round(offset / getItemHeight());
			offset = 0;
			if (step != 0) {
				setCurrentItem(currentItem - step);
			}
			invalidate();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
