/*
 * Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.FileMessageBody: a message body
 * backed by a local file. Files are shared in-process, so there is never a download to run; the
 * download callback is only kept.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {

    final File localFile;
    EMCallBack downloadCallback;

    FileMessageBody(File localFile) {
        this.localFile = localFile;
    }

    public String getFileName() {
        return localFile.getName();
    }

    public String getLocalUrl() {
        return localFile.getAbsolutePath();
    }

    public void setDownloadCallback(EMCallBack callback) {
        downloadCallback = callback;
    }
}
