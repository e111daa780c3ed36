/*
 * Reacts to message 21 from CompressRunnable: it appends the compressed image path to
 * selectedPaths, adds a picture item, pushes the list to the selection view and rebuilds the
 * views; every other code is ignored.
 */
package com.bj58.quicktohire.activity.circle;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class PublishHandler extends Handler {
    final PublishDynamicActivity activity;

    PublishHandler(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(final Message msg) {
        switch (msg.what) {
            // image compression finished
            case 21:
                // The list is created on the first image, so selectedPaths can be null until this
                // message has been handled once.
                if (activity.selectedPaths == null) {
                    activity.selectedPaths = new ArrayList();
                }

                if (null != activity.imageFile) {
                    activity.selectedPaths.add(activity.imageFile.getPath());
                    activity.addPictureItem(activity.imageFile.getPath());
                }
                if (null != activity.selectView) {
                    activity.selectView.setPictures(activity.selectedPaths, true);
                    // selectedIndex is reset to 0 only when a selection view exists to refresh.
                    activity.selectedIndex = 0;
                }

                activity.findViews();
                break;
            default:
                break;
        }
    }
}
