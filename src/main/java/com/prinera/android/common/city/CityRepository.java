package com.prinera.android.common.city;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.common.cache.CacheUtil;
import com.prinera.android.model.city.City;

import java.util.ArrayList;

/**
 * The cities to choose from (the dictionary's city list) and the city last located, kept in
 * prefs "job_setting" under "located_city".
 */
public class CityRepository {

	/** Told the city list once loaded; called on the main thread. */
	public interface LoadCallback {
		void onCitiesLoaded(ArrayList<City> cities);
	}

	public static void loadCities(final LoadCallback callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		// The dictionary is parsed from prefs JSON, so the read runs off the main thread and the
		// result is posted back.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A fresh list, so the callback can sort or change it.
				final ArrayList<City> cities = new ArrayList<City>(CacheUtil.getCities());
				main.post(new Runnable() {
					@Override
					public void run() {
						callback.onCitiesLoaded(cities);
					}
				});
			}
		}).start();
	}

	public static City findCityByCode(String code) {
		for (City city : CacheUtil.getCities()) {
			// A null code matches nothing, so the method returns null.
			if (city.id.equals(code)) {
				return city;
			}
		}
		return null;
	}

	/** The city whose name is {@code name}, with or without the trailing 市/区. */
	public static City findCityByName(String name) {
		if (name == null) {
			return null;
		}
		// Strips one trailing 市 or 区 on both sides, so "北京市" matches a city named "北京", and the
		// reverse.
		String plain = name.replaceAll("[市区]$", "");
		for (City city : CacheUtil.getCities()) {
			if (city.name.equals(name) || city.name.replaceAll("[市区]$", "").equals(plain)) {
				return city;
			}
		}
		return null;
	}

	public static void saveLocatedCity(String code) {
		// commit() writes synchronously; the stored value is a city code.
		AppContext.context.getSharedPreferences("job_setting", Context.MODE_PRIVATE).edit().putString("located_city", code).commit();
	}
}
