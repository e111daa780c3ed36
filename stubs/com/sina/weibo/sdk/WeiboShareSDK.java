// Stand-in for the Sina Weibo share SDK's factory (no Maven artifact for this API). Sharing is a
// vendor service: the API it makes answers every share as cancelled.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.api.IWeiboShareAPI;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI(appKey);
    }
}
