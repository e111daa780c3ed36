/*
 * Supplies a wheel with the integers from minValue to maxValue inclusive, computing each label on
 * demand from the index rather than storing a list.
 */
package com.prinera.android.ui.adapter;

import com.prinera.android.ui.view.wheelview.WheelAdapter;

/**
 * A wheel over the numbers min..max, each shown through the format (e.g. "%02d").
 */
public class NumericWheelAdapter implements WheelAdapter {
	private final int minValue;
	private final int maxValue;
	private final String format;

	/**
	 * Both bounds are unboxed here, so they must not be null.
	 */
	public NumericWheelAdapter(Integer minValue, Integer maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		// The 1 to 12 range gives 12 items; a max below min gives zero or fewer.
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		int value = minValue + index;
		// With "%02d" and min 1, index 0 gives "01"; a null format gives plain digits.
		return format == null ? Integer.toString(value) : String.format(format, value);
	}
}
