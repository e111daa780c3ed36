/*
 * Cancel callback for the local image delete dialog; it does nothing, so the image list stays as
 * it was.
 */
package com.bj58.common.component;

import android.view.View;

/**
 * 取消删除的空回调
 */
class LocalImageCancelListener implements ItemActionCallback {
    final LocalImagePager	pager;

    LocalImageCancelListener(LocalImagePager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(View view, int position) {}
}
