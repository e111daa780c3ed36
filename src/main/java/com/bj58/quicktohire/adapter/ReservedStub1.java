/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bj58.quicktohire.adapter;

class ReservedStub1 {
}
