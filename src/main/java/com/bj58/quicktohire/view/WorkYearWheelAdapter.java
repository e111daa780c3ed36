/*
 * Supplies the items of one SelectWorkYearDialog wheel from a string list: the count is the list
 * size and each item's text is its string. The item layout, text resource and the selected and
 * normal text sizes are handed to AbstractWheelAdapter, which builds the item views.
 */
package com.bj58.quicktohire.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bj58.quicktohire.component.wheel.adapters.AbstractWheelAdapter;
import com.prinera.android.R;

import java.util.ArrayList;

class WorkYearWheelAdapter extends AbstractWheelAdapter{
	
    ArrayList<String> items;
    final SelectWorkYearDialog owner;

    protected WorkYearWheelAdapter(SelectWorkYearDialog dialog,Context context,ArrayList<String> items, int currentItem,int currentTextsize, int textSize) {
        super(context, R.layout.item_money_change, 0, currentItem, currentTextsize,textSize);
        this.owner = dialog;
        this.items = items;
        setItemTextResource(R.id.tempValue);
    }
    
    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        View view = super.getItemView(index, cachedView, parent);
        return view;
    }

    @Override
    public int getItemsCount() {
        // The count follows the shared list, so it reflects whatever the dialog has put into that
        // list.
        return items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // The concatenation always yields a String, which the wheel listeners rely on when they
        // cast this result to String.
        return ""+items.get(index);
    }
}
