/*
 * Re-highlights the wheel's current item when scrolling stops, so the text sizes match the final
 * position; the start of a scroll is ignored and selectedValue is left alone.
 */
package com.bj58.quicktohire.view;

import com.bj58.quicktohire.component.wheel.view.OnWheelScrollListener;
import com.bj58.quicktohire.component.wheel.view.WheelView;

class ScrollStateHandler implements OnWheelScrollListener {

    final WheelPickerDialog dialog;

    ScrollStateHandler(WheelPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String currentValue = (String) dialog.adapter.getItemText(wheel.getCurrentItem());
        dialog.highlightItem(currentValue, dialog.adapter);
    }

}
