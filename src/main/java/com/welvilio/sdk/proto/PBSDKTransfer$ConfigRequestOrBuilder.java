/*
 * Read-only view of the config request's four fields: each has a getter plus a has method that
 * tells whether the field is set.
 */
package com.welvilio.sdk.proto;

import i.cv;

public interface PBSDKTransfer$ConfigRequestOrBuilder extends cv {
    PBSDKData$DeviceInfo getDevInfo();

    PBSDKData$DeviceInfoOrBuilder getDevInfoOrBuilder();

    PBSDKData$DeviceStateInfo getDevState();

    PBSDKData$DeviceStateInfoOrBuilder getDevStateOrBuilder();

    boolean getRetry();

    String getSdkVersion();

    boolean hasDevInfo();

    boolean hasDevState();

    boolean hasRetry();

    boolean hasSdkVersion();
}
