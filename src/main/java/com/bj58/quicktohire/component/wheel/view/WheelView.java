/*
 * Draws a vertical picker. rebuildItems keeps an off-screen LinearLayout of views for the items
 * around currentItem. onDraw translates the canvas so the current item sits centred between two
 * lines, shifted by scrollOffset. Touches go to a FlingScroller built with a WheelScrollListener.
 * doScroll turns pixel deltas into setCurrentItem calls and keeps the remainder in scrollOffset.
 * setViewAdapter registers dataObserver on the adapter and, like data changes, goes through
 * updateItems.
 */
package com.bj58.quicktohire.component.wheel.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.bj58.quicktohire.component.wheel.adapters.AbstractWheelAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件: shows visibleItems items of its adapter in a column with the current item in the
 * middle between two lines; dragging or flinging turns it, and it always stops on an item.
 */
public class WheelView extends View {
    /**
     * This fallback is used until an item has been laid out; at density 2 it gives 80 px.
     */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private AbstractWheelAdapter viewAdapter;
    private int currentItem = 0;
    /**
     * Sets the preferred height (visibleItems times the item height) and how many item views are
     * built.
     */
    private int visibleItems = 5;
    /**
     * Cached once a laid-out child reports a height; 0 means not yet known. Nothing here resets
     * it, not even updateItems(true).
     */
    private int itemHeight = 0;
    /** Pixels the items are moved off their resting place by a scroll not yet turned into items. */
    int scrollOffset;
    boolean isScrolling;
    FlingScroller flingScroller;
    private LinearLayout itemsLayout;
    /**
     * The adapter index of itemsLayout's first child; it can be negative near the top of the list.
     */
    private int firstItem;
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
    private final DataSetObserver dataObserver = new WheelDataObserver(this);

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        flingScroller = new FlingScroller(context, new WheelScrollListener(this));
        linePaint.setColor(Color.parseColor("#dddddd"));
        // The line is density pixels thick, and never thinner than 1 px.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public AbstractWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        // The old adapter is unregistered before the swap, so its later changes no longer reach
        // this wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Passing true drops the old layout and offset, so views inflated by the previous adapter
        // are not reused; currentItem is kept, clamped to the new count.
        updateItems(true);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index, clamped to the adapter's items, telling the changing listeners. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // With no items, currentItem stays as it is and no listener is called.
        if (count == 0) {
            return;
        }
        // With 10 items, an index of 12 becomes 9 and an index of -3 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners run before the rebuild, so they already see the new getCurrentItem while
            // the layout still shows the old rows.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            rebuildItems();
            invalidate();
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    void startScrolling() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    void stopScrolling() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    /** Rebuilds the item views after the adapter's data changed. */
    void updateItems(boolean invalidated) {
        if (invalidated) {
            itemsLayout = null;
            scrollOffset = 0;
        }
        int count = getItemsCount();
        // When the data shrinks, currentItem is clamped here without calling the changing
        // listeners.
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        rebuildItems();
        requestLayout();
        invalidate();
    }

