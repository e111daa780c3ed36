/*
 * Contract for objects that can report whether their state passes validation.
 */
package com.bj58.quicktohire.view;

public interface Validatable {
    public boolean isValid();
}
