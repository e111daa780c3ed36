/*
 * Holds a checked flag and text label, settable but with no getters.
 */
package com.bj58.quicktohire.model;

public class OptionState {
    private boolean checked;
    private String text;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setText(String text) {
        this.text = text;
    }
}
