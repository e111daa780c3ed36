/*
 * Completes an unlike started by FavourClickListener. The grey icon is shown when the animation
 * starts and ends, and at the end the bean id as a string and the row position go to the adapter's
 * onItemRemoved callback.
 */
package com.bj58.quicktohire.adapter;

import android.view.animation.Animation;

import com.prinera.android.R;

class UnlikeAnimationListener implements Animation.AnimationListener {
    final FavourClickListener owner;

    UnlikeAnimationListener(FavourClickListener owner) {
        super();
        this.owner = owner;
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        // Requires setListener to have been called on the adapter first; the id is sent as text,
        // e.g. 15 becomes "15".
        this.owner.adapter.listener.onItemRemoved(this.owner.bean.id + "", this.owner.position);
        this.owner.holder.favourIcon.setBackgroundResource(R.drawable.dynamic_favour_hui);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.owner.holder.favourIcon.setBackgroundResource(R.drawable.dynamic_favour_hui);
    }

}
