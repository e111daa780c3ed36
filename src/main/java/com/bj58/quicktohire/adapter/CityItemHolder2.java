/*
 * Caches the city name text and selection icon of one CityListAdapter3 row.
 */
package com.bj58.quicktohire.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CityItemHolder2 {
	public TextView cityName;
	public ImageView chooseIcon;
	final CityListAdapter3 adapter;

	CityItemHolder2(CityListAdapter3 adapter) {
		this.adapter = adapter;
	}
}
