/*
 * Receives cancel events from a dialog on the filter-intent screen; onCancel has an empty body, so
 * canceling triggers nothing further here.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class FilterIntentCancelListener implements OnCancelListener {

    final FilterIntentActivity activity;

    FilterIntentCancelListener(FilterIntentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
