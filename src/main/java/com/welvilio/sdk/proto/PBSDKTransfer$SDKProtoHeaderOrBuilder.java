/*
 * Read-only view of the header: a String or long getter for each of four fields, each paired with
 * a presence check.
 */
package com.welvilio.sdk.proto;

import i.cv;

public interface PBSDKTransfer$SDKProtoHeaderOrBuilder extends cv
{
    String getAppVersion();
    
    String getAppid();
    
    String getDeviceId();
    
    long getDeviceIp();
    
    boolean hasAppVersion();
    
    boolean hasAppid();
    
    boolean hasDeviceId();
    
    boolean hasDeviceIp();
}
