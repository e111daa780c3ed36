/*
 * Draws the theme's list divider between items of a RecyclerView laid out by a
 * LinearLayoutManager. getItemOffsets reserves a strip after each item, below it when vertical and
 * to its right when horizontal, and onDraw paints the divider for each child. With any other
 * layout manager, or a theme without a divider, both do nothing and items get no extra spacing.
 */
package com.bj58.quicktohire.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    public DividerItemDecoration(Context context) {
        // Reads only android.R.attr.listDivider from the context's theme; recycling the TypedArray
        // afterwards returns it to the shared pool.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        if (a != null) {
            divider = a.getDrawable(0);
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm != null && divider != null && lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            if (LinearLayoutManager.VERTICAL == llm.getOrientation()) {
                drawVertical(c, parent);
            } else if (llm.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                drawHorizontal(c, parent);
            }
        }
    }

    /**
     * Each divider spans the parent's width inside its padding and starts just under the child's
     * bottom margin. A child ending at 100 px with a 4 px bottom margin and a 2 px divider gets
     * bounds from 104 to 106.
     */
    private void drawVertical(final Canvas canvas, final RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView view = new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Mirrors drawVertical across the axis: the divider spans the parent's height inside its
     * padding and begins just after the child's right margin.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

    }

    /**
     * Every item, the last one included, gets the strip.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm != null && divider != null && lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            if (LinearLayoutManager.VERTICAL == llm.getOrientation()) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else if (llm.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }
    }
}
