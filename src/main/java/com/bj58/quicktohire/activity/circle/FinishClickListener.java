/*
 * Closes the detail screen on click and applies the back-navigation transition.
 */
package com.bj58.quicktohire.activity.circle;

import android.view.View;

import com.prinera.android.R;

class FinishClickListener implements View.OnClickListener {
  final DynamicDetailActivity activity;
  FinishClickListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }
  public void onClick(View v) {
    activity.finish();
    // Called after finish() so the back animations apply to this closing transition.
    activity.overridePendingTransition(R.anim.activity_back_enter,
        R.anim.activity_back_exit);
  }
}
