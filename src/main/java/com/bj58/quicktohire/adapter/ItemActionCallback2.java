/*
 * Callback pair that reports a selected or removed item by its name and position.
 */
package com.bj58.quicktohire.adapter;

public interface ItemActionCallback2 {
  void onItemSelected(String name, int position);

  void onItemRemoved(String name, int position);
}
