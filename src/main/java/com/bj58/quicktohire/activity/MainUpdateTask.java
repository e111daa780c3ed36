/*
 * Runnable that refreshes the message fragment's conversations when that fragment exists, then
 * updates MainActivity's badge in every case.
 */
package com.bj58.quicktohire.activity;

class MainUpdateTask implements Runnable {
    final MainActivity activity;

    MainUpdateTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.messageFragment != null){
            activity.messageFragment.refreshConversations();
        }
        activity.updateBadge();
    }
}
