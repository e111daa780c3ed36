/*
 * Read access to the records of a backup message, by index, by count, or as a whole list.
 */
package com.welvilio.sdk.proto;

import i.cv;

import java.util.List;

public interface PBSDKNetBackup$NetResultBackupOrBuilder extends cv {
    PBSDKNetBackup$NetRecord getRecords(int index);

    int getRecordsCount();

    List getRecordsList();

    PBSDKNetBackup$NetRecordOrBuilder getRecordsOrBuilder(int index);

    List getRecordsOrBuilderList();
}
