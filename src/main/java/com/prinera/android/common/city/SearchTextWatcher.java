/*
 * After each edit of the search box, narrows the search screen's cities to the trimmed text
 * through filterCities, swaps the adapter's items and shows the warning when nothing matches.
 */
package com.prinera.android.common.city;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.prinera.android.model.city.City;

import java.util.ArrayList;

/**
 * Narrows the city list to the typed name or pinyin prefix; an empty result shows the warning.
 */
final class SearchTextWatcher implements TextWatcher {
	private final SearchCityActivity activity;

	SearchTextWatcher(SearchCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Edits made before the cities have loaded and the adapter exists are ignored here.
		if (activity.allCities == null || activity.cityAdapter == null) {
			return;
		}
		ArrayList<City> result = activity.filterCities(s.toString().trim());
		activity.cityAdapter.setItems(result);
		activity.cityAdapter.notifyDataSetChanged();
		// The warning shows only while the filtered list is empty.
		activity.filterWarning.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
