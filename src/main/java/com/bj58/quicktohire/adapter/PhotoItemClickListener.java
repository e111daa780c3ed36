/*
 * Opens ImageDetailsActivity when a grid photo is tapped, passing the tapped index and the full
 * photo path list. It then applies the transition through the adapter's context cast to
 * TopicDetailActivity.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj58.quicktohire.ImageDetailsActivity;
import com.bj58.quicktohire.activity.opportunity.TopicDetailActivity;
import com.prinera.android.R;

import java.io.Serializable;
import java.util.List;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    final DynamicAdapter adapter;
    final List photos;

    PhotoItemClickListener(DynamicAdapter adapter, List photos) {
        super();
        this.adapter = adapter;
        this.photos = photos;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.adapter.context, ImageDetailsActivity.class);
        // The index within the grid, which matches the order of the photos list.
        intent.putExtra("position", position);
        // The list has to be Serializable to travel in the Intent; DynamicAdapter passes an
        // ArrayList, which is.
        intent.putExtra("listUrl", ((Serializable) this.photos));
        this.adapter.context.startActivity(intent);
        ((TopicDetailActivity) this.adapter.context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
