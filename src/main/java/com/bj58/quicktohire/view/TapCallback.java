/*
 * Single-method callback that HighlightClickSpan invokes when its text is clicked.
 */
package com.bj58.quicktohire.view;

public interface TapCallback {
    void onTap();
}
