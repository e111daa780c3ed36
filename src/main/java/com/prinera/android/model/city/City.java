package com.prinera.android.model.city;

/** A city or district: its code, name and the name's pinyin (for search). */
public class City {

	public String id;
	public String name;
	public String pinyin;
}
