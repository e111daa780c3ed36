/*
 * Hides the row's download spinner and refreshes the whole list so the downloaded voice message is
 * redrawn with its new state.
 */
package com.bj58.chat.group.adapter;

import android.view.View;

class VoiceDownloadSuccessTask implements Runnable {

    final VoiceDownloadCallback callback;

    VoiceDownloadSuccessTask(VoiceDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
        callback.adapter.notifyDataSetChanged();
    }
}
