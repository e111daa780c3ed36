/*
 * Lists the Child subcategories from NewCateListBean and draws one row as selected. getView reuses
 * rows through an IndustryMoreHolder tag and sets each child's name. It chooses the pressed or
 * normal background and text color by comparing the position with selectedPosition.
 * setSelectedPosition stores the index without notifying the list, so callers must refresh the
 * list for the highlight to move.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.quicktohire.model.NewCateListBean.Child;
import com.prinera.android.R;

import java.util.List;

public class IndustryMoreAdapter extends BaseAdapter {
	public IndustryMoreAdapter(Context context, List<Child> children) 
	{
		super();
		this.context = context;
		this.children = children;
	}
	private Context context;
	private List<Child> children;
	/**
	 * Starts at 0, so the first child is highlighted until another position is set.
	 */
	private int selectedPosition;

	@Override
	public int getCount() {
		// A null children list yields an empty list instead of failing.
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getItem(int position) {
		return children.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndustryMoreHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_pop_industry_more, null);
			holder = new IndustryMoreHolder();
			convertView.setTag(holder);
		} else {
			holder = (IndustryMoreHolder) convertView.getTag();
		}
		holder.name = (TextView) convertView.findViewById(R.id.item_pop_industry_more_name_txt);
		holder.layout = (RelativeLayout)convertView.findViewById(R.id.item_pop_industry_more_layout);
		holder.name.setTextSize(14);
		holder.name.setText(children.get(position).name);
		if(selectedPosition == position){
			holder.layout.setBackgroundResource(R.drawable.more_listview_press);
			holder.name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
		}else{
			holder.name.setTextColor(context.getResources().getColor(R.color.mainTextColor));
			holder.layout.setBackgroundResource(R.drawable.more_listview_selector);
		}
		return convertView;
	}
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

}
