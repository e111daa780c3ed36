/*
 * Completes a like started by FavourClickListener. It shows the lit icon when the animation starts
 * and ends, and at the end it reports the bean id as a string and the row position to the
 * adapter's onItemSelected callback.
 */
package com.bj58.quicktohire.adapter;

import android.view.animation.Animation;

import com.prinera.android.R;

class LikeAnimationListener2 implements Animation.AnimationListener {

    final FavourClickListener owner;

    LikeAnimationListener2(FavourClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Requires DynamicAdapter.setListener to have been called first; the id is sent as text,
        // e.g. 15 becomes "15".
        this.owner.adapter.listener.onItemSelected(this.owner.bean.id + "", this.owner.position);
        this.owner.holder.favourIcon.setBackgroundResource(R.drawable.dynamic_favour_liang);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.owner.holder.favourIcon.setBackgroundResource(R.drawable.dynamic_favour_liang);
    }
}
