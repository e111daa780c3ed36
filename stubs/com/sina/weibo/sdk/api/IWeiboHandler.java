// Stand-in for the Sina Weibo share SDK's callback interfaces.
package com.sina.weibo.sdk.api;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
