/*
 * Forwards the SDK login result to the login activity's UI thread, as LoginSuccessTask on success
 * or LoginErrorTask carrying the error message on failure.
 */
package com.bj58.chat.group;

import com.easemob.EMCallBack;

class LoginCallback implements EMCallBack {

    final LoginClickListener listener;

    LoginCallback(LoginClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.activity.runOnUiThread(new LoginSuccessTask(this));
    }

    @Override
    public void onError(int code, final String message) {
        // Only the message text is passed on; the numeric error code is dropped.
        listener.activity.runOnUiThread(new LoginErrorTask(this, message));
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public void onProgress(int progress, String statuc) {
    }
}
