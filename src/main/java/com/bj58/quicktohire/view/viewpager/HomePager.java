package com.bj58.quicktohire.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that remembers which view its adapter built for each position, so a page can be
 * removed by position.
 */
public class HomePager extends ViewPager {
    private final Map<Integer, View> pageViews = new HashMap<Integer, View>();

    public HomePager(Context context) {
        super(context);
    }

    public HomePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        // One view per position; a second put for the same position replaces the first. Entries
        // are never removed here.
        pageViews.put(position, view);
    }

    public View getViewForPosition(int position) {
        // Null when no view was recorded for the position.
        return pageViews.get(position);
    }
}
