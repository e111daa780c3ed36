/*
 * Universal Image Loader callback that fills one PhotoView. The default_job drawable is shown when
 * loading starts and again if loading fails or is cancelled, and the loaded bitmap replaces it on
 * success. The string and view arguments from the library are ignored, because the PhotoView given
 * at construction is always the target.
 */
package com.bj58.quicktohire.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.bj58.quicktohire.view.photoview.PhotoView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prinera.android.R;

class ImageDetailsLoadingListener implements ImageLoadingListener {
    final ImageDetailsAdapter adapter;
    final PhotoView imageView;
    ImageDetailsLoadingListener(ImageDetailsAdapter adapter, PhotoView imageView){
        this.adapter = adapter;
        this.imageView = imageView;
    }
    @Override
    public void onLoadingStarted(String s, View view) {
        imageView.setImageResource(R.drawable.default_job);
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        imageView.setImageResource(R.drawable.default_job);
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        imageView.setImageResource(R.drawable.default_job);
    }
}
