// Stand-in for the old Tencent QQ open SDK's request callback.
package com.tencent.tauth.http;

public interface Callback {

    void onSuccess(Object result);

    void onFail(int code, String message);
}
