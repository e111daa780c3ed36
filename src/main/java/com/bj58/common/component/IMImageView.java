package com.bj58.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plain ImageView used by the picture picker and pager layouts.
 */
public class IMImageView extends ImageView {
    public IMImageView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one layout inflation calls; without it inflation from
     * XML fails.
     */
    public IMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
