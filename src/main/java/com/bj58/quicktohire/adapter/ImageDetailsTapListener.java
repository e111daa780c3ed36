/*
 * A single tap on a photo closes the screen. The adapter's context must be an
 * ImageDetailsActivity, which is finished and then given the back-enter and back-exit animations;
 * that animation call has to come after finish.
 */
package com.bj58.quicktohire.adapter;

import android.view.View;

import com.bj58.quicktohire.ImageDetailsActivity;
import com.bj58.quicktohire.view.photoview.OnViewTapListener;
import com.prinera.android.R;

class ImageDetailsTapListener implements OnViewTapListener{
    final ImageDetailsAdapter adapter;
    ImageDetailsTapListener(ImageDetailsAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onViewTap(View view, float v, float v1) {
        ((ImageDetailsActivity)adapter.context).finish();
        ((ImageDetailsActivity)adapter.context).overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
    }
}
