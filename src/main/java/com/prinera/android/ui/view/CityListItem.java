package com.prinera.android.ui.view;

/**
 * One letter section of the A-Z city list: its title, the letter the index bar shows, where its
 * rows start in the list and how many there are.
 */
public class CityListItem {
	private final String sectionTitle;
	private final String displayText;
	private final int sectionStart;
	private final int count;

	public CityListItem(String sectionTitle, String displayText, int sectionStart, int count) {
		this.sectionTitle = sectionTitle;
		this.displayText = displayText;
		this.sectionStart = sectionStart;
		this.count = count;
	}

	public String getSectionTitle() {
		return sectionTitle;
	}

	/** The text in the index bar. */
	public String getDisplayText() {
		return displayText;
	}

	/** The big letter shown while the finger is on the bar. */
	public String getIndicatorText() {
		return displayText;
	}

	/**
	 * This is the row index of the section's first city, and its rows run to sectionStart + count
	 * - 1. Example: start 12 and count 3 cover rows 12 to 14.
	 */
	public int getSectionStart() {
		return sectionStart;
	}

	public int getCount() {
		return count;
	}
}
