package com.prinera.android.ui.adapter;

import com.prinera.android.ui.view.wheelview.WheelAdapter;

/**
 * A wheel over an array; each item shows as its text.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
	private final T[] items;

	public ArrayWheelAdapter(T[] items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public String getItem(int index) {
		// An index out of range gives null, not an exception. A null array counts as empty. A null
		// element shows as "null".
		return index >= 0 && index < getItemsCount() ? String.valueOf(items[index]) : null;
	}
}
