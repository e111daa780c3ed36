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
		// showChildCities runs before the selection is updated, so during that call mainAdapter
		// still reports the previous city.
		dialog.showChildCities(dialog.cityList.get(position).child);
		dialog.mainAdapter.setSelectedPosition(position);
		dialog.mainAdapter.notifyDataSetChanged();
	}
}
