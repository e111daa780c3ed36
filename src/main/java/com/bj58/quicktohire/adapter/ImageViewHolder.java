/*
 * Caches the single image view of one recycled row.
 */
package com.bj58.quicktohire.adapter;

import android.widget.ImageView;

class ImageViewHolder {
    ImageView imageView;
}
