package com.prinera.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that stops intercepting once a gesture has moved more horizontally than vertically,
 * so horizontally scrolling children keep the touch.
 */
public class ScrollViewExtend extends ScrollView
{
  private float lastX;
  private float lastY;
  private float totalDx;
  private float totalDy;

  public ScrollViewExtend(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public ScrollViewExtend(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    // Action 0 is ACTION_DOWN: the gesture's accumulated movement starts again from here.
    case 0:
      this.totalDy = 0.0F;
      this.totalDx = 0.0F;
      this.lastX = paramMotionEvent.getX();
      this.lastY = paramMotionEvent.getY();
      break;
    case 2:
      float f1 = paramMotionEvent.getX();
      float f2 = paramMotionEvent.getY();
      // Absolute distances are summed, so a back-and-forth movement still adds up rather than
      // cancelling out.
      this.totalDx += Math.abs(f1 - this.lastX);
      this.totalDy += Math.abs(f2 - this.lastY);
      this.lastX = f1;
      this.lastY = f2;
      // Let horizontal gestures pass through to the children
      if (this.totalDx > this.totalDy)
        return false;
      break;
    default:
      break;
    }
    return super.onInterceptTouchEvent(paramMotionEvent);
  }
}
