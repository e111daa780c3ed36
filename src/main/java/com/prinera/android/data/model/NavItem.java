package com.prinera.android.data.model;

/** A navigation entry of the home header. */
public class NavItem {

	public String id;
	public String name;
	public String url;
}
