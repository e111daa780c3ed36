package com.bj58.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Plain ListView used by the picture picker and pager layouts.
 */
public class IMListView extends ListView {
    public IMListView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one layout inflation calls; without it inflation from
     * XML fails.
     */
    public IMListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
