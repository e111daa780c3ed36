/*
 * Declares an empty package-private class with no members.
 */
package com.bj58.quicktohire.adapter;

class PlaceholderHolder {
}
