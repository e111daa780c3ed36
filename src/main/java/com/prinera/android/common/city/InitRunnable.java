package com.prinera.android.common.city;

/**
 * Starts loading the cities once the search screen is up.
 */
final class InitRunnable implements Runnable {
	private final SearchCityActivity activity;

	InitRunnable(SearchCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showProgressAndLoadCities();
	}
}
