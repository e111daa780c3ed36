/*
 * After each edit of the salary field, hides the invalid-salary warning when the input passes a
 * simple check, and logs an analytics event when analytics is enabled.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.bj58.quicktohire.config.AppConfig;

class FilterIntentTextWatcher implements TextWatcher {

    final FilterIntentActivity activity;

    FilterIntentTextWatcher(FilterIntentActivity activity) {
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
        String salary = activity.salaryInput.getText().toString().trim();

        // Hides the warning for empty input, or for two or more characters that don't start with
        // 0. For example, "12" hides it, while "05" and "5" leave its visibility as it was.
        if (TextUtils.isEmpty(salary) || (!TextUtils.isEmpty(salary) && ('0' != salary.charAt(0)) && salary.length() > 1)) {
            activity.invalidSalaryText.setVisibility(View.GONE);
        }

        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onEvent(activity, "qzyx_xinzi");
        }
    }
}
