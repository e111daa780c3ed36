package com.prinera.android.common.location;

/** Told how a location request ended. */
public interface LocationCallback {

	void onLocated(LocationInfo info);

	/** Location services are off. */
	void onLocationDisabled();

	/** No network to locate by; {@code wifiOff} when Wi-Fi is off too. */
	void onNetworkUnavailable(boolean wifiOff);

	/**
	 * The answer held no city, or no location at all.
	 */
	void onLocationFailed();
}
