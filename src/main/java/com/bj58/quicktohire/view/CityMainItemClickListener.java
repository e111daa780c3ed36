package com.bj58.quicktohire.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Switches the right column to the tapped city's children and moves the left highlight there.
 */
class CityMainItemClickListener implements AdapterView.OnItemClickListener{
	
	CityMainItemClickListener(SelectCityDialog dialog){
		this.dialog = dialog;
	}
	final SelectCityDialog dialog;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The selection is updated first, so a city without children reports its own id.
		dialog.mainAdapter.setSelectedPosition(position);
		dialog.showChildCities(dialog.cityList.get(position).child);
		dialog.mainAdapter.notifyDataSetChanged();
	}
}
