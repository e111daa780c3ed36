/*
 * Backs a list view of CityListBean entries, showing each entry's name and highlighting the one
 * row whose index equals selectedPosition. Rows are reused through a CityViewHolder kept as the
 * view tag, so getView resets the colours on every call before it applies the highlight. Callers
 * move the highlight with setSelectedPosition and must refresh the list for the change to show.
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

public class CityListAdapter2 extends BaseAdapter {

	private Context context;
	private List<CityListBean> cityList = null;
	/**
	 * Starts at 0, so the first row is highlighted until a caller picks another.
	 */
	private int selectedPosition = 0;// 选中的位置
	private CityViewHolder holder;

	public CityListAdapter2(Context context, List<CityListBean> cityList) {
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
		// A new row has its views looked up once and cached in the tag; a recycled row reuses the
		// cached holder.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_city_main, null);
			holder = new CityViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.city_item_name_txt);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.city_item_layout);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		
		// An index at or past the list size leaves the earlier text in place; any exception while
		// reading the name shows a fixed fallback label instead.
		try {
			if(position < cityList.size()){
				holder.nameText.setText(cityList.get(position).name);
			}
		} catch (Exception e) {
			holder.nameText.setText("不限");
		}
		// The default colours are applied first so that a recycled row which was highlighted loses
		// that look.
		holder.nameText.setTextColor(context.getResources().getColor(R.color.mainTextColor));
		holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
		if (selectedPosition == position) { // 选中该项
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.more_bg));
			holder.nameText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
		}
		return convertView;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}
	

}
