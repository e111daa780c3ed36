package com.prinera.android.common.banner;

/**
 * Shows which page of a ViewFlow is current.
 */
public interface FlowIndicator {
	/**
	 * Binds the indicator to the flow whose pages it marks.
	 */
	void setViewFlow(ViewFlow view);

	void setCurrentIndex(int index);
}
