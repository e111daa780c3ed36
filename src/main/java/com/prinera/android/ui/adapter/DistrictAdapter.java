package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.prinera.android.data.model.City;

/**
 * Cells of the cities to choose from.
 */
public class DistrictAdapter extends BaseListAdapter<City> {

	public DistrictAdapter(Activity activity) {
		super(activity);
	}

	@Override
	protected void bind(int position, City item, TextView title, TextView detail, TextView note) {
		title.setText(item.name);
		detail.setText("");
		note.setText("");
	}
}
