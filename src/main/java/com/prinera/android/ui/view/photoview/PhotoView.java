/*
 * An ImageView that hands its scale type and long-click handling to a PhotoAttacher. The view
 * itself stays on MATRIX, while the scale type callers ask for is kept by the attacher. Each image
 * setter calls the attacher's update after the new content is in place, and the attacher is
 * cleaned up when the view leaves its window.
 */
package com.prinera.android.ui.view.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class PhotoView extends ImageView implements Zoomable {
    private final PhotoAttacher attacher;
    private ScaleType pendingScaleType;

    public PhotoView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // The superclass call bypasses this class's override, so the base ImageView stays on
        // MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        attacher = new PhotoAttacher(this);

        // The superclass constructor can call setScaleType, for example for an XML scaleType
        // attribute, before attacher is assigned. That value is parked in pendingScaleType and
        // replayed here. The field has no initializer, so it survives the super call.
        if (pendingScaleType != null) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    @Override
    public ScaleType getScaleType() {
        return attacher.getScaleType();
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);

        // attacher is null while the ImageView constructor runs, and an XML source can set a
        // drawable then, so the guard skips update in that case.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);

        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(final Uri uri) {
        super.setImageURI(uri);

        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setOnLongClickListener(final View.OnLongClickListener listener) {
        // The listener goes to the attacher and is never registered on the view itself.
        attacher.setOnLongClickListener(listener);
    }

    @Override
    public void setScaleType(final ScaleType scaleType) {
        if (attacher != null) {
            attacher.setScaleType(scaleType);
        } else {
            pendingScaleType = scaleType;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The attacher is cleaned up before the superclass detach runs.
        attacher.cleanup();
        super.onDetachedFromWindow();
    }
}
