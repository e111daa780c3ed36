/*
 * Callback that receives a phone number to dial; CallDialClickListener calls it with a row's
 * number.
 */
package com.bj58.quicktohire.adapter;

public interface PhoneDialer {
  void dial(String phone);
}
