package com.prinera.android.common.city;

/**
 * Once the city screen is up: puts the located-city header above the list, starts locating and
 * loads the cities.
 */
final class HeaderInitRunnable implements Runnable {
	private final SelectCityActivity activity;

	HeaderInitRunnable(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Added before loading starts, so the header is in place before the load callback sets the
		// adapter.
		activity.listView.addHeaderView(activity.gpsHeader);
		activity.startLocating();
		activity.showProgressAndLoadCities();
	}
}
