/*
 * Back-button handler for NewMessageActivity: sets the FilterPrefs chosen flag, closes the screen
 * and swaps in the back slide animation.
 */
package com.bj58.quicktohire.activity.message;

import android.view.View;
import android.view.View.OnClickListener;

import com.bj58.quicktohire.utils.FilterPrefs;
import com.prinera.android.R;

class NewMessageBackListener implements OnClickListener {
    final NewMessageActivity activity;

    NewMessageBackListener(NewMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        FilterPrefs.setChoosed(true);
        activity.finish();
        // Android applies this transition only when it is called right after finish().
        activity.overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
    }
}
