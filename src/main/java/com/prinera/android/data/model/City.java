package com.prinera.android.data.model;

/** A city or district of the dictionary; com.prinera.android.model.city.City holds the fields. */
public class City extends com.prinera.android.model.city.City {
}
