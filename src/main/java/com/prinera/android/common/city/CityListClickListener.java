/*
 * Ends the city search by returning the tapped city to the caller as an OK result with extras
 * city_id and city_name.
 */
package com.prinera.android.common.city;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinera.android.model.city.City;

/**
 * A tapped city is the screen's result (extras "city_id", "city_name").
 */
final class CityListClickListener implements AdapterView.OnItemClickListener {
	private final SearchCityActivity activity;

	CityListClickListener(SearchCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the adapter's current list, which SearchTextWatcher may have
		// narrowed, so the city is read from the adapter.
		City city = (City) activity.cityAdapter.getItem(position);
		Intent data = new Intent();
		data.putExtra("city_id", city.id);
		data.putExtra("city_name", city.name);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
