/*
 * Read-only accessors for a socket event record: a getter for each of the fourteen fields and a
 * matching has method reporting whether that field was set, as implemented by
 * PBSDKNetBackup$PB_SocketEventData.
 */
package com.welvilio.sdk.proto;

import i.cv;
import i.du;

public abstract interface PBSDKNetBackup$PB_SocketEventDataOrBuilder
  extends cv
{
  /**
   * Content is the only field typed du; the other thirteen getters return int.
   */
  public abstract du getContent();
  
  public abstract int getEndSec();
  
  public abstract int getEndUsec();
  
  public abstract int getErrCode();
  
  public abstract int getLocalIP();
  
  public abstract int getLocalPort();
  
  public abstract int getPid();
  
  public abstract int getRemoteIp();
  
  public abstract int getRemotePort();
  
  public abstract int getS();
  
  public abstract int getStartSec();
  
  public abstract int getStartUsec();
  
  public abstract int getTid();
  
  public abstract int getType();
  
  /**
   * The has methods are the only way to tell an unset field from one set to 0, since the
   * implementation's getters return stored values regardless of presence.
   */
  public abstract boolean hasContent();
  
  public abstract boolean hasEndSec();
  
  public abstract boolean hasEndUsec();
  
  public abstract boolean hasErrCode();
  
  public abstract boolean hasLocalIP();
  
  public abstract boolean hasLocalPort();
  
  public abstract boolean hasPid();
  
  public abstract boolean hasRemoteIp();
  
  public abstract boolean hasRemotePort();
  
  public abstract boolean hasS();
  
  public abstract boolean hasStartSec();
  
  public abstract boolean hasStartUsec();
  
  public abstract boolean hasTid();
  
  public abstract boolean hasType();
}
