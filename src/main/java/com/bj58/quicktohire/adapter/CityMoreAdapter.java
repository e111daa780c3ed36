/*
 * Backs a list view of CityListBean.City entries, showing each name and marking the row whose
 * index equals selectedPosition with a highlight background and text colour. setSelectedPosition
 * both moves that highlight and appends the index to a running list.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.quicktohire.model.CityListBean;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

public class CityMoreAdapter extends BaseAdapter{
	
	private Context context;
	private List<CityListBean.City> cityList = null;
	/**
	 * Not initialised, so it is 0 and the first row starts out highlighted.
	 */
	private int selectedPosition;// 选中的位置
	/**
	 * Grows by one on every setSelectedPosition call, repeated indices included; no method here
	 * removes entries.
	 */
	private List<Integer> selectedPositions = new ArrayList<Integer>();// 选中的位置
	private CityMoreViewHolder holder;

	public CityMoreAdapter(Context context, List<CityListBean.City> cityList) {
		super();
		this.context = context;
		this.cityList = cityList;
	}

	@Override
	public int getCount() {
		return cityList == null ? 0 : cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_city_more, null);
			holder = new CityMoreViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (CityMoreViewHolder) convertView.getTag();
		}
		
		// The views are looked up again on each bind, even when the holder came from a recycled
		// row.
		holder.nameText = (TextView) convertView.findViewById(R.id.city_more_name_txt);
		holder.layout = (RelativeLayout) convertView.findViewById(R.id.city_more_layout);
		
		holder.nameText.setText(cityList.get(position).name);
		// The text colour and background are reset here so a recycled highlighted row does not
		// keep the selected look.
		holder.nameText.setTextColor(context.getResources().getColor(R.color.mainTextColor));
		if (selectedPosition == position) { // 选中该项
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.more_bg));
			holder.nameText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
		} else {
			holder.layout.setBackgroundColor(Color.TRANSPARENT);
		}
		return convertView;
	}

	/**
	 * Callers must refresh the list after this call for the new highlight to show.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		selectedPositions.add(position);
	}

}
