/*
 * Passes each of the four outcomes of a location request to the matching method of the city
 * selection screen.
 */
package com.prinera.android.common.city;

import com.prinera.android.common.location.LocationCallback;
import com.prinera.android.common.location.LocationInfo;

/**
 * Hands the end of a location request to the city screen.
 */
final class LocationCallbackImpl implements LocationCallback {
	private final SelectCityActivity activity;

	LocationCallbackImpl(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocated(LocationInfo info) {
		activity.onLocationResult(info);
	}

	@Override
	public void onLocationDisabled() {
		activity.promptEnableLocation();
	}

	/**
	 * wifiOff is passed through so the prompt can tell whether Wi-Fi is off as well.
	 */
	@Override
	public void onNetworkUnavailable(boolean wifiOff) {
		activity.promptEnableNetwork(wifiOff);
	}

	@Override
	public void onLocationFailed() {
		activity.showLocationError();
	}
}
