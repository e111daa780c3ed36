/*
 * Caches the four route TextViews of one bus-line row, plus the BusLineAdapter that created it.
 */
package com.bj58.quicktohire.adapter;

import android.widget.TextView;

final class BusLineHolder {
	public TextView lineDesc;
	public TextView busTime;
	public TextView totalLength;
	public TextView walkLength;
	final BusLineAdapter adapter;

	BusLineHolder(BusLineAdapter adapter) {
		this.adapter = adapter;
	}
}
