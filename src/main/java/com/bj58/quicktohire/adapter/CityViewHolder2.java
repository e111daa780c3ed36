/*
 * Caches the title and item views of one city row, so CityListAdapter4 can reach them through the
 * row's tag instead of searching the layout on each bind.
 */
package com.bj58.quicktohire.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinera.android.R;

class CityViewHolder2 extends RecyclerView.ViewHolder {
    final CityListAdapter4 adapter;
    RelativeLayout titleLayout;
    TextView titleText;
    RelativeLayout itemLayout;
    TextView nameText;



    /**
     * All four ids must exist in item_choose_residence; findViewById returns null for a missing
     * one.
     */
    public CityViewHolder2(CityListAdapter4 cityListAdapter4, View view) {
        super(view);
        adapter = cityListAdapter4;
        itemLayout = ((RelativeLayout) view.findViewById(R.id.rl_item));
        nameText = (TextView) view.findViewById(R.id.tv_name);
        titleLayout = (RelativeLayout) view.findViewById(R.id.rl_char_title);
        titleText = (TextView) view.findViewById(R.id.tv_char_title);
	}
}
