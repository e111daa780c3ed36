package com.bj58.quicktohire.activity.circle;

import android.view.animation.Animation;

import com.prinera.android.R;

/**
 * Drives a like from the favour animation: the lit icon appears at start, and at end the like is
 * recorded, the counter label is incremented and activity.liked is set.
 */
class LikeAnimationListener implements Animation.AnimationListener{
  final DynamicDetailActivity activity;
  LikeAnimationListener(DynamicDetailActivity activity){
    this.activity=activity;
  }
  @Override
  public void onAnimationStart(Animation animation) {
    activity.favourImage.setBackgroundResource(R.drawable.dynamic_favour_liang);
  }
  @Override
  public void onAnimationRepeat(Animation animation) {

  }
  @Override
  public void onAnimationEnd(Animation animation) {
    activity.addLike();
    activity.favourImage.setBackgroundResource(R.drawable.dynamic_favour_liang);
    // The label must hold a plain integer or Integer.valueOf throws; the pre-increment writes the
    // new value, so "7" becomes "8".
    Integer likeCount=Integer.valueOf(activity.favourCount.getText().toString());
    activity.favourCount.setText(String.valueOf(++likeCount));
    activity.liked=true;
  }
}
