package com.prinera.android.ui.view.photoview;

import android.widget.ImageView;

/**
 * An image view whose picture the user can zoom; the scale type says how it fits at zoom 1.
 */
public interface Zoomable {
	ImageView.ScaleType getScaleType();

	void setScaleType(ImageView.ScaleType scaleType);
}
