/*
 * On confirmation, builds a copy of the pager's image list without the page currently shown and
 * hands it, with that page's index, to the ImageActionListener behind the owner's context.
 */
package com.bj58.common.component;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除按钮回调
 * <p/>
 * Class DeleteConfirmListener
 */
class DeleteConfirmListener implements ItemActionCallback {
    final DeleteClickListener	owner;

    DeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        // With no pager, no list or an empty list, nothing is deleted and no callback is made.
        if (owner.pager.viewPager != null && owner.pager.images != null
                && owner.pager.viewPager.getCurrentItem() < owner.pager.images.size()) {

            int pos = owner.pager.viewPager.getCurrentItem();
            // Keeps every image except the current one, in its original order; for images [a, b,
            // c] with page 1 shown, the callback gets [a, c] and 1.
            if (pos >= 0 && pos < owner.pager.images.size()) {
                List<String> images = new ArrayList<String>();
                for (int iPos = 0; iPos < owner.pager.images.size(); iPos++) {
                    if (iPos != pos) {
                        images.add(owner.pager.images.get(iPos));
                    }
                }
                // Throws ClassCastException if the context given to DeleteClickListener does not
                // implement ImageActionListener.
                ImageActionListener listener = (ImageActionListener) owner.context;
                listener.onDelete(images, pos);
            }
        }
    }
}
