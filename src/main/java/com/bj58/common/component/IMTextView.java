package com.bj58.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Plain TextView used by the picture picker and pager layouts.
 */
public class IMTextView extends TextView {
    public IMTextView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one layout inflation calls; without it inflation from
     * XML fails.
     */
    public IMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
