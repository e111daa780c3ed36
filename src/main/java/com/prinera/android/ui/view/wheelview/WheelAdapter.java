package com.prinera.android.ui.view.wheelview;

/**
 * The texts a wheel shows.
 */
public interface WheelAdapter {
	int getItemsCount();

	/**
	 * The index runs from 0 to getItemsCount() - 1. A null result draws as empty.
	 */
	String getItem(int index);
}
