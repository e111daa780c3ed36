/*
 * Receives the city name, area name and area id reported by SelectCityDialog.
 */
package com.bj58.quicktohire.view;

public interface OnCitySelectListener {
	
	public abstract void onCitySelected(String cityName,String areaName,String areaId);

}
