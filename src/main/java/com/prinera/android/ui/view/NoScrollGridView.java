/*
 * A grid that measures itself tall enough for all its rows instead of scrolling within a fixed
 * height.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView
{
  private boolean scrollable = true;

  public NoScrollGridView(Context context)
  {
    super(context);
  }

  public NoScrollGridView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public NoScrollGridView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Replaces the parent's height limit with AT_MOST and a very large size, so the grid measures
    // every row and reports their full height.
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
  }

  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    // While scrollable is false, the grid still sees each event but reports it as neither
    // intercepted nor handled.
    if (this.scrollable)
      return super.onInterceptTouchEvent(event);
    super.onInterceptTouchEvent(event);
    return false;
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    if (this.scrollable)
      return super.onTouchEvent(event);
    super.onTouchEvent(event);
    return false;
  }
}
