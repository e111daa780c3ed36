/*
 * Read access shared by the message and its builder: presence checks and field values.
 */
package com.welvilio.sdk.proto;

import i.cv;

public interface PBSDKTransfer$UploadDataResponseOrBuilder extends cv {
    boolean hasResponseCode();

    int getResponseCode();

    boolean hasNeedTrace();

    boolean getNeedTrace();
}
