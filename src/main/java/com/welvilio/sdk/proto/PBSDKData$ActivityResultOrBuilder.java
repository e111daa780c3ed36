/*
 * Declares the read accessors of an activity result: an optional activity, checked with
 * hasActivity, and an indexed, countable threads list; PBSDKData$ActivityResult implements it.
 */
package com.welvilio.sdk.proto;

import i.cv;

import java.util.List;

public abstract interface PBSDKData$ActivityResultOrBuilder extends cv
{
  public abstract PBSDKData$ActivityInfo getActivity();

  public abstract PBSDKData$ActivityInfoOrBuilder getActivityOrBuilder();

  public abstract PBSDKData$ThreadInfo getThreads(int index);

  public abstract int getThreadsCount();

  public abstract List getThreadsList();

  public abstract PBSDKData$ThreadInfoOrBuilder getThreadsOrBuilder(int index);

  public abstract List getThreadsOrBuilderList();

  public abstract boolean hasActivity();
}
