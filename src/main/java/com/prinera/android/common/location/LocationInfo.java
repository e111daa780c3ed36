package com.prinera.android.common.location;

import com.prinera.android.common.city.CityRepository;
import com.prinera.android.model.city.City;

/** Where the device is: the city name, the coordinates and the address. */
public class LocationInfo {

	public String city;
	public double latitude;
	public double longitude;
	public String address;

	/** The code of the located city in the city list, or "" when the list does not hold it. */
	public String getCityCode() {
		// Looked up against the current city list on each call; a null city gives "".
		City found = CityRepository.findCityByName(city);
		return found == null ? "" : found.id;
	}
}
