package com.welvilio.sdk.proto;

import i.cv;

/**
 * Read-only view shared by the built record and its builder, so callers can read either one
 * without building.
 */
public interface PBSDKNetBackup$NetRecordOrBuilder extends cv {
  
  /**
   * <pre>
   * 网络请求类型
   * </pre>
   */
  boolean hasType();
  /**
   * <pre>
   * 网络请求类型
   * </pre>
   */
  int getType();
  
  /**
   * <pre>
   * DNS网络请求结果信息数据
   * </pre>
   */
  boolean hasDnsMsg();
  /**
   * <pre>
   * DNS网络请求结果信息数据
   * </pre>
   */
  PBSDKNetBackup$PB_DnsEventData getDnsMsg();
  /**
   * <pre>
   * DNS网络请求结果信息数据
   * </pre>
   */
  PBSDKNetBackup$PB_DnsEventDataOrBuilder getDnsMsgOrBuilder();
  
  /**
   * <pre>
   * Socket网络请求结果的信息数据
   * </pre>
   */
  boolean hasSocketMsg();
  /**
   * <pre>
   * Socket网络请求结果的信息数据
   * </pre>
   */
  PBSDKNetBackup$PB_SocketEventData getSocketMsg();
  /**
   * <pre>
   * Socket网络请求结果的信息数据
   * </pre>
   */
  PBSDKNetBackup$PB_SocketEventDataOrBuilder getSocketMsgOrBuilder();
}
