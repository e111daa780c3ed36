/*
 * Declares an empty class with no fields or methods.
 */
package com.bj58.quicktohire.view;

class PlaceholderHolder {
}
