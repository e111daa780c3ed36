/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.bj58.quicktohire.adapter;

class EmptyPlaceholder {}
