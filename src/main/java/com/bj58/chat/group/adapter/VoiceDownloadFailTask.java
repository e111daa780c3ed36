/*
 * Hides the download spinner of the row whose voice download failed; the list is not refreshed, so
 * the row keeps its other state.
 */
package com.bj58.chat.group.adapter;

import android.view.View;

class VoiceDownloadFailTask implements Runnable {

    final VoiceDownloadCallback callback;

    VoiceDownloadFailTask(VoiceDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
    }
}
