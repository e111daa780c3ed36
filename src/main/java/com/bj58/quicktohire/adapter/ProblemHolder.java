/*
 * Holds a problem row's root view and its name label. The label is looked up once when the holder
 * is created, so binding needs no further lookups.
 */
package com.bj58.quicktohire.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinera.android.R;

public  class ProblemHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    View itemView;

    public ProblemHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
    }
}
