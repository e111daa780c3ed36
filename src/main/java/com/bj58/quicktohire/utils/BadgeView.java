/*
 * Draws a small red rounded count over another view. The constructor styles the text, hides it,
 * then attachTo swaps the target for a new FrameLayout at the same index and with the same layout
 * params, putting the target and the badge inside it. applyPosition turns the position constant
 * into a gravity on the badge's frame params; show() and hide() only toggle visibility.
 */
package com.bj58.quicktohire.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count shown over a corner of another view. The target is moved into a FrameLayout
 * that takes its place in the parent, and the badge sits in that frame, hidden until show().
 */
public class BadgeView extends TextView {

    /**
     * Accepted by setBadgePosition; any other value falls to the default branch and places the
     * badge top right.
     */
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;

    /**
     * Corner radius and padding are given in dp and converted with dip(); the badge stays GONE
     * until show() is called.
     */
    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        int padding = dip(4);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dip(8));
        setBackgroundDrawable(background);
        setVisibility(View.GONE);
        attachTo(target);
    }

    /**
     * If the target has no ViewGroup parent, the frame is built but not added anywhere, so the
     * badge only appears once that frame is placed by other code.
     */
    private void attachTo(View target) {
        ViewParent parent = target.getParent();
        FrameLayout frame = new FrameLayout(getContext());
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // The target must leave its old parent before it can be added to the frame, since
            // Android throws when adding a view that already has a parent.
            group.removeView(target);
            group.addView(frame, index, params);
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Added after the target, so the badge is drawn above it.
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        applyPosition();
    }

    public void setBadgePosition(int position) {
        badgePosition = position;
        applyPosition();
    }

    public int getBadgePosition() {
        return badgePosition;
    }

    private void applyPosition() {
        // Null before the badge is in the frame; once addView has run, the params are
        // FrameLayout.LayoutParams and the cast holds.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        if (params == null) {
            return;
        }
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            default:
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        setLayoutParams(params);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Converts dp to pixels at the screen density and truncates; 4 dp at density 2.0 gives 8 px,
     * and at 1.5 gives 6.
     */
    private int dip(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
