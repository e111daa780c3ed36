/*
 * Read-only access to the record's fields, implemented by PBSDKNetBackup$PB_DnsEventData: a
 * has/get pair for each optional field, and list, count and index access for the repeated ip
 * values.
 */
package com.welvilio.sdk.proto;

import i.cv;

import java.util.List;

public interface PBSDKNetBackup$PB_DnsEventDataOrBuilder extends cv {
   boolean hasStartSec();

   int getStartSec();

   boolean hasStartUsec();

   int getStartUsec();

   boolean hasEndSec();

   int getEndSec();

   boolean hasEndUsec();

   int getEndUsec();

   boolean hasPid();

   int getPid();

   boolean hasTid();

   int getTid();

   boolean hasErrCode();

   int getErrCode();

   boolean hasType();

   int getType();

   boolean hasHostname();

   String getHostname();

   List getIpList();

   int getIpCount();

   int getIp(int index);

   boolean hasErrMsg();

   String getErrMsg();
}
