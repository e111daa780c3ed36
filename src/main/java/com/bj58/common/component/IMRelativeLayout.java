/*
 * Adds no behaviour: each of the three constructors passes its arguments unchanged to
 * RelativeLayout, which lets XML layouts name the class with or without a default style.
 */
package com.bj58.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Plain RelativeLayout used by the picture picker and pager layouts.
 */
public class IMRelativeLayout extends RelativeLayout {
    public IMRelativeLayout(Context context) {
        super(context);
    }

    public IMRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
