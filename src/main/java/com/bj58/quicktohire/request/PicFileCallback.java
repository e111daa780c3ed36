/*
 * Receives the compressed image from ImageUtils.compressImage and, unless the file is empty or
 * unreadable, starts an upload. PicUploadListener then reports the outcome back. owner is the
 * PublishDynamicRequest that results are posted to, and picPath is the original path echoed in
 * those results.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.image.CompressCallback;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.utils.PicUploader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class PicFileCallback implements CompressCallback {

    final PublishDynamicRequest owner;
    final String picPath;

    PicFileCallback(PublishDynamicRequest owner, String picPath) {
        this.owner = owner;
        this.picPath = picPath;
    }

    @Override
    public void onCompressed(File file) {
        ProxyEntity pe = new ProxyEntity();
        pe.setAction("action_upload_pic");
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // An empty or unopenable file posts an action_upload_pic entity with error code 100
            // and no data, and no upload is started.
            if (inputStream.available() <= 0) {
                pe.setErrorCode(100);
                owner.postResult(pe);
                return;
            }
        } catch (IOException e) {
            pe.setErrorCode(100);
            owner.postResult(pe);
            return;
        } finally {
            // The stream only served the size check, and close failures are ignored.
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
            }
        }
        //上传图片
        new PicUploader(file, new PicUploadListener(this), "/userauth/pp/");
    }

}
