/*
 * Feeds the dialog's string list to the wheel, building each row from item_money_change and naming
 * tempValue as its text view.
 */
package com.bj58.quicktohire.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bj58.quicktohire.component.wheel.adapters.AbstractWheelAdapter;
import com.prinera.android.R;

import java.util.ArrayList;

class WheelTextAdapter extends AbstractWheelAdapter {

    final WheelPickerDialog dialog;

    /**
     * Same list object the dialog holds, so the count and texts follow it.
     */
    ArrayList<String> items;

    protected WheelTextAdapter(WheelPickerDialog dialog, Context context, ArrayList items, int current, int selectTextSize, int nomalTextSize) {
        super(context, R.layout.item_money_change, 0, current, selectTextSize, nomalTextSize);
        this.dialog = dialog;
        this.items = items;
        setItemTextResource(R.id.tempValue);
    }

    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        return super.getItemView(index, cachedView, parent);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Concatenating with an empty string turns a null entry into the text null.
        return "" + items.get(index);
    }
}
