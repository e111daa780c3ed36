/*
 * Holds a local and a remote location for one image and picks which one to use.
 */
package com.bj58.common.component;

import android.text.TextUtils;

import java.io.File;

/**
 * 存放本地和远程服务器的位置
 * <p/>
 * Class ImagePathHolder
 */
public class ImagePathHolder {

    public String localPath;

    public String remotePath;

    public boolean cached =false;

    /**
     * 获取实际存储的地址
     *
     * @return
     */
    public String getPath() {
        if(!TextUtils.isEmpty(localPath)){
            if (new File(localPath).exists()) {
                return localPath;
            }
            // A local path whose file is gone is cleared, so later calls go straight to
            // remotePath, which may itself be null.
            localPath = null;
        }
        return remotePath;
    }
}
