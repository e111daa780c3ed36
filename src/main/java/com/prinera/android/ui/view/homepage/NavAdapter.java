/*
 * Supplies a grid with one centered TextView per NavItem, showing the item's name. setItems keeps
 * the given list itself and swaps null for an empty list, so getCount always has a list to read;
 * ids are simply positions.
 */
package com.prinera.android.ui.view.homepage;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinera.android.data.model.NavItem;

import java.util.ArrayList;

/**
 * Cells of the home header's navigation grid, one name each.
 */
public class NavAdapter extends BaseAdapter {

	private ArrayList<NavItem> items = new ArrayList<NavItem>();

	public void setItems(ArrayList<NavItem> items) {
		this.items = items == null ? new ArrayList<NavItem>() : items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public NavItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = (TextView) convertView;
		// A recycled cell is reused as is; only a new one gets centering and 8dp padding, e.g.
		// 16px at density 2.
		if (text == null) {
			text = new TextView(parent.getContext());
			text.setGravity(Gravity.CENTER);
			int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
			text.setPadding(pad, pad, pad, pad);
		}
		text.setText(getItem(position).name);
		return text;
	}
}
