/*
 * Opens the dynamic detail screen when a view is clicked, passing the item's list position as
 * "pos" and its news id as a String extra "newsid". It launches through the adapter's context and
 * casts that context to MainActivity to apply the enter and exit animations, so the adapter must
 * hold a MainActivity context.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.circle.DynamicDetailActivity;
import com.prinera.android.R;

class DynamicDetailClickListener implements View.OnClickListener {

    final DynamicListAdapter adapter;
    final long newsId;
    final int position;

    DynamicDetailClickListener(DynamicListAdapter dynamicListAdapter, int position, long newsId) {
        adapter = dynamicListAdapter;
        this.position = position;
        this.newsId = newsId;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(adapter.context, DynamicDetailActivity.class);
        intent.putExtra("pos", position);
        // The id travels as a String, so the receiver has to read it with getStringExtra, not
        // getLongExtra.
        intent.putExtra("newsid", String.valueOf(newsId));
        adapter.context.startActivity(intent);
        ((MainActivity) adapter.context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
