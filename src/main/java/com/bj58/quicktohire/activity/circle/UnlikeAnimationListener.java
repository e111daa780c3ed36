package com.bj58.quicktohire.activity.circle;

import android.view.animation.Animation;

import com.prinera.android.R;

/**
 * Drives an unlike from the favour animation: the grey icon appears at start, and at end the like
 * is removed, the counter label is decremented and activity.liked is cleared.
 */
class UnlikeAnimationListener implements Animation.AnimationListener {
  final DynamicDetailActivity activity;
  UnlikeAnimationListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onAnimationStart(Animation animation) {
    activity.favourImage.setBackgroundResource(R.drawable.dynamic_favour_hui);
  }
  @Override
  public void onAnimationRepeat(Animation animation) {

  }
  @Override
  public void onAnimationEnd(Animation animation) {
    activity.deleteLike();
    activity.favourImage.setBackgroundResource(R.drawable.dynamic_favour_hui);
    Integer likeCount = Integer.valueOf(activity.favourCount.getText().toString());
    // The counter never goes below 0, so "0" stays "0" and "3" becomes "2"; the label must hold a
    // plain integer or Integer.valueOf throws.
    if (likeCount != 0)
      likeCount--;
    activity.favourCount.setText(String.valueOf(likeCount));
    activity.liked = false;
  }
}
