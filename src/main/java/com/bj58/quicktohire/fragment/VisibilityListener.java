/*
 * Callback told of a visibility change, given as a string value.
 */
package com.bj58.quicktohire.fragment;

/**
 * 可见性变化回调
 */
public interface VisibilityListener {

    void onVisibilityChanged(String visibility);

}
