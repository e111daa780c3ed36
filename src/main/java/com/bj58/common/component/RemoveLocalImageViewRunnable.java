/*
 * Detaches the overlay view of a LocalImageView from its decor view when run, letting the removal
 * be posted to run later.
 */
package com.bj58.common.component;

/**
 * 移除图片占用的空间
 * <p/>
 * Class RemoveLocalImageViewRunnable
 */
class RemoveLocalImageViewRunnable implements Runnable {

    final LocalImageView	view;

    RemoveLocalImageViewRunnable(LocalImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.decorView.removeView(view.overlayView);
    }
}
