package com.bj58.chat.group.adapter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

/**
 * Result of sending one message: the row is redrawn on the UI thread with the new status.
 */
class SendMessageCallback implements EMCallBack {
    final ChatMessageAdapter adapter;
    final ViewHolder holder;
    final EMMessage message;

    SendMessageCallback(ChatMessageAdapter adapter, ViewHolder holder, EMMessage message) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onSuccess() {
        // Success and error both redraw the row, which reads the outcome from the message's status
        // rather than from these arguments.
        adapter.updateRowOnUi(message, holder);
    }

    @Override
    public void onError(int code, String error) {
        adapter.updateRowOnUi(message, holder);
    }

    /**
     * Upload progress is ignored; the row keeps its spinner until the result arrives.
     */
    @Override
    public void onProgress(int progress, String status) {
    }
}
