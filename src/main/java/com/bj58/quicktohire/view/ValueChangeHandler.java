/*
 * On every wheel change, reads the current item's text from the dialog adapter, stores it as
 * selectedValue and highlights it.
 */
package com.bj58.quicktohire.view;

import com.bj58.quicktohire.component.wheel.view.OnWheelChangedListener;
import com.bj58.quicktohire.component.wheel.view.WheelView;

class ValueChangeHandler implements OnWheelChangedListener {

    final WheelPickerDialog dialog;

    ValueChangeHandler(WheelPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The position is read from the wheel, not from newValue.
        String currentValue = (String) dialog.adapter.getItemText(wheel.getCurrentItem());
        dialog.selectedValue = currentValue;
        dialog.highlightItem(currentValue, dialog.adapter);
    }

}
