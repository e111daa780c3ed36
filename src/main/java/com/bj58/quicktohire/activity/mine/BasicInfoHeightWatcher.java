package com.bj58.quicktohire.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Typing a height hides the height's error hint until the form is checked again.
 */
class BasicInfoHeightWatcher implements TextWatcher {

    final BasicInfoActivity activity;

    BasicInfoHeightWatcher(BasicInfoActivity activity) {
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
        // Runs after every edit, one that empties the field included, so an empty height also
        // hides the hint.
        activity.tvInvalidHeight.setVisibility(View.GONE);
    }
}
