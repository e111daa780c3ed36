// Stand-in for the old Tencent QQ open SDK's TencentOpenAPI (no Maven artifact). QQ sign-in is a
// vendor service: every request answers not signed in.
package com.tencent.tauth;

import com.tencent.tauth.http.Callback;

public class TencentOpenAPI {

    public static final int ERROR_NOT_SIGNED_IN = 100030;

    public static void openid(String accessToken, Callback callback) {
        if (callback != null) {
            callback.onFail(ERROR_NOT_SIGNED_IN, "not signed in");
        }
    }
}
