/*
 * Declares the read side of the network result record: a getter for each of its 23 values and a
 * has* method for each that reports whether the value was set. PBSDKData$NetResult implements it
 * and answers each has* call from a bit in its bitField.
 */
package com.welvilio.sdk.proto;

import i.cv;

public interface PBSDKData$NetResultOrBuilder extends cv {
    int getActivityId();

    /**
     * Returns text even when an implementation stores it in another form, as PBSDKData$NetResult
     * does by converting on read.
     */
    String getActivityName();

    int getConnectTimeUs();

    PBSDKData$DeviceStateInfo getDevState();

    PBSDKData$DeviceStateInfoOrBuilder getDevStateOrBuilder();

    int getDnsTimeUs();

    int getDownloadTimeUs();

    long getEndTimeUs();

    int getErrorId();

    long getLocalIp();

    int getLocalport();

    int getRequestDataSize();

    String getRequestHeader();

    int getRequestTimeUs();

    String getRequestUrl();

    int getResponseDataSize();

    String getResponseHeader();

    int getResponseTimeUs();

    int getSocketId();

    int getSsltimeUs();

    long getStartTimeUs();

    int getSubErrorId();

    long getTargetIp();

    int getTargetPort();

    /**
     * Presence is reported apart from the getter's value, so a 0 or empty result alone does not
     * show whether a value was set.
     */
    boolean hasActivityId();

    boolean hasActivityName();

    boolean hasConnectTimeUs();

    boolean hasDevState();

    boolean hasDnsTimeUs();

    boolean hasDownloadTimeUs();

    boolean hasEndTimeUs();

    boolean hasErrorId();

    boolean hasLocalIp();

    boolean hasLocalport();

    boolean hasRequestDataSize();

    boolean hasRequestHeader();

    boolean hasRequestTimeUs();

    boolean hasRequestUrl();

    boolean hasResponseDataSize();

    boolean hasResponseHeader();

    boolean hasResponseTimeUs();

    boolean hasSocketId();

    boolean hasSsltimeUs();

    boolean hasStartTimeUs();

    boolean hasSubErrorId();

    boolean hasTargetIp();

    boolean hasTargetPort();
}
