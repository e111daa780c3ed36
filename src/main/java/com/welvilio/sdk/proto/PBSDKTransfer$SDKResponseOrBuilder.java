/*
 * Read accessors implemented by PBSDKTransfer$SDKResponse: each has* method reports whether a
 * field's presence bit is set, and each get* method returns that field's current value.
 */
package com.welvilio.sdk.proto;

import i.cv;

public interface PBSDKTransfer$SDKResponseOrBuilder extends cv {
  PBSDKTransfer$ConfigResponse getConfigResponse();
  
  PBSDKTransfer$ConfigResponseOrBuilder getConfigResponseOrBuilder();
  
  String getDeviceId();
  
  PBSDKTransfer$UploadDataResponse getUploadDataResponse();
  
  PBSDKTransfer$UploadDataResponseOrBuilder getUploadDataResponseOrBuilder();
  
  boolean hasConfigResponse();
  
  boolean hasDeviceId();
  
  boolean hasUploadDataResponse();
}
