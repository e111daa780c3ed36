/*
 * Opens the image viewer from a post's single thumbnail, passing the post's full URL list and
 * starting at the first image.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.ImageDetailsActivity;
import com.bj58.quicktohire.activity.MainActivity;
import com.prinera.android.R;

import java.io.Serializable;
import java.util.List;

/** 帖子缩略图点击监听器 */
class ImageThumbClickListener implements View.OnClickListener {
    final DynamicListAdapter adapter;
    final List imageUrls;

    /** @param adapter 帖子列表适配器。@param imageUrls 图片URL集合 */
    ImageThumbClickListener(DynamicListAdapter adapter, List imageUrls) {
        this.adapter = adapter;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageDetailsActivity.class);
        // A thumbnail has no index of its own, so the viewer always starts at index 0.
        intent.putExtra("position", 0);
        // The list object must implement Serializable for this cast to succeed.
        intent.putExtra("listUrl", (Serializable) imageUrls);
        adapter.context.startActivity(intent);
        // The adapter's context must be a MainActivity for this cast and the transition override.
        MainActivity activity = (MainActivity) adapter.context;
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
