/*
 * Negative-button callback for the delete confirmation dialog; it does nothing, so choosing cancel
 * leaves the image list untouched.
 */
package com.bj58.common.component;

import android.view.View;

/**
 * 取消删除按钮回调方法占位
 * <p/>
 * Class DeleteCancelListener
 */
class DeleteCancelListener implements ItemActionCallback {
    final DeleteClickListener	owner;

    DeleteCancelListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {}
}
