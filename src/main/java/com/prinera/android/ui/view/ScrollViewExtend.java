/*
 * A scroll view that leaves mostly sideways drags to its children by refusing to intercept them,
 * judged by the distance moved along each axis since the finger went down.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView
{
  private float lastX;
  private float lastY;
  private float totalDx;
  private float totalDy;

  public ScrollViewExtend(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public ScrollViewExtend(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    switch (event.getAction())
    {
    // The gesture's accumulated movement starts again from here.
    case MotionEvent.ACTION_DOWN:
      this.totalDy = 0.0F;
      this.totalDx = 0.0F;
      this.lastX = event.getX();
      this.lastY = event.getY();
      break;
    case MotionEvent.ACTION_MOVE:
      float x = event.getX();
      float y = event.getY();
      // Absolute steps are summed, so back-and-forth motion still counts; moves of (5, 2) then (3,
      // 4) total 8 across and 6 down, and the scroll view stops intercepting.
      this.totalDx += Math.abs(x - this.lastX);
      this.totalDy += Math.abs(y - this.lastY);
      this.lastX = x;
      this.lastY = y;
      // Let horizontal gestures pass through to the children
      if (this.totalDx > this.totalDy)
        return false;
      break;
    default:
      break;
    }
    // Down events, ties and mostly vertical movement fall through to ScrollView's own
    // interception.
    return super.onInterceptTouchEvent(event);
  }
}
