/*
 * Opens ChooseCurrentResidenceActivity from the dialog's activity and waits for its result.
 */
package com.bj58.quicktohire.view;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.mine.ChooseCurrentResidenceActivity;
import com.prinera.android.R;

class OpenResidenceClickListener implements View.OnClickListener {

    OpenResidenceClickListener(CityPickerDialog dialog) {
        this.owner = dialog;
    }

    final CityPickerDialog owner;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, ChooseCurrentResidenceActivity.class);
        // The result comes back to that activity's onActivityResult under request code 1000, so
        // the handler there must check the same code.
        owner.activity.startActivityForResult(intent, 1000);
        // This runs right after the start call so the custom enter and exit animations replace the
        // default transition.
        owner.activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
