/*
 * Empty package-private class declaring no fields, constructors or methods.
 */
package com.bj58.quicktohire.adapter;

class CityMoreMarker {
}
