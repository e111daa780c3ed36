/*
 * Receives a voice file download's outcome from the SDK and moves it to the UI thread: success
 * hides the row's spinner and refreshes the list, failure only hides the spinner. Progress reports
 * are ignored.
 */
package com.bj58.chat.group.adapter;

import com.easemob.EMCallBack;

class VoiceDownloadCallback implements EMCallBack {

    final ChatMessageAdapter adapter;
    final ViewHolder holder;

    VoiceDownloadCallback(ChatMessageAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        adapter.activity.runOnUiThread(new VoiceDownloadSuccessTask(this));
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onError(int i, String s) {
        adapter.activity.runOnUiThread(new VoiceDownloadFailTask(this));
    }
}
