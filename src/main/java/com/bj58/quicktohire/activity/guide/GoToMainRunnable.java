/*
 * Runnable posted by AppStart that calls goToMain once the one-second delay ends.
 */
package com.bj58.quicktohire.activity.guide;

class GoToMainRunnable implements Runnable {
    final AppStart activity;

    GoToMainRunnable(AppStart activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goToMain();
    }
}
