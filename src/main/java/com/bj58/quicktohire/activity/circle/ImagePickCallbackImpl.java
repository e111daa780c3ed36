/*
 * Connects the image selection component's callbacks to the publish screen: show opens the camera,
 * dismiss opens the picture picker, a selection opens a local preview, and confirm rebuilds the
 * views unless a picture is already picked.
 */
package com.bj58.quicktohire.activity.circle;

import com.bj58.common.component.JobCompanyLocalImageView;
import com.bj58.common.component.JobCompanySelectCallback;

import java.lang.ref.WeakReference;
import java.util.List;

class ImagePickCallbackImpl implements JobCompanySelectCallback {
    final PublishDynamicActivity activity;

    ImagePickCallbackImpl(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    public void onShow() {
        activity.openCamera();
    }

    public void onDismiss() {
        activity.openPicturePicker();
    }

    /**
     * Builds a fresh preview, keeps only a weak reference to it on the activity, and starts it at
     * the index of focus within item as computed by indexOfPicture.
     */
    public void onSelected(List<String> item, String focus) {
        JobCompanyLocalImageView view = new JobCompanyLocalImageView();
        activity.localImageViewRef = new WeakReference<JobCompanyLocalImageView>(
                view);
        view.setImages(item);
        int index = activity.indexOfPicture(focus, item);
        view.setInitialPosition(index);
        view.show(
                activity.getSupportFragmentManager());
    }

    public void onReset() {
    }

    public void onConfirm() {
        // When activity.picked is true, confirming leaves the current views as they are.
        if (!activity.picked) {
            activity.findViews();
        }
    }

}
