package com.bj58.quicktohire.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Typing a company name hides the "no company" hint until the form is checked again.
 */
class CompanyNameWatcher implements TextWatcher {

    final AddExperienceActivity activity;

    CompanyNameWatcher(AddExperienceActivity activity) {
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
        // Runs after every edit, clearing included, so an emptied company field also hides the
        // hint.
        activity.noCompanyView.setVisibility(View.GONE);
    }
}
