/*
 * Supplies the rows of a city list from CityListBean items and highlights one of them. getView
 * reuses recycled rows through a CityMainHolder tag, fills in the city name, and styles the row as
 * pressed or normal depending on whether its position equals selectedPosition. Callers move the
 * highlight with setSelectedPosition. That setter does not notify the list, so the new style
 * appears only when rows are next bound.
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

public class CityMainAdapter extends BaseAdapter {
	public CityMainAdapter(Context context, List<CityListBean> cities) {
		super();
		this.context = context;
		this.cities = cities;
	}

	private Context context;
	private List<CityListBean> cities;
	/**
	 * Defaults to 0, so the first row is highlighted until another position is set.
	 */
	private int selectedPosition;

	@Override
	public int getCount() {
		// A null list counts as empty, so the list requests no rows.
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityMainHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_city_main, null);
			holder = new CityMainHolder();
			convertView.setTag(holder);
		} else {
			holder = (CityMainHolder) convertView.getTag();
		}
		holder.name = (TextView) convertView.findViewById(R.id.city_item_name_txt);
		holder.layout = (RelativeLayout) convertView.findViewById(R.id.city_item_layout);
		holder.name.setTextSize(14);
		holder.name.setText(cities.get(position).name);
		if(selectedPosition == position){
			holder.layout.setBackgroundResource(R.drawable.main_listview_press);
			holder.name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
		}else{
			holder.name.setTextColor(context.getResources().getColor(R.color.mainTextColor));
			holder.layout.setBackgroundResource(R.drawable.main_listview_selector);
		}
		return convertView;
	}
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	public int getSelectedPosition() {
		return selectedPosition;
	}

}
