/*
 * Declares two callbacks that report an item at a position was selected or removed, each carrying
 * a message.
 */
package com.bj58.quicktohire.adapter;

public interface ItemActionCallback {
    /** item被选择 */
    void onItemSelected(String message, int position);

    /** item被移除 */
    void onItemRemoved(String message, int position);
}
