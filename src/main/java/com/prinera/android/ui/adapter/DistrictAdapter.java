package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.data.model.City;

/**
 * Cells of the cities to choose from; the screen marks a chosen cell on its nameTv.
 */
public class DistrictAdapter extends BaseListAdapter<City> {

	public DistrictAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_district, parent, false);
		}
		bind(position, data.get(position), (TextView) convertView.findViewById(R.id.nameTv), null, null);
		return convertView;
	}

	@Override
	protected void bind(int position, City item, TextView title, TextView detail, TextView note) {
		title.setText(item.name);
	}
}
