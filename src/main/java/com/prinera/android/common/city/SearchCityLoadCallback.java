package com.prinera.android.common.city;

import com.prinera.android.model.city.City;

import java.util.ArrayList;

/**
 * Keeps the loaded cities, closes the progress and binds the search screen's views to them.
 */
final class SearchCityLoadCallback implements CityRepository.LoadCallback {
	private final SearchCityActivity activity;

	SearchCityLoadCallback(SearchCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCitiesLoaded(ArrayList<City> cities) {
		// Set before initView, so SearchTextWatcher, which ignores input while allCities is null,
		// starts filtering.
		activity.allCities = cities;
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		activity.initView();
	}
}
