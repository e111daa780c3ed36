/*
 * Receives the result of the chat-server login. On success it posts a LoginSuccessRunnable to the
 * fragment's activity. Progress and errors only write log lines.
 */
package com.bj58.quicktohire.fragment;

import android.util.Log;

import com.easemob.EMCallBack;

/**
 * 登录环信服务器的回调
 */
class LoginCallback implements EMCallBack {

    final NewMessageFragment fragment;

    LoginCallback(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        Log.e("mingming","登录环信成功");
        // The follow-up is posted with runOnUiThread, so it runs on the main thread whichever
        // thread delivers this callback.
        fragment.getActivity().runOnUiThread(new LoginSuccessRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {
        Log.e("mingming","登录环信中ing");
    }

    @Override
    public void onError(int code, String message) {
        Log.e("mingming","登录环信失败");
    }
}
