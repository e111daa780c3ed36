/*
 * Asks for a single location fix: it first reports locating switched off or no network to the
 * callback, and otherwise starts a Baidu LocationClient that it stops on its first answer. Each
 * request builds its own client.
 */
package com.prinera.android.common.location;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.common.util.CommonUtils;

/** One-shot locating through the Baidu location client. */
public class LocationManager {

	private static final LocationManager instance = new LocationManager();

	public static LocationManager getInstance() {
		return instance;
	}

	public void requestLocation(final LocationCallback callback) {
		Context context = AppContext.context;
		android.location.LocationManager system = (android.location.LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// Locating counts as disabled only when both the network and the GPS providers are off; a
		// null system service skips this check.
		if (system != null && !system.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
				&& !system.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
			callback.onLocationDisabled();
			return;
		}
		if (!CommonUtils.isNetworkAvailable(context)) {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			// A null WifiManager counts as Wi-Fi off.
			callback.onNetworkUnavailable(wifi == null || !wifi.isWifiEnabled());
			return;
		}
		final LocationClient client = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Coordinates come in Baidu's own latitude/longitude system.
		option.setCoorType("bd09ll");
		option.setAddrType("all");
		client.setLocOption(option);
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Unregistering and stopping on the first answer makes the request one-shot.
				client.unRegisterLocationListener(this);
				client.stop();
				// A fix without a city name is reported as a failure, since LocationInfo finds the
				// city code by its name.
				if (location == null || location.getCity() == null) {
					callback.onLocationFailed();
					return;
				}
				LocationInfo info = new LocationInfo();
				info.city = location.getCity();
				info.latitude = location.getLatitude();
				info.longitude = location.getLongitude();
				info.address = location.getAddrStr();
				callback.onLocated(info);
			}
		});
		client.start();
		client.requestLocation();
	}
}
