/*
 * Shrinks the publish screen's picked image file, replaces the activity's file reference with the
 * compressed result, and posts message 21 so that PublishHandler can add the image on the
 * handler's thread.
 */
package com.bj58.quicktohire.activity.circle;

import android.os.Message;

import com.bj58.common.utils.ImageUtils;
import com.bj58.common.utils.StringUtils;

class CompressRunnable implements Runnable {
    final PublishDynamicActivity activity;

    CompressRunnable(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // With no file or a blank path, nothing is posted, so the handler's step for message 21
        // never runs for this attempt.
        if (null != activity.imageFile
                && !StringUtils.isBlank(activity.imageFile.getPath())) {
            activity.imageFile = ImageUtils.compressImage(activity.imageFile.getPath(), 512f,
                    512f);
            Message imageMessage = new Message();
            imageMessage.what = 21;
            activity.handler.sendMessage(imageMessage);
        }
    }
}
