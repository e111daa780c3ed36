/*
 * Zooming is handled by a ZoomAttacher made for each view; tap listeners and the scale are passed
 * through to it. After each new image, and after each change of frame, the attacher's update is
 * called so it works from the current picture and size.
 */
package com.bj58.quicktohire.view.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bj58.common.component.ZoomAttacher;

/**
 * ImageView for a full-screen picture that can be pinched, dragged and double-tapped to zoom.
 */
public class PhotoView extends ImageView {
    /**
     * Created in init, so it is set before any public method can run.
     */
    private ZoomAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        init();
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        attacher = new ZoomAttacher(this);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    public void setOnPhotoTapListener(ZoomAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    public float getScale() {
        return attacher.getScale();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor can set an image, as from android:src, before init runs, while
        // attacher is still null.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // update runs only when the frame really changed.
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }
}
