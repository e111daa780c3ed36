/*
 * A TextView that centers its left compound drawable and text together as one block. Before
 * drawing, it adds the text width, the drawable's intrinsic width and the drawable padding, then
 * shifts the canvas right by half of the width that remains. For example, a 300-pixel view with
 * 100-pixel text, a 24-pixel drawable and 8 padding gives a 132-pixel body and an 84-pixel shift.
 */
package com.bj58.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {
	public DrawableCenterTextView(Context context) {
		super(context);
	}

	public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public DrawableCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] drawables = this.getCompoundDrawables();
		if (null != drawables) {
			// Only the left drawable is checked; with no left drawable the view draws as a normal
			// TextView.
			Drawable leftDrawable = drawables[0];
			if (null != leftDrawable) {
				float textWidth = this.getPaint().measureText(this.getText().toString());
				int drawablePadding = this.getCompoundDrawablePadding();
				int drawableWidth = 0;
				drawableWidth = leftDrawable.getIntrinsicWidth();
				float bodyWidth = textWidth + drawableWidth + drawablePadding;
				// The shift is added to wherever TextView would draw the content, so the block
				// only ends up centered when that content starts at the left edge.
				canvas.translate((this.getWidth() - bodyWidth) / 2, 0);
			}
		}
		super.onDraw(canvas);
	}
}
