/*
 * Draws one dot per page of the attached ViewFlow, or three dots when none is attached, then draws
 * the selected dot over the dot at currentIndex. Dot centres are three radii apart. ViewFlow
 * attaches itself through setViewFlow and reports selections through setCurrentIndex, and each
 * call triggers a redraw. onMeasure sizes the view to fit exactly the row of dots unless the
 * parent fixes the size.
 */
package com.prinera.android.common.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.prinera.android.ResourceIds;

public class CircleFlowIndicator extends View implements FlowIndicator {

	private ViewFlow viewFlow;
	/**
	 * The radius is in pixels: 4 when built in code, and 7 when inflated without the attribute.
	 */
	private int dotRadius = 4;
	private final Paint normalPaint = new Paint(
			Paint.ANTI_ALIAS_FLAG);
	private final Paint selectedPaint = new Paint(
			Paint.ANTI_ALIAS_FLAG);
	private int currentIndex = 0;
	private int flowWidth = 0;

	public CircleFlowIndicator(final Context context) {
		super(context);
		setColors(0xFF00C0FF, Color.WHITE);
	}

	public CircleFlowIndicator(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);

		final TypedArray typedArray = context.obtainStyledAttributes(attrs,
				ResourceIds.StyleableIds.circleFlowIndicator);

		// Indices 0, 1 and 2 are positions in the styleable array: selected colour, unselected
		// colour and radius.
		final int selectedColor = typedArray
				.getColor(0, 0xFF00C0FF);
		final int unselectedColor = typedArray.getColor(1,
				Color.WHITE);
		dotRadius = typedArray.getInt(2, 7);

		setColors(selectedColor, unselectedColor);
	}

	private void setColors(final int selectedColor, final int unselectedColor) {
		normalPaint.setStyle(Paint.Style.FILL);
		normalPaint.setColor(unselectedColor);

		selectedPaint.setStyle(Paint.Style.FILL);
		selectedPaint.setColor(selectedColor);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		final int count = viewFlow != null ? viewFlow.getPageCount() : 3;
		float x = 0;
		for (int i = 0; i < count; ++i) {
			// With radius 4 and no padding, the centres fall at 4, 16 and 28.
			x = getPaddingLeft() + dotRadius
					+ (dotRadius * 2 + dotRadius) * i;
			canvas.drawCircle(x, getPaddingTop() + dotRadius, dotRadius,
					normalPaint);
		}
		// flowWidth is 0 while the ViewFlow has not been laid out; in that case the selected dot
		// is drawn on the first position whatever the index.
		x = getPaddingLeft()
				+ dotRadius
				+ (flowWidth != 0 ? currentIndex
						* (dotRadius * 2 + dotRadius) : 0);
		canvas.drawCircle(x, getPaddingTop() + dotRadius, dotRadius,
				selectedPaint);
	}

	@Override
	public final void setViewFlow(final ViewFlow view) {
		viewFlow = view;
		// getWidth is 0 before layout, which is why setCurrentIndex reads it again.
		flowWidth = viewFlow.getWidth();
		invalidate();
	}

	@Override
	public final void setCurrentIndex(final int index) {
		currentIndex = index;
		flowWidth = viewFlow.getWidth();
		invalidate();
		requestLayout();
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {

		int desiredWidth = 0;
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY) {
			desiredWidth = widthSize;
		} else {
			final int count = viewFlow != null ? viewFlow.getPageCount() : 3;
			// Width is count diameters plus one radius of gap between dots, plus 1. For radius 4
			// and 3 pages: 24 + 8 + 1 = 33, which reaches just past the last dot's right edge at
			// 32.
			desiredWidth = getPaddingLeft() + getPaddingRight() + (2 * dotRadius)
					* count + dotRadius * (count - 1) + 1;
			if (widthMode == MeasureSpec.AT_MOST) {
				desiredWidth = Math.min(desiredWidth, widthSize);
			}
		}

		int desiredHeight = 0;
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY) {
			desiredHeight = heightSize;
		} else {
			// Height is one diameter plus 1; for radius 4 that is 9 plus padding.
			desiredHeight = getPaddingTop() + getPaddingBottom() + dotRadius * 2
					+ 1;
			if (heightMode == MeasureSpec.AT_MOST) {
				desiredHeight = Math.min(desiredHeight, heightSize);
			}
		}

		setMeasuredDimension(desiredWidth, desiredHeight);
	}
}
