/*
 * On confirmation, copies the pager's images minus the page now shown and reports the copy and
 * that page's index to the LocalImageActionCallback that the pager's context implements.
 */
package com.bj58.common.component;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认删除当前图片的回调
 */
class LocalImageConfirmListener implements ItemActionCallback {
    final LocalImagePager	pager;

    LocalImageConfirmListener(LocalImagePager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (pager.viewPager != null && pager.images != null && pager.viewPager.getCurrentItem() < pager.images.size()) {

            int pos = pager.viewPager.getCurrentItem();
            // Order is kept: for [a, b, c, d] with page 3 shown, the callback gets [a, b, c] and
            // 3; an empty list or missing pager makes no call.
            if (pos >= 0 && pos < pager.images.size()) {
                List<String> images = new ArrayList<String>();
                for (int iPos = 0; iPos < pager.images.size(); iPos++) {
                    if (iPos != pos) {
                        images.add(pager.images.get(iPos));
                    }
                }
                // A context that does not implement LocalImageActionCallback makes this cast throw
                // ClassCastException.
                LocalImageActionCallback listener = (LocalImageActionCallback) pager.getContext();
                listener.onImagesDeleted(images, pos);
            }
        }
    }
}
