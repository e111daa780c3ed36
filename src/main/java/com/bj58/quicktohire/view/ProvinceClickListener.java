/*
 * Handles a tap on a province row: records it as the selected province, rebuilds the district list
 * for it and refreshes the province list.
 */
package com.bj58.quicktohire.view;

import android.view.View;
import android.widget.AdapterView;

class ProvinceClickListener implements AdapterView.OnItemClickListener{

    final CityPickerDialog dialog;

    ProvinceClickListener(CityPickerDialog dialog){
        this.dialog = dialog;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // A province without districts is settled here: 不限 maps to defaultId, anything else to the
        // province's own id.
        if ((dialog.cities.get(position).child == null)
                || (dialog.cities.get(position).child.size() == 0)) {

            // 如果当前没有二级列表，就显示选择的地区。

            if (dialog.cities.get(position).name.equals("不限")) {
                dialog.selectedName = "不限";
                dialog.selectedId = dialog.defaultId;
            } else {
                dialog.selectedId = dialog.cities.get(position).id;
            }

            // The position must be set before showDistricts, which reads it to choose the default
            // selection.
            dialog.provinceAdapter.setSelectedPosition(position);
            dialog.showDistricts(dialog.cities.get(position).child);

        } else {
            // 显示二级列表。

            dialog.provinceAdapter.setSelectedPosition(position);
            dialog.showDistricts(dialog.cities.get(position).child);

        }

        dialog.provinceAdapter.notifyDataSetChanged();

    }
}
