/*
 * Backs a grid of IdNameBean choices, showing at most 15 cells. Each cell is drawn as an outlined
 * button, except the one index held in selectedPosition, which is drawn solid with white text. The
 * colour comes from the cell index and the category string: "vocation" colours cells in rows of
 * three, and any other category uses a fixed set of indices. Callers move the selection with
 * setSelectedPosition and must refresh the grid for the change to show.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj58.quicktohire.model.IdNameBean;
import com.prinera.android.R;

import java.util.List;

public class VocationGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<IdNameBean> items = null;
	/**
	 * -1 matches no cell, so nothing is selected until setSelectedPosition is called.
	 */
	private int selectedPosition = -1; // 选中的位置
	/**
	 * getView compares this value with equals, so the constructor argument must not be null.
	 */
	private String category = "vocation"; // 类别

	public VocationGridAdapter(Context context, List<IdNameBean> items, String category) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
		this.category = category;
	}

	@Override
	public int getCount() {
		// Caps the cell count at 15, e.g. 20 items show 15 cells and 4 items show 4.
		return items == null ? 0 : (items.size() <= 15 ? items.size() : 15);
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_gridview, parent, false); 
			holder = new GridItemViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_data); 
			convertView.setTag(holder); 
		} else {
			holder = (GridItemViewHolder) convertView.getTag();
		}
		holder.nameText.setText(items.get(position).name);
		// Every branch sets both the background and the text colour, so recycled cells never keep
		// an earlier state.
		if(selectedPosition == position){
			// For "vocation", indices 0 to 2 are blue, 3 to 5 green and 6 onward yellow; e.g. a
			// selected index 4 gets the solid green background.
			if(category.equals("vocation")){
				if (position < 3) {
					holder.nameText.setBackgroundResource(R.drawable.guide_btn_solid_blue);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
				} else if (position < 6) {
					holder.nameText.setBackgroundResource(R.drawable.guide_btn_solid_green);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
				} else {
					holder.nameText.setBackgroundResource(R.drawable.guide_btn_solid_yellow);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
				}
			}else{
				// For other categories, indices 1, 2, 5 and 8 are green, indices 7, 9 and 12 are
				// yellow, and the rest are blue, e.g. index 0 is blue.
				if(position == 1 || position == 2 || position == 5 || position == 8){
					holder.nameText.setBackgroundResource(R.drawable.guide_btn_solid_green);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
				}else if(position == 7 || position == 9 || position == 12){
					holder.nameText.setBackgroundResource(R.drawable.guide_btn_solid_yellow);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
				}else{
					holder.nameText.setBackgroundResource(R.drawable.guide_btn_solid_blue);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
				}
			} 
		}else{
			// Unselected cells use the stroke drawables with a text colour that matches the
			// outline, following the same index-to-colour rules as the selected cells.
			if(category.equals("vocation")){
				if (position < 3) {
					holder.nameText.setBackgroundResource(R.drawable.guide_btn_stroke_blue);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.btn_stroke_blue));
				} else if (position < 6) {
					holder.nameText.setBackgroundResource(R.drawable.guide_btn_stroke_green);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.btn_stroke_green));
				} else {
					holder.nameText.setBackgroundResource(R.drawable.guide_btn_stroke_yellow);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.btn_stroke_yellow));
				}
			}else{
				if(position == 1 || position == 2 || position == 5 || position == 8){
					holder.nameText.setBackgroundResource(R.drawable.guide_btn_stroke_green);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.btn_stroke_green));
				}else if(position == 7 || position == 9 || position == 12){
					holder.nameText.setBackgroundResource(R.drawable.guide_btn_stroke_yellow);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.btn_stroke_yellow));
				}else{
					holder.nameText.setBackgroundResource(R.drawable.guide_btn_stroke_blue);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.btn_stroke_blue));
				}
			} 
		} 
		return convertView;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}
}
