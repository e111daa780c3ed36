/*
 * Gives MaskedImage a mask made of an anti-aliased black oval that fills the view's current
 * bounds, so the shape is a circle only when the view is square.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircleImageView extends MaskedImage {
	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final Bitmap createMask() {
		int w = getWidth();
		int h = getHeight();
		// An ARGB_8888 bitmap starts fully transparent, leaving the corners outside the oval
		// clear; createBitmap rejects a zero width or height, so this needs a view that has been
		// laid out.
		Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(mask);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		float cx = w;
		float cy = h;
		c.drawOval(new RectF(0, 0, cx, cy), paint);
		return mask;
	}
}
