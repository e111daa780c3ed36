/*
 * Supplies rows for a list of City entries from CityListBean and draws one row as selected.
 * getView recycles rows through a CityMoreHolder tag and sets the city name. It picks the pressed
 * or normal background and text color by comparing the position with selectedPosition.
 * selectPosition changes the highlighted row and appends the position to a history list. It does
 * not call notifyDataSetChanged, so callers must refresh the list themselves.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.quicktohire.model.CityListBean.City;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

public class CityMoreAdapter2 extends BaseAdapter {

	public CityMoreAdapter2(Context context, List<City> cities) {
		super();
		this.context = context;
		this.cities = cities;
	}
	/**
	 * Starts at 0, so the first row is drawn as selected before any call to selectPosition.
	 */
	private int selectedPosition;

	/**
	 * Grows by one entry per selectPosition call, including repeated positions.
	 */
	private List<Integer>selectedHistory = new ArrayList<>();

	private Context context;
	private List<City> cities;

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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityMoreHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_city_more, null);
			holder = new CityMoreHolder();
			convertView.setTag(holder);
		} else {
			holder = (CityMoreHolder) convertView.getTag();
		}
		holder.name = (TextView) convertView.findViewById(R.id.city_more_name_txt);
		holder.layout = (RelativeLayout)convertView.findViewById(R.id.city_more_layout);
		holder.name.setTextSize(14);
		holder.name.setText(cities.get(position).name);
		if(selectedPosition == position){
			holder.layout.setBackgroundResource(R.drawable.more_listview_press);
			holder.name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
		}else{
			holder.name.setTextColor(context.getResources().getColor(R.color.mainTextColor));
			holder.layout.setBackgroundResource(R.drawable.more_listview_selector);
		}
		return convertView;
	}

	public void selectPosition(int position) {
		this.selectedPosition = position;

		// 记录已选择位置的历史
		selectedHistory.add(position);
	}
}
