package com.bj58.common.component;

import android.graphics.Bitmap;
import android.view.View;

import com.bj58.common.utils.ToastUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prinera.android.R;

/**
 * Loading of one pager picture: a failure is told to the user; a loaded picture is shown by the
 * loader itself.
 */
class ImageLoadListener implements ImageLoadingListener {
    final LocalImagePager pager;

    ImageLoadListener(LocalImagePager pager) {
        this.pager = pager;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Each failed picture shows its own toast, so several failures in a row show several
        // toasts in turn.
        ToastUtils.show(pager.context, R.string.load_picture_fail);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    /**
     * A cancelled load shows no message.
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
