/*
 * Keeps one recommended job row's four labels and the adapter that created the holder.
 */
package com.bj58.quicktohire.adapter;

import android.widget.TextView;

class RecommendJobHolder {
    final RecommendJobAdapter owner;
    public TextView company;
    public TextView money;
    public TextView job;
    public TextView distance;

    RecommendJobHolder(RecommendJobAdapter owner) {
        this.owner = owner;
    }
}
