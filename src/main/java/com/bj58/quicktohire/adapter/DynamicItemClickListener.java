/*
 * Opens the post detail screen when a DynamicAdapter row is tapped. It passes the row id as a
 * string extra, then applies the enter and exit transition through the adapter's context cast to
 * TopicDetailActivity, so the adapter must be built with that activity.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.circle.DynamicDetailActivity;
import com.bj58.quicktohire.activity.opportunity.TopicDetailActivity;
import com.prinera.android.R;

class DynamicItemClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;
    final long itemId;

    DynamicItemClickListener(DynamicAdapter adapter, long itemId) {
        super();
        this.adapter = adapter;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View view) {
        Intent intent1 = new Intent(this.adapter.context, DynamicDetailActivity.class);
        // The id travels as a String under newsid, e.g. 42L becomes "42".
        intent1.putExtra("newsid", String.valueOf(this.itemId));
        this.adapter.context.startActivity(intent1);
        ((TopicDetailActivity) this.adapter.context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
