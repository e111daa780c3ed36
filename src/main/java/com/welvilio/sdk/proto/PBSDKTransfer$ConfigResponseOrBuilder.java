/*
 * Read access shared by the configuration message and its builder: a getter for each of nine
 * values, plus a has method that reports whether that value is present.
 */
package com.welvilio.sdk.proto;

import i.cv;

public interface PBSDKTransfer$ConfigResponseOrBuilder extends cv {
    long getDeviceIp();

    String getDevicekey();

    long getMonitorTime();

    boolean getNeedTrace();

    String getPingAddress();

    int getRecoveryCycle();

    int getResponseCode();

    String getResultAddress();

    String getStatmainid();

    boolean hasDeviceIp();

    boolean hasDevicekey();

    boolean hasMonitorTime();

    boolean hasNeedTrace();

    boolean hasPingAddress();

    boolean hasRecoveryCycle();

    boolean hasResponseCode();

    boolean hasResultAddress();

    boolean hasStatmainid();
}
