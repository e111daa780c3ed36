package com.prinera.android.data.model;

/** A city or district of the dictionary. */
public class City {

	public String id;
	public String name;
}
