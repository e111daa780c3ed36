/*
 * Opens the dynamic detail screen on a TapCallback tap rather than a view click, sending the same
 * "pos" and String "newsid" extras. The adapter's context is used to launch and is cast to
 * MainActivity for the enter and exit animations, so the adapter must be built with a
 * MainActivity.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;

import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.circle.DynamicDetailActivity;
import com.bj58.quicktohire.view.TapCallback;
import com.prinera.android.R;

class DynamicDetailListener implements TapCallback {

    final DynamicListAdapter adapter;
    final long newsId;
    final int position;

    DynamicDetailListener(DynamicListAdapter dynamicListAdapter, int position, long newsId) {
        adapter = dynamicListAdapter;
        this.position = position;
        this.newsId = newsId;
    }

    @Override
    public void onTap() {
        Intent intent = new Intent(adapter.context, DynamicDetailActivity.class);
        intent.putExtra("pos", position);
        intent.putExtra("newsid", String.valueOf(newsId));
        adapter.context.startActivity(intent);
        ((MainActivity) adapter.context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