    /**
     * Adds delta pixels to the scroll; every whole item height (rounded to the nearest item) moves
     * the current item, down the list for an upward scroll, stopping at the first and last item.
     */
    void doScroll(int delta) {
        scrollOffset += delta;
        int height = getItemHeight();
        // The offset is rounded to whole items, with truncation toward zero. With a height of 80:
        // offset 130 gives (130+40)/80 = 2, offset 30 gives 0, and offset -50 gives -90/80 = -1.
        int count = scrollOffset > 0 ? (scrollOffset + height / 2) / height : (scrollOffset - height / 2) / height;
        // A positive offset moves to earlier items: current 5 with count 2 gives pos 3.
        int pos = currentItem - count;
        int itemsCount = getItemsCount();
        // At either end, count becomes the items actually moved, so the rest stays in
        // scrollOffset. With current 1, offset 130 and height 80, count becomes 1 and pos 0,
        // leaving 130 - 80 = 50 px of pull past the first item.
        if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemsCount) {
            count = currentItem - itemsCount + 1;
            pos = itemsCount - 1;
        }
        int offset = scrollOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        // Removing the moved items' pixels keeps the drawn position steady across the item change:
        // 130 - 2 × 80 = -30.
        scrollOffset = offset - count * height;
        invalidate();
    }

    int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        // The height is learnt from the first child once a layout pass has given it a size.
        if (itemsLayout != null && itemsLayout.getChildCount() > 0 && itemsLayout.getChildAt(0).getHeight() > 0) {
            itemHeight = itemsLayout.getChildAt(0).getHeight();
            return itemHeight;
        }
        // This value is not cached, so it is worked out again until a child has a height.
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    private void rebuildItems() {
        if (viewAdapter == null) {
            itemsLayout = null;
            return;
        }
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        // With visibleItems 5, half is 3, so indexes currentItem-3 to currentItem+3 are built.
        // That is seven rows: one past the visible five at each end, for rows scrolled partly into
        // view.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        int last = currentItem + half;
        int childIndex = 0;
        for (int i = firstItem; i <= last; i++) {
            View cached = childIndex < itemsLayout.getChildCount() ? itemsLayout.getChildAt(childIndex) : null;
            // An index outside the data gets a placeholder: the cached child, or a freshly built
            // item 0, made INVISIBLE. It keeps its row height so the current item stays at the
            // same row.
            View view = i >= 0 && i < getItemsCount() ? viewAdapter.getItemView(i, cached, itemsLayout) : null;
            if (view == null) {
                view = cached != null ? cached : viewAdapter.getItemView(0, null, itemsLayout);
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
            } else {
                view.setVisibility(View.VISIBLE);
            }
            // The child is replaced only when the adapter returned a different view from the
            // cached one.
            if (view != null && view != cached) {
                if (cached != null) {
                    itemsLayout.removeViewAt(childIndex);
                }
                itemsLayout.addView(view, childIndex);
            }
            childIndex++;
        }
        // Extra children are left over when visibleItems shrinks and are trimmed here.
        while (itemsLayout.getChildCount() > childIndex) {
            itemsLayout.removeViewAt(itemsLayout.getChildCount() - 1);
        }
        layoutItems(getWidth());
    }

    private void layoutItems(int width) {
        if (itemsLayout == null || width <= 0) {
            return;
        }
        // itemsLayout never gets a parent, so measuring and laying it out by hand is what gives
        // its rows the sizes that getItemHeight and onDraw use. The width is the content width
        // exactly; the height is unspecified, so all rows get their full height.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The first measure pass builds the items when no layout exists yet.
        if (itemsLayout == null) {
            rebuildItems();
        }
        layoutItems(width);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // With an 80 px item height and 5 visible items this is 400 plus padding, capped by an
            // AT_MOST size.
            height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutItems(w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getItemHeight();
        int center = getHeight() / 2;
        if (itemsLayout != null) {
            canvas.save();
            // currentItem - firstItem is always half. With height 80, half 3 and a view 400 tall,
            // top = 240 + 40 - 200 = 80, so the current row at 240 to 320 is drawn at 160 to 240,
            // centred on 200.
            int top = (currentItem - firstItem) * height + height / 2 - center;
            canvas.translate(getPaddingLeft(), -top + scrollOffset);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        // The two lines at center ± height/2 (160 and 240 in that example) frame the current row.
        canvas.drawLine(0, center - height / 2, getWidth(), center - height / 2, linePaint);
        canvas.drawLine(0, center + height / 2, getWidth(), center + height / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            // When the wheel is disabled or has no adapter, touches are consumed without
            // scrolling.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // During a move the parent is told not to intercept, so an outer scroller cannot take
            // over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // FlingScroller.onTouchEvent always returns true, so the wheel keeps receiving the whole
        // gesture.
        return flingScroller.onTouchEvent(event);
    }
}
