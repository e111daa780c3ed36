/*
 * Resets the sort label of JobListActivity once its popup is dismissed, putting back the
 * down-arrow drawable and the position_time text color.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.prinera.android.R;

class SortDismissListener implements PopupWindow.OnDismissListener {

    SortDismissListener(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Drawable sortDrawable = activity.getResources().getDrawable(R.drawable.job_list_down);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the arrow would not show.
        sortDrawable.setBounds(0, 0, sortDrawable.getMinimumWidth(), sortDrawable.getMinimumHeight());
        activity.sortText.setCompoundDrawables(null, null, sortDrawable, null);
        activity.sortText.setTextColor(activity.getResources().getColor(R.color.position_time));
    }

    final JobListActivity activity;
}
