/*
 * Lists CityListBean.City names and highlights the entry at selectedPosition, reusing row views
 * through MoreCityItemHolder tags. Unselected rows get a transparent background and the default
 * text colour; the selected row gets more_bg and colorPrimary. Each setSelectedPosition call also
 * appends the index to a history list.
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

import java.util.ArrayList;
import java.util.List;

public class MoreCityAdapter extends BaseAdapter {
    private Context context;
    private List<CityListBean.City> cities;
    /**
     * Holder of the row being bound; it is only meaningful inside getView.
     */
    private MoreCityItemHolder holder;
    /**
     * Starts at 0, so the first city is highlighted until another is chosen.
     */
    private int selectedPosition;
    /**
     * Every selection set so far, in call order and with repeats; entries are only added.
     */
    private List<Integer> selectedHistory = null;

    {
        // The instance initializer runs before the constructor body, so the history list exists in
        // every instance.
        selectedHistory = new ArrayList<Integer>();
    }

    public MoreCityAdapter(Context context, List<CityListBean.City> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // cities must not be null.
        return cities.size();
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
            convertView = View.inflate(context, R.layout.item_city_more, null);
            holder = new MoreCityItemHolder();
            convertView.setTag(holder);
        } else {
            holder = (MoreCityItemHolder) convertView.getTag();
        }
        // Children are looked up on every bind, not only when the holder is created.
        holder.nameText = (TextView) convertView.findViewById(R.id.city_more_name_txt);
        holder.layout = (RelativeLayout) convertView.findViewById(R.id.city_more_layout);
        holder.nameText.setText(cities.get(position).name);
        // The text colour is reset here and the background below, so a recycled view does not keep
        // the more_bg background on rows that are not selected.
        holder.nameText.setTextColor(context.getResources().getColor(R.color.mainTextColor));

        if (selectedPosition == position) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.more_bg));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.layout.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
        return convertView;
    }

    /** 设置被选中项 */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Appends even when the index is already present, so selecting 3, 5 and 3 leaves [3, 5,
        // 3].
        selectedHistory.add(position);
    }

    /** 获取被选中项 @return position条目索引 */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
