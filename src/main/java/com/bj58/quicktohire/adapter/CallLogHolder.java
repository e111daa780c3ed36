/*
 * Holds the views of one call-history row: the constructor looks up the row layout, name, date,
 * direction icon, avatar and info icon once, and CallLogAdapter2 fills them on each bind. position
 * is overwritten with the adapter position at every bind, and adapter keeps the adapter that
 * created the holder.
 */
package com.bj58.quicktohire.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinera.android.R;

class CallLogHolder extends RecyclerView.ViewHolder {
    ImageView infoIcon;
    ImageView photoIcon;
    TextView nameView;
    TextView dateView;
    ImageView typeIcon;
    RelativeLayout itemLayout;
    int position;
    final CallLogAdapter2 adapter;

    public CallLogHolder(CallLogAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
        dateView = (TextView) itemView.findViewById(R.id.tv_date);
        photoIcon = (ImageView) itemView.findViewById(R.id.iv_photo);
        infoIcon = (ImageView) itemView.findViewById(R.id.iv_personal_info);
    }
}
