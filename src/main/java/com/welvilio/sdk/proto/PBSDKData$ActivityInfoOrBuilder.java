/*
 * Declares the read access that PBSDKData$ActivityInfo implements and that getActivityOrBuilder
 * returns: a getter and a has* presence check for each of the four fields.
 */
package com.welvilio.sdk.proto;

import i.cv;

public abstract interface PBSDKData$ActivityInfoOrBuilder extends cv
{
  public abstract int getActivityId();

  public abstract String getActivityName();

  public abstract long getEndTimeUs();

  public abstract long getStartTimeUs();

  public abstract boolean hasActivityId();

  public abstract boolean hasActivityName();

  public abstract boolean hasEndTimeUs();

  public abstract boolean hasStartTimeUs();
}
