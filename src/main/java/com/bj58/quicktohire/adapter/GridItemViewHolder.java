/*
 * Caches the text view of one VocationGridAdapter cell, which is reused through the view tag.
 */
package com.bj58.quicktohire.adapter;

import android.widget.TextView;

class GridItemViewHolder {
    final VocationGridAdapter adapter;
    public TextView nameText;

    GridItemViewHolder(VocationGridAdapter adapter){
        this.adapter = adapter;
    }
}
