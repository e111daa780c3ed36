/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bj58.quicktohire.activity.opportunity;

class OpportunityPlaceholder {
}
