/*
 * Serializable pair of txt and type strings, with toString printing both in quotes.
 */
package com.bj58.quicktohire.model;

import java.io.Serializable;

public class SortListBean implements Serializable{

	/**
	 * txt : yes type : 0
	 */

	public String txt;
	public String type;

	@Override
	public String toString() {
		return "SortListBean{" + "txt='" + txt + '\'' + ", type='" + type
				+ '\'' + '}';
	}
}
