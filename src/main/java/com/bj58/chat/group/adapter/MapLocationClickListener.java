/*
 * Opens the map screen for a text message's location, passing the first three comma-separated
 * parts of its extmsg attribute as the joblon, joblat and address extras.
 */
package com.bj58.chat.group.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.opportunity.MapLocationActivity;

class MapLocationClickListener implements View.OnClickListener {

    final ChatMessageAdapter adapter;
    final String[] jobInfo;

    MapLocationClickListener(ChatMessageAdapter adapter, String[] jobInfo) {
        this.adapter = adapter;
        this.jobInfo = jobInfo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MapLocationActivity.class);
        // The adapter creates this listener only when at least three parts exist, so indexes 0 to
        // 2 are present.
        intent.putExtra("joblon", jobInfo[0]);
        intent.putExtra("joblat", jobInfo[1]);
        intent.putExtra("address", jobInfo[2]);
        adapter.context.startActivity(intent);
    }
}
