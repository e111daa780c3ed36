/*
 * Updates the dialog's selection when a district row is tapped, then marks the row and refreshes
 * both lists.
 */
package com.bj58.quicktohire.view;

import android.view.View;
import android.widget.AdapterView;

class DistrictClickListener implements AdapterView.OnItemClickListener{

    final CityPickerDialog dialog;

    DistrictClickListener(CityPickerDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes the selected province's district list, the same list showDistricts gave
        // the district adapter. A 不限 row stands for the whole province, so the province id is used
        // instead of the row's.
        if (dialog.cities.get(dialog.provinceAdapter.getSelectedPosition()).child
                .get(position).name.equals("不限")) {
            dialog.selectedId = dialog.cities.get(dialog.provinceAdapter.getSelectedPosition()).id;
            dialog.selectedName = "不限";
        } else {
            dialog.selectedId = dialog.cities.get(dialog.provinceAdapter.getSelectedPosition()).child
                    .get(position).id;
            dialog.selectedName = dialog.cities.get(dialog.provinceAdapter.getSelectedPosition()).child
                    .get(position).name;
        }
        dialog.districtAdapter.setSelectedPosition(position);
        dialog.provinceAdapter.notifyDataSetChanged();
        dialog.districtAdapter.notifyDataSetChanged();

    }
}
