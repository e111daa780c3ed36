/*
 * Read access to the five crash-record fields, each with a getter and a has method reporting
 * whether it was set; PBSDKData$CrashLog implements it.
 */
package com.welvilio.sdk.proto;

import i.cv;

public abstract interface PBSDKData$CrashLogOrBuilder extends cv
{
  public abstract String getActivityStream();

  public abstract String getCausedBy();

  public abstract String getErrordump();

  public abstract String getExceptionName();

  public abstract long getStartTimeUs();

  public abstract boolean hasActivityStream();

  public abstract boolean hasCausedBy();

  public abstract boolean hasErrordump();

  public abstract boolean hasExceptionName();

  public abstract boolean hasStartTimeUs();
}
