package com.prinera.android.data.model;

import java.util.ArrayList;

/** A major with its tags. */
public class MajorItem {

	public String id;
	public String name;
	public ArrayList<DegreeItem> tags = new ArrayList<DegreeItem>();
}
