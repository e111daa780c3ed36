/*
 * Upload progress events from PicUploader: start, success with the stored path, and failure.
 */
package com.bj58.quicktohire.utils;

public interface UploadCallback {
    public void onUploadStart();
    public void onUploadSuccess(String res);
    public void onUploadFailed();
}
