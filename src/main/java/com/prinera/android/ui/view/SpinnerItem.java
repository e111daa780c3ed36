package com.prinera.android.ui.view;

/**
 * An item of a CustomSpinner: the text in the open list and the short text when collapsed.
 */
public interface SpinnerItem {
	String getListText();

	String getShortText();
}
