/*
 * Opens DynamicDetailActivity for the tapped notification from the adapter's context, passing the
 * message's newsid as text under the key newsid.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.circle.DynamicDetailActivity;
import com.bj58.quicktohire.model.CircleNewMessage;

/** 圈子通知条目点击监听器 */
class CircleNewMessageClickListener implements View.OnClickListener {
    final CircleNewMessageAdapter adapter;
    final CircleNewMessage message;

    /** @param adapter 圈子通知适配器。@param message 通知*/
    CircleNewMessageClickListener(CircleNewMessageAdapter adapter, CircleNewMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    /** 条目点击 */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DynamicDetailActivity.class);
        intent.putExtra("newsid", "" + message.newsid);
        adapter.context.startActivity(intent);
    }
}
