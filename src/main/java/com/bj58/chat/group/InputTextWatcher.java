/*
 * Enables or disables the activity's send button as the user types, based only on whether the
 * field currently holds any characters.
 */
package com.bj58.chat.group;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The send button can only be pressed while the input holds text.
 */
class InputTextWatcher implements TextWatcher {
    final GroupChatActivity activity;

    InputTextWatcher(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length after the edit decides: deleting the last character gives 0 and disables the
        // button.
        activity.sendBtnView.setEnabled(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
