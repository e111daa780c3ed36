/*
 * Shows a list of CityListBean names and highlights the one row whose index equals
 * selectedPosition. getView reuses row views through a CityItemHolder tag and paints every row
 * with the default text colour and a white background. It then overrides both for the selected
 * row. Callers change the selection with setSelectedPosition, and the change appears when rows are
 * next bound.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.quicktohire.model.CityListBean;
import com.prinera.android.R;

import java.util.List;

/** 城市列表适配器 */
public class CityListAdapter extends BaseAdapter {
    private Context context;
    private List<CityListBean> cities;
    /**
     * Holder of the row being bound. It is a field rather than a local, so it is only meaningful
     * inside getView.
     */
    private CityItemHolder holder;
    /**
     * Starts at 0, so the first row is highlighted until a selection is set.
     */
    private int selectedPosition;

    public CityListAdapter(Context context, List<CityListBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (cities == null) ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_city_main, null);
            holder = new CityItemHolder();
            convertView.setTag(holder);
        } else {
            holder = (CityItemHolder) convertView.getTag();
        }

        // Children are looked up again on every bind, so the holder always points at this
        // convertView's views.
        holder.nameText = (TextView) convertView.findViewById(R.id.city_item_name_txt);
        holder.layout = (RelativeLayout) convertView.findViewById(R.id.city_item_layout);

        holder.nameText.setText(cities.get(position).name);
        // Defaults are applied before the selection check, so a recycled view that was highlighted
        // does not keep its colours.
        holder.nameText.setTextColor(context.getResources().getColor(R.color.mainTextColor));
        holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));

        if (selectedPosition == position) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.more_bg));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        return convertView;
    }

    /** 设置被选中项 */
    public void setSelectedPosition(int position) {
        // Only stores the index; nothing is redrawn here.
        selectedPosition = position;
    }

    /** 获取被选中项 @return position条目索引 */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
