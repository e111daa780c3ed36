/*
 * Handles a tap on one city row by passing that city's name and id back to the hosting screen
 * through finishWithCity.
 */
package com.bj58.quicktohire.adapter;

import android.view.View;

import com.bj58.quicktohire.activity.mine.ChooseCurrentResidenceActivity;
import com.bj58.quicktohire.model.CityListBean.City;

class CityClickListener implements View.OnClickListener {
    final CityListAdapter4 adapter;
    final City city;

    CityClickListener(CityListAdapter4 cityListAdapter4, City citiy1) {
        adapter = cityListAdapter4;
        city = citiy1;
    }


	/**
	 * The adapter's context must be a ChooseCurrentResidenceActivity, or the cast throws
	 * ClassCastException.
	 */
	@Override
	public void onClick(View v) {
		((ChooseCurrentResidenceActivity)adapter.context).finishWithCity(city.name, city.id);
	}
}
