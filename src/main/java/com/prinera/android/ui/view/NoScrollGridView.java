package com.prinera.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * GridView meant to sit inside a scrolling parent. When scrollable is false, touches still reach
 * GridView but are reported as unconsumed.
 */
public class NoScrollGridView extends GridView
{
  private boolean scrollable = true;

  public NoScrollGridView(Context paramContext)
  {
    super(paramContext);
  }

  public NoScrollGridView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public NoScrollGridView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  protected void onMeasure(int paramInt1, int paramInt2)
  {
    // AT_MOST with the largest size a spec can carry (2^30-1), so the grid measures every row
    // instead of scrolling.
    super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
  }

  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
  {
    if (this.scrollable)
      return super.onInterceptTouchEvent(paramMotionEvent);
    super.onInterceptTouchEvent(paramMotionEvent);
    return false;
  }

  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    if (this.scrollable)
      return super.onTouchEvent(paramMotionEvent);
    super.onTouchEvent(paramMotionEvent);
    return false;
  }
}
