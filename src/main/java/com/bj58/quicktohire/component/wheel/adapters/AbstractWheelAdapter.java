/*
 * Builds item views for a wheel. Subclasses supply the count and the texts. getItemView inflates
 * itemResource when no recycled view is given, fills the text view and sizes it by whether the
 * index is currentItem. Every text view filled is remembered in itemViews. Registered observers
 * are told of data changes through notifyDataChangedEvent.
 */
package com.bj58.quicktohire.component.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text adapter for a WheelView: each item is the itemResource layout with its text shown in the
 * itemTextResource view, the current item in the larger text size.
 */
public abstract class AbstractWheelAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResource;
    protected int itemTextResource;
    /**
     * Decides which index gets selectTextSize; nothing in this class changes it after
     * construction.
     */
    protected int currentItem;
    /**
     * Both sizes go to the one-argument TextView.setTextSize, so they are read as sp.
     */
    protected int selectTextSize;
    protected int normalTextSize;
    private final ArrayList<View> itemViews = new ArrayList<View>();
    private List<DataSetObserver> observers;

    protected AbstractWheelAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
            int selectTextSize, int normalTextSize) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentItem = currentItem;
        this.selectTextSize = selectTextSize;
        this.normalTextSize = normalTextSize;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    /** The text views of the items built so far. */
    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        // Callers get null for any index outside 0 to count minus 1, including every index when
        // the count is 0.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = inflater.inflate(itemResource, parent, false);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            textView.setText(getItemText(index));
            textView.setTextSize(index == currentItem ? selectTextSize : normalTextSize);
            // The contains check keeps a recycled view from being listed twice; this class never
            // removes entries.
            if (!itemViews.contains(textView)) {
                itemViews.add(textView);
            }
        }
        return convertView;
    }

    private TextView getTextView(View view) {
        // An itemTextResource of 0 means the inflated root is itself the text view. A missing id
        // or a view that is not a TextView gives null, and the item is returned without text.
        if (itemTextResource == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        View textView = itemTextResource != 0 ? view.findViewById(itemTextResource) : null;
        return textView instanceof TextView ? (TextView) textView : null;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        // The observer list is created on first registration; unregister and notify both accept it
        // still being null.
        if (observers == null) {
            observers = new ArrayList<DataSetObserver>();
        }
        observers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }

    protected void notifyDataChangedEvent() {
        if (observers != null) {
            for (DataSetObserver observer : observers) {
                observer.onChanged();
            }
        }
    }
}
