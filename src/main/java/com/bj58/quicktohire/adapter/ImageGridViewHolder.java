/*
 * Holds the image, check and normal views of one picker cell plus the ImageGridAdapter2 that
 * stores it as tags on the cell and its children.
 */
package com.bj58.quicktohire.adapter;

import com.bj58.common.component.IMImageView;

class ImageGridViewHolder {
    public IMImageView image;
    public IMImageView checkView;
    public IMImageView normalView;
    final ImageGridAdapter2 adapter;

    ImageGridViewHolder(ImageGridAdapter2 adapter) {
        this.adapter = adapter;
    }
}
