/*
 * Lists cities from IdNameBean entries and highlights at most one of them. Rows reuse a
 * CityItemHolder2 kept in the view tag. On each bind the name is written, and the row at
 * selectedPosition gets the primary color and a visible check icon. Every other row is reset to
 * the normal color with the icon gone.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj58.quicktohire.model.IdNameBean;
import com.prinera.android.R;

import java.util.List;

public class CityListAdapter3 extends BaseAdapter {
    private LayoutInflater inflater;
    private List<IdNameBean> cities = null;
    /**
     * -1 matches no position, so no city is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public CityListAdapter3(Context context, List<IdNameBean> cities) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private Context context;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityItemHolder2 holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_change_city_lv, parent, false);
            holder = new CityItemHolder2(this);
            holder.cityName = (TextView) convertView.findViewById(R.id.tv_city);
            holder.chooseIcon = (ImageView) convertView.findViewById(R.id.iv_choose);
            convertView.setTag(holder);
        } else {
            holder = (CityItemHolder2) convertView.getTag();
        }

        IdNameBean city = cities.get(position);
        holder.cityName.setText(city.name);

        // Both branches set the color and the icon, since a recycled view may come from the
        // previously highlighted row.
        if (position == this.selectedPosition) {
            holder.cityName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.chooseIcon.setVisibility(View.VISIBLE);
        } else {
            holder.cityName.setTextColor(context.getResources().getColor(R.color.location_city_text_color));
            holder.chooseIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; the list shows the change after the caller triggers a redraw such
        // as notifyDataSetChanged.
        this.selectedPosition = selectedPosition;
    }
}
