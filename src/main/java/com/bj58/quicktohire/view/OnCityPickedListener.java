/*
 * Receives a CityPickerDialog confirmation: city name, selected name and selected id.
 */
package com.bj58.quicktohire.view;

public interface OnCityPickedListener {

    void onCityPicked(String selectedCityName, String selectedName, String selectedId);
}
