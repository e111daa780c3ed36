/*
 * Drives the like animation for one post. On start the icon switches to the liked state. On end
 * the adapter's listener gets the post id as a string plus its position, and the shown count rises
 * by one, e.g. "12" becomes "13"; that text must hold an integer.
 */
package com.bj58.quicktohire.adapter;

import android.view.animation.Animation;

import com.prinera.android.R;

class FavourAnimationListener implements Animation.AnimationListener{
    final FavourClickListener2 parent;


    FavourAnimationListener(FavourClickListener2 favourClickListener3) {
        parent = favourClickListener3;
    }


    @Override
    public void onAnimationRepeat(Animation arg0) {}

    @Override
    public void onAnimationStart(Animation arg0) {
        parent.holder.contentIcon.setBackgroundResource(R.drawable.dynamic_favour_liang);
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        parent.adapter.listener.onItemSelected(""+parent.dynamic.id, parent.position);
        parent.holder.contentIcon.setBackgroundResource(R.drawable.dynamic_favour_liang);
        Integer num = Integer.valueOf(parent.holder.replyText.getText().toString()) + 1;
        parent.holder.replyText.setText(String.valueOf(num));
    }
}
