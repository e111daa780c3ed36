/*
 * Confirms a pick in CityPickerDialog. It reads the city name at the province adapter's selected
 * row and passes it, with the dialog's selectedName and selectedId, to the listener if one is set.
 * It then dismisses the dialog in every case.
 */
package com.bj58.quicktohire.view;

import android.view.View;

class CityConfirmClickListener implements View.OnClickListener {

    CityConfirmClickListener(CityPickerDialog dialog) {
        this.owner = dialog;
    }

    final CityPickerDialog owner;

    @Override
    public void onClick(View v) {
        String selectedCityName = owner.cities.get(owner.provinceAdapter.getSelectedPosition()).name;
        if (owner.listener != null) {
            owner.listener.onCityPicked(selectedCityName, owner.selectedName, owner.selectedId);
        }
        owner.dismiss();
    }
}
