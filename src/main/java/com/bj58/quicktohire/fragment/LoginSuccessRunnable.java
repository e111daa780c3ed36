/*
 * LoginCallback posts this to the UI thread after a successful login, and run calls
 * LoginHelper.fetchGroupsIfEmpty.
 */
package com.bj58.quicktohire.fragment;

import com.bj58.quicktohire.utils.LoginHelper;

class LoginSuccessRunnable implements Runnable {

    final LoginCallback loginCallback;

    LoginSuccessRunnable(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void run() {
        LoginHelper.fetchGroupsIfEmpty();
    }
}
