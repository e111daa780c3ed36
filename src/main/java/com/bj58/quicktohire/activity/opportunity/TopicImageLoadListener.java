/*
 * Image-loader target that wraps the topic's paper layout. A loaded picture is painted as that
 * layout's background, not set as image content. The loader picks one setter depending on whether
 * it delivers a drawable or a bitmap.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.imageaware.ViewAware;

/**
 * Target of the topic's second picture: it becomes the background of the topic's paper layout.
 */
class TopicImageLoadListener extends ViewAware {

    TopicImageLoadListener(TopicDetailActivity activity) {
        super(activity.paperLayout);
    }

    @Override
    protected void setImageDrawableInto(Drawable drawable, View view) {
        view.setBackgroundDrawable(drawable);
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
    }
}
