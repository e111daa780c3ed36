/*
 * Runs when the select screen's cities arrive: closes the progress dialog, sorts the cities by
 * pinyin, groups them into one CityListItem per first letter and hands the adapter, index bar and
 * section indexer to the list view.
 */
package com.prinera.android.common.city;

import com.prinera.android.model.city.City;
import com.prinera.android.ui.view.CityAdapter;
import com.prinera.android.ui.view.CityListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Shows the loaded cities A-Z by pinyin, one section per first letter, with the index bar and the
 * pinned section header.
 */
final class SelectCityLoadCallback implements CityRepository.LoadCallback {
	private final SelectCityActivity activity;

	SelectCityLoadCallback(SelectCityActivity activity) {
		this.activity = activity;
	}

	private static String letterOf(City city) {
		// A city with no pinyin goes under "#".
		return city.pinyin == null || city.pinyin.length() == 0 ? "#" : city.pinyin.substring(0, 1).toUpperCase();
	}

	@Override
	public void onCitiesLoaded(ArrayList<City> cities) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Collections.sort(cities, new Comparator<City>() {
			@Override
			public int compare(City a, City b) {
				// String.valueOf keeps a null pinyin from throwing during the sort.
				return String.valueOf(a.pinyin).compareToIgnoreCase(String.valueOf(b.pinyin));
			}
		});
		activity.cityItems.clear();
		int start = 0;
		// i runs one past the end so the last run of letters is closed; for letters A, A, B, i=2
		// adds A (start 0, count 2) and i=3 adds B (start 2, count 1), and an empty list adds no
		// sections.
		for (int i = 1; i <= cities.size(); i++) {
			if (i == cities.size() || !letterOf(cities.get(i)).equals(letterOf(cities.get(start)))) {
				String letter = letterOf(cities.get(start));
				activity.cityItems.add(new CityListItem(letter, letter, start, i - start));
				start = i;
			}
		}
		activity.cityAdapter = new CityAdapter(activity, cities, activity);
		activity.indexBar.setItems(activity.cityItems);
		activity.listView.setSectionIndexer(activity.indexBar.getSectionIndexer());
		activity.listView.inflateHeader(0, 0);
		activity.listView.setAdapter(activity.cityAdapter);
	}
}
