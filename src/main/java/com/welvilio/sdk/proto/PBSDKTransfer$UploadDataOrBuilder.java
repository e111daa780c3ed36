/*
 * Read accessors implemented by PBSDKTransfer$UploadData. Each singular field pairs a get* with a
 * has* that reports its presence bit. The two repeated fields, actionResults and netResults, have
 * no has* method and are read through a count, an indexed getter and whole-list getters, each
 * offered in both message and OrBuilder forms.
 */
package com.welvilio.sdk.proto;

import i.cv;

import java.util.List;

public interface PBSDKTransfer$UploadDataOrBuilder extends cv {
  PBSDKData$ActionResult getActionResults(int index);
  
  int getActionResultsCount();
  
  List getActionResultsList();
  
  PBSDKData$ActionResultOrBuilder getActionResultsOrBuilder(int index);
  
  List getActionResultsOrBuilderList();
  
  PBSDKData$ActivityResult getActivityResults();
  
  PBSDKData$ActivityResultOrBuilder getActivityResultsOrBuilder();
  
  PBSDKData$CrashLog getCrashInfos();
  
  PBSDKData$CrashLogOrBuilder getCrashInfosOrBuilder();
  
  PBSDKData$DeviceInfo getDevInfo();
  
  PBSDKData$DeviceInfoOrBuilder getDevInfoOrBuilder();
  
  long getMonitorTime();
  
  PBSDKData$NetResult getNetResults(int index);
  
  int getNetResultsCount();
  
  List getNetResultsList();
  
  PBSDKData$NetResultOrBuilder getNetResultsOrBuilder(int index);
  
  List getNetResultsOrBuilderList();
  
  String getStatmainid();
  
  boolean hasActivityResults();
  
  boolean hasCrashInfos();
  
  boolean hasDevInfo();
  
  boolean hasMonitorTime();
  
  boolean hasStatmainid();
}
