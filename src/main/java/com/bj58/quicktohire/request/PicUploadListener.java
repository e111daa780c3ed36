/*
 * Turns PicUploader outcomes into action_upload_pic entities posted to the owning
 * PublishDynamicRequest. The data of each result is a two-element list whose first item is the
 * original picPath.
 */
package com.bj58.quicktohire.request;

import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.utils.UploadCallback;

import java.util.ArrayList;
import java.util.List;

class PicUploadListener implements UploadCallback {

    final PicFileCallback parent;

    PicUploadListener(PicFileCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onUploadFailed() {
        ProxyEntity pex = new ProxyEntity();
        pex.setAction("action_upload_pic");
        // On failure both list items are the original path, and the error code is 500000.
        List<String> uploadList = new ArrayList<String>();
        uploadList.add(parent.picPath);
        uploadList.add(parent.picPath);
        pex.setData(uploadList);
        pex.setErrorCode(500000);
        parent.owner.postResult(pex);
    }

    @Override
    public void onUploadStart() {
        //TODO 需要显示图片上传进度条的话自己可以在这里做点什么
    }

    @Override
    public void onUploadSuccess(String result) {
        ProxyEntity pex = new ProxyEntity();
        List<String> uploadList = new ArrayList<>();
        uploadList.add(parent.picPath);
        // The second item is the upload result string, and error code 0 marks success.
        uploadList.add(result);
        pex.setData(uploadList);
        pex.setErrorCode(0);
        pex.setAction("action_upload_pic");
        parent.owner.postResult(pex);
    }

}
