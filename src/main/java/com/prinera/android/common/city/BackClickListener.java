package com.prinera.android.common.city;

import android.view.View;

/**
 * The back button closes the city search.
 */
final class BackClickListener implements View.OnClickListener {
	private final SearchCityActivity activity;

	BackClickListener(SearchCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No result is set, so the caller receives RESULT_CANCELED.
		activity.finish();
	}
}
