/*
 * Feeds a ListView with bus routes, one row per BusLineModel showing its line description, total
 * time, total length and walking length. getView inflates a row only when no recycled view is
 * passed. It caches the four TextViews in a BusLineHolder stored as the view tag. On every call it
 * rewrites all four texts, so a reused row never keeps an older route's values.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj58.quicktohire.model.BusLineModel;
import com.prinera.android.R;

import java.util.List;

/**
 * Describe: 公交路线列表
 */
public class BusLineAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<BusLineModel> lines;

    public BusLineAdapter(Context context, List<BusLineModel> lines) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.lines = lines;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never asks getItem or getView for one.
        return lines == null ? 0 : lines.size();
    }

    @Override
    public Object getItem(int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private Context context;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusLineHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_route_line_listview, parent, false);
            holder = new BusLineHolder(this);
            holder.lineDesc = (TextView) convertView.findViewById(R.id.tv_line_desc);
            holder.busTime = (TextView) convertView.findViewById(R.id.tv_bus_time);
            holder.totalLength = (TextView) convertView.findViewById(R.id.tv_total_length);
            holder.walkLength = (TextView) convertView.findViewById(R.id.tv_walk_length);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set as its tag when it was created, so
            // findViewById does not run again.
            holder = (BusLineHolder) convertView.getTag();
        }

        BusLineModel line = lines.get(position);
        holder.lineDesc.setText(line.getsLineDesc());
        holder.busTime.setText(line.getsTotalTime());
        holder.totalLength.setText(line.getsTotalLength());
        holder.walkLength.setText(line.getsWalkLength());

        return convertView;
    }
}
