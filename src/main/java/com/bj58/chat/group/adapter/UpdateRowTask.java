/*
 * A Runnable that sets one message row's progress spinner and retry icon from the message's
 * status, then asks the adapter to redraw the list.
 */
package com.bj58.chat.group.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

/**
 * Shows a sent message's status on its row: spinner while sending, the retry icon after a failure.
 */
class UpdateRowTask implements Runnable {
    final ChatMessageAdapter adapter;
    final EMMessage message;
    final ViewHolder holder;

    UpdateRowTask(ChatMessageAdapter adapter, EMMessage message, ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Any other status, such as a send still in progress, changes neither view; only the
        // adapter refresh below runs.
        if (message.status == EMMessage.Status.SUCCESS) {
            holder.progressBar.setVisibility(View.GONE);
            holder.statusImage.setVisibility(View.GONE);
        } else if (message.status == EMMessage.Status.FAIL) {
            holder.progressBar.setVisibility(View.GONE);
            holder.statusImage.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
