/*
 * Draws the image drawable and then cuts it to a mask bitmap that subclasses supply through
 * createMask, so the view shows the picture only where the mask is opaque.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView {
	private static final Xfermode xfermode = new PorterDuffXfermode(
			PorterDuff.Mode.DST_IN);
	private Bitmap maskBitmap;
	private Paint paint;

	public MaskedImage(Context context)
	{
		super(context);
	}

	public MaskedImage(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MaskedImage(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public abstract Bitmap createMask();

	/**
	 * Skips the superclass drawing: the drawable is stretched to the full view size from 0,0, so
	 * padding and scale type don't apply. The mask is built on first draw and again only if it has
	 * been recycled, and DST_IN keeps each drawable pixel scaled by the mask's alpha at the same
	 * spot.
	 */
	protected void onDraw(Canvas canvas)
	{
		Drawable drawable = getDrawable();
		if (drawable == null)
			return;
		try {
			if (this.paint == null) {
				this.paint = new Paint();
				this.paint.setFilterBitmap(false);
				this.paint.setXfermode(xfermode);
			}
			// All layer state is saved. Drawing into a separate layer lets DST_IN cut only
			// this view's pixels and not what is already on the canvas.
			int i = canvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(),
					null, Canvas.ALL_SAVE_FLAG);
			drawable.setBounds(0, 0, getWidth(), getHeight());
			drawable.draw(canvas);
			if ((this.maskBitmap == null) || (this.maskBitmap.isRecycled()))
				this.maskBitmap = createMask();
			canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.paint);
			// Restoring to the saved count composites the masked layer back onto the view's
			// canvas.
			canvas.restoreToCount(i);
		} catch (Exception localException) {
			StringBuilder localStringBuilder = new StringBuilder(
					"Attempting to draw with recycled bitmap. View ID = ");
			System.out.println("localStringBuilder==" + localStringBuilder);
		}
	}
}
