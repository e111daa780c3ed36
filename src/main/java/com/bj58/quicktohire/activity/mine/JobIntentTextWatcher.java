package com.bj58.quicktohire.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Typing a salary hides the salary's error hint until the form is checked again.
 */
class JobIntentTextWatcher implements TextWatcher {

    final JobIntentActivity activity;

    JobIntentTextWatcher(JobIntentActivity activity) {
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
        // Runs after every edit, clearing included, so an emptied salary field also hides the
        // hint.
        activity.tvInvalidSalary.setVisibility(View.GONE);
    }
}
