package com.prinera.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills the background and, when progress is nonzero, draws a rectangle from the left edge whose
 * width is the progress's share of max.
 */
public class ProgressButton extends View
{
	/**
	 * These are ARGB values that include alpha, so both fills are translucent.
	 */
	private int backgroundColor = -2004383865;
	private Paint paint;
	public int progress;
	private int progressColor = -2013220887;
	private int max = 1;

	public ProgressButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaint();
	}

	public ProgressButton(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint()
	{
		this.paint = new Paint();
		this.paint.setColor(-16777216);
	}

	protected void onDraw(Canvas canvas)
	{
		canvas.drawColor(this.backgroundColor);
		super.onDraw(canvas);
		if (this.progress != 0) {
			this.paint.setColor(this.progressColor);
			// Width is view width × progress / max, using integer arithmetic. For example, a width
			// of 200, max 4 and progress 1 gives 50.
			canvas.drawRect(0.0F, 0.0F, (getRight() - getLeft()) * this.progress
					/ this.max, getBottom() - getTop(), this.paint);
		}
	}
}
