/*
 * Handles the like animation. When it ends, it tells the owning adapter's listener that the item
 * was removed, passing the dynamic's id as a String and its position, sets the grey favour
 * background, and lowers the number shown in replyText by one. The grey background is also set
 * when the animation starts.
 */
package com.bj58.quicktohire.adapter;

import android.view.animation.Animation;

import com.prinera.android.R;

class LikeAnimationListener implements Animation.AnimationListener {
    final FavourClickListener2 favour;

    LikeAnimationListener(FavourClickListener2 favour) {
        this.favour = favour;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        favour.adapter.listener.onItemRemoved("" + favour.dynamic.id, favour.position);
        favour.holder.contentIcon.setBackgroundResource(R.drawable.dynamic_favour_hui);
        // The number is parsed from the displayed text, so that text must be a plain integer. For
        // example, "12" becomes "11", and non-numeric text throws NumberFormatException.
        Integer num = Integer.valueOf(Integer.valueOf(favour.holder.replyText.getText().toString())) - 1;
        favour.holder.replyText.setText(String.valueOf(num));
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationStart(Animation arg0) {
        favour.holder.contentIcon.setBackgroundResource(R.drawable.dynamic_favour_hui);
    }

}
