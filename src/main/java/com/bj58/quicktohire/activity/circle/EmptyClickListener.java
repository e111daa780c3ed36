/*
 * Keeps a reference to the detail activity but does nothing when clicked.
 */
package com.bj58.quicktohire.activity.circle;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
  final DynamicDetailActivity activity;
  EmptyClickListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }
  public void onClick(View arg0) {

  }
}
