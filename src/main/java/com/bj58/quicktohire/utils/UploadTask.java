/*
 * Runs PicUploader.upload on an AsyncTask worker thread and delivers its result on the main
 * thread.
 */
package com.bj58.quicktohire.utils;

import android.os.AsyncTask;

class UploadTask extends AsyncTask  {
    final PicUploader owner;

    UploadTask(PicUploader uploader)    //处理上传图片
    {
        super();
        owner = uploader;
    }

    protected String runUpload(Object... parameters){
        return owner.upload();
    }

    protected void onUploadResult(String res){
        // A null result means upload failed and has already called onUploadFailed, so nothing more
        // is done.
        if (res !=null){
            owner.uploadedUrl = res;
            owner.callback.onUploadSuccess(res);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runUpload(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onUploadResult((String)result);
    }
}
