/*
 * Hides the detail screen's keyboard on any touch and returns false, so the view still handles the
 * event.
 */
package com.bj58.quicktohire.activity.circle;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
  final DynamicDetailActivity activity;

  TouchListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }

  public boolean onTouch(View arg0, MotionEvent arg1) {
    activity.hideKeyboard();
    return false;
  }
}
