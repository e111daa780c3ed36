package com.bj58.quicktohire.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Typing a nickname hides the nickname's error hint until the form is checked again.
 */
class NicknameTextWatcher implements TextWatcher {

    final EditPersonalInfoActivity activity;

    NicknameTextWatcher(EditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, clearing included, so an emptied nickname field also hides the
        // hint.
        activity.nicknameTipView.setVisibility(View.GONE);
    }
}
