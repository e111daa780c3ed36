/*
 * Single-method callback that ThemeColorClickSpan invokes when its text is clicked.
 */
package com.bj58.quicktohire.view;

public interface ActionCallback {
    void onAction();
}
