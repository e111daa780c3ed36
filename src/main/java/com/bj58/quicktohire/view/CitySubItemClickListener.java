/*
 * Records the tapped area of the currently selected city into SelectCityDialog's selected area
 * name and id. It then moves the sub list highlight to that row and redraws both lists so the
 * marks update.
 */
package com.bj58.quicktohire.view;

import android.view.View;
import android.widget.AdapterView;

class CitySubItemClickListener implements AdapterView.OnItemClickListener {
    CitySubItemClickListener(SelectCityDialog dialog) {
        this.dialog = dialog;
    }

    final SelectCityDialog dialog;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.selectedAreaName = dialog.cityList.get(dialog.mainAdapter.getSelectedPosition()).child.get(position).name;
        dialog.selectedAreaId = dialog.cityList.get(dialog.mainAdapter.getSelectedPosition()).child.get(position).id;
        dialog.subAdapter.setSelectedPosition(position);
        dialog.mainAdapter.notifyDataSetChanged();
        dialog.subAdapter.notifyDataSetChanged();
    }
}
