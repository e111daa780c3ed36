package com.prinera.android.data.model;

/** A dictionary entry: its key (the code stored) and value (the text shown). */
public class DictItem {

	public String key;
	public String value;
}
