/*
 * Provides the rows of an industry category list from NewCateListBean items, each showing a name
 * and a logo. getView reuses recycled rows through an IndustryMainHolder tag, sets the name and
 * starts an ImageLoader request for the logo URL. It draws the row as pressed or normal depending
 * on whether it matches selectedPosition. setSelectedPosition only stores the index, so the list
 * shows the change the next time rows are bound.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj58.quicktohire.model.NewCateListBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.List;

public class IndustryMainAdapter extends BaseAdapter {
	public IndustryMainAdapter(Context context, List<NewCateListBean> cates) {
		super();
		this.context = context;
		this.cates = cates;
	}

	private Context context;
	private List<NewCateListBean> cates;
	/**
	 * Defaults to 0, so the first category appears selected at first.
	 */
	private int selectedPosition;

	@Override
	public int getCount() {
		// A null category list gives zero rows.
		return cates == null ? 0 : cates.size();
	}

	@Override
	public Object getItem(int position) {
		return cates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndustryMainHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_pop_industry_main, null);
			holder = new IndustryMainHolder();
			convertView.setTag(holder);
		} else {
			holder = (IndustryMainHolder) convertView.getTag();
		}
		holder.name = (TextView) convertView
				.findViewById(R.id.item_pop_industry_main_tv);
		holder.layout = (LinearLayout) convertView
				.findViewById(R.id.item_pop_industry_main_re);
		holder.icon = (ImageView) convertView.findViewById(R.id.item_pop_industry_main_img);
		// The size is set on every bind, so the layout's own text size is always replaced by 14.
		holder.name.setTextSize(14);
		holder.name.setText(cates.get(position).name);
		// No display options are passed, so the loader falls back to its configured default
		// options.
		ImageLoader.getInstance().displayImage(cates.get(position).logo, holder.icon);
		if (selectedPosition == position) {
			holder.layout.setBackgroundResource(R.drawable.main_listview_press);
			holder.name.setTextColor(context.getResources().getColor(
					R.color.colorPrimary));
		} else {
			holder.name.setTextColor(context.getResources().getColor(
					R.color.mainTextColor));
			holder.layout
					.setBackgroundResource(R.drawable.main_listview_selector);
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
