/*
 * Receives the string a picker reports when the user confirms.
 */
package com.bj58.quicktohire.view;

public interface OnItemPickedListener {

    public void onItemPicked(String item);

}
