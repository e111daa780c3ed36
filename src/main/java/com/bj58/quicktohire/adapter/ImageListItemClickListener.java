/*
 * Opens the image viewer when a picture in a post's image grid is tapped, passing the whole URL
 * list and the tapped index so the viewer starts at that picture.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj58.quicktohire.ImageDetailsActivity;
import com.bj58.quicktohire.activity.MainActivity;
import com.prinera.android.R;

import java.io.Serializable;
import java.util.List;

/** 帖子图片九宫格项点击监听器 */
class ImageListItemClickListener implements AdapterView.OnItemClickListener {
    final DynamicListAdapter adapter;
    final List imageUrls;

    /** @param adapter 帖子适配器。@param imageUrls 帖子图片集合 */
    ImageListItemClickListener(DynamicListAdapter adapter, List imageUrls) {
        this.adapter = adapter;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(adapter.context, ImageDetailsActivity.class);
        // The grid position is the index into imageUrls, so tapping the third picture passes 2.
        intent.putExtra("position", position);
        // The list travels as a Serializable extra, so the list object must implement
        // Serializable, as ArrayList does; otherwise the cast throws.
        intent.putExtra("listUrl", (Serializable) imageUrls);
        adapter.context.startActivity(intent);
        // The transition override needs the adapter's context to be a MainActivity.
        MainActivity activity = (MainActivity) adapter.context;
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
