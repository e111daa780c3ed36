/*
 * Holds one comment grid cell's image view plus the adapter that created the holder.
 */
package com.bj58.quicktohire.adapter;

import android.widget.ImageView;

public class CommentImageHolder {
    final CommentImageAdapter adapter;
    public ImageView image;
    public CommentImageHolder(CommentImageAdapter adapter){this.adapter = adapter;}
}
