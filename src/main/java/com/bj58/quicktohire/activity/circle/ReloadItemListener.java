/*
 * Re-uploads each selected picture on any item click, but only when enabled at construction.
 */
package com.bj58.quicktohire.activity.circle;

import android.view.View;

import com.bj58.common.component.ItemActionCallback;

class ReloadItemListener implements ItemActionCallback {
    final PublishDynamicActivity activity;
    private boolean reloadEnabled = false;

    public ReloadItemListener(PublishDynamicActivity activity, boolean enabled) {
        this.activity = activity;
        reloadEnabled = enabled;
    }

    public void onItemClick(View v, int i) {
        if (reloadEnabled) {
            if (null != activity.selectedPaths) {
                activity.showLoading("加载中...");
                // The counters and the uploaded flag are reset before the loop so the new uploads
                // are tallied from zero; the clicked view and index are not used.
                activity.finishedCount = 0;
                activity.successCount = 0;
                activity.allUploaded = false;
                for (String item : activity.selectedPaths)
                    activity.publishPresenter.uploadPic(item, false);
            }
        }
    }
}
