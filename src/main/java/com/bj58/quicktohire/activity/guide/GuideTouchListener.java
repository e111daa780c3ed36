/*
 * Watches touches on the guide pages. A press stores its x position on the activity, and a release
 * on the last page compares that x with the release x to decide whether to open the main screen
 * and close the guide.
 */
package com.bj58.quicktohire.activity.guide;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.bj58.quicktohire.activity.MainActivity;

class GuideTouchListener implements View.OnTouchListener {
    final GuideActivity activity;
    int pageCount;

    GuideTouchListener(GuideActivity activity) {
        this.activity = activity;
        // The page count is read once, when the listener is built, from the length of the welcome
        // image array.
        this.pageCount = this.activity.welcomeImages.length;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Despite its name, pageIndex here holds the press x in whole pixels, not a page
                // number.
                activity.pageIndex = (int) (event.getX());
                break;

            case MotionEvent.ACTION_UP:
                if (activity.currentPage == pageCount - 1) {
                    // Example: a press at 500 and a release at 350 give an offset of 150, which
                    // leaves the guide. A release at 450 gives 50, so the user stays on the page.
                    int offset = activity.pageIndex - (int) event.getX();
                    // on the last page a tap or a left swipe of more than 100 pixels leaves the guide
                    if (offset > 100 || offset == 0) {
                        Intent intent = new Intent(activity,MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view still gets it for its
        // own handling.
        return false;
    }
}
