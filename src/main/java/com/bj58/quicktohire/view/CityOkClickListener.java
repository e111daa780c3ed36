/*
 * Handles the OK button of SelectCityDialog. It records the selected city's name and rereads the
 * area from the sub list when that city has children. It then reports city name, area name and
 * area id to onCitySelectListener if one is set, and dismisses in every case.
 */
package com.bj58.quicktohire.view;

import android.view.View;

class CityOkClickListener implements View.OnClickListener{
	
	CityOkClickListener(SelectCityDialog dialog){
		this.dialog = dialog;
	}
	final SelectCityDialog dialog;
	
	@Override
	public void onClick(View v) {
		dialog.selectedCityName = dialog.cityList.get(dialog.mainAdapter.getSelectedPosition()).name;
		// The area is only read when the selected city has children, since child may be null or empty.
		if (dialog.cityList.get(dialog.mainAdapter.getSelectedPosition()).child != null
				&& !dialog.cityList.get(dialog.mainAdapter.getSelectedPosition()).child.isEmpty()) {
			dialog.selectedAreaName = dialog.cityList.get(dialog.mainAdapter.getSelectedPosition()).child.get(dialog.subAdapter.getSelectedPosition()).name;
			dialog.selectedAreaId = dialog.cityList.get(dialog.mainAdapter.getSelectedPosition()).child.get(dialog.subAdapter.getSelectedPosition()).id;
		}
		// For a city without children the reported values are the ones showChildCities left: an
		// empty area name and the city's own id.
		if (dialog.onCitySelectListener != null) {
			dialog.onCitySelectListener.onCitySelected(dialog.selectedCityName,dialog.selectedAreaName,dialog.selectedAreaId);
		}
		dialog.dismiss();
	}
}
