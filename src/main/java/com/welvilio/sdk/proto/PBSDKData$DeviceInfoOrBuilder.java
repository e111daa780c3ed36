/*
 * Read view implemented by PBSDKData$DeviceInfo: for each of the five fields, a String getter and
 * a presence check.
 */
package com.welvilio.sdk.proto;

import i.cv;

public interface PBSDKData$DeviceInfoOrBuilder extends cv {

   String getAppVersion();

   String getBandName();

   String getImeiMeid();

   String getModel();

   String getOsVersion();

   boolean hasAppVersion();

   boolean hasBandName();

   boolean hasImeiMeid();

   boolean hasModel();

   boolean hasOsVersion();
}
