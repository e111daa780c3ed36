package com.bj58.common.image;

import java.io.File;

/**
 * Receives the file an asynchronous compression wrote.
 */
public interface CompressCallback {

    /**
     * Runs on the main thread. The file may be the original when compression failed.
     */
    void onCompressed(File file);
}
