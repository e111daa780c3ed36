/*
 * Callback that receives an n and fills every static field of PBSDKNetBackup. It takes the four
 * message descriptors by position from d() and pairs each with an ao built from accessor names and
 * the message and builder classes.
 */
package com.welvilio.sdk.proto;

import i.ao;
import i.bj;
import i.bt;
import i.bz;
import i.n;

final class PBSDKNetBackupDescriptorAssigner implements bt {
    PBSDKNetBackupDescriptorAssigner() {
    }

    @Override
    public final bz assignDescriptors$27f01fae(n nVar) {
        // descriptor has to be stored first, because each following line reads it back through
        // getDescriptor().
        PBSDKNetBackup.descriptor = nVar;
        // The index passed to get selects the message, so positions 0 through 3 must match the
        // order of d()'s list.
        PBSDKNetBackup.netResultBackupDescriptor = (bj) PBSDKNetBackup.getDescriptor().d().get(0);
        PBSDKNetBackup.netResultBackupFieldAccessorTable = new ao(PBSDKNetBackup.netResultBackupDescriptor, new String[]{"Records"}, PBSDKNetBackup$NetResultBackup.class, PBSDKNetBackup$NetResultBackup$Builder.class);
        PBSDKNetBackup.netRecordDescriptor = (bj) PBSDKNetBackup.getDescriptor().d().get(1);
        // The names follow NetRecord's field order: Type, DnsMsg and SocketMsg match fields 1, 2
        // and 3, which mergeFrom_14 parses.
        PBSDKNetBackup.netRecordFieldAccessorTable = new ao(PBSDKNetBackup.netRecordDescriptor, new String[]{"Type", "DnsMsg", "SocketMsg"}, PBSDKNetBackup$NetRecord.class, PBSDKNetBackup$NetRecord$Builder.class);
        PBSDKNetBackup.pbDnsEventDataDescriptor = (bj) PBSDKNetBackup.getDescriptor().d().get(2);
        PBSDKNetBackup.pbDnsEventDataFieldAccessorTable = new ao(PBSDKNetBackup.pbDnsEventDataDescriptor, new String[]{"StartSec", "StartUsec", "EndSec", "EndUsec", "Pid", "", "ErrCode", "Type", "Hostname", "", "ErrMsg"}, PBSDKNetBackup$PB_DnsEventData.class, PBSDKNetBackup$PB_DnsEventData$Builder.class);
        PBSDKNetBackup.pbSocketEventDataDescriptor = (bj) PBSDKNetBackup.getDescriptor().d().get(3);
        PBSDKNetBackup.pbSocketEventDataFieldAccessorTable = new ao(PBSDKNetBackup.pbSocketEventDataDescriptor, new String[]{"StartSec", "StartUsec", "EndSec", "EndUsec", "Pid", "", "", "ErrCode", "Type", "RemoteIp", "RemotePort", "LocalIP", "LocalPort", "Content"}, PBSDKNetBackup$PB_SocketEventData.class, PBSDKNetBackup$PB_SocketEventData$Builder.class);
        // Always returns null; the result of this callback carries nothing.
        return null;
    }
}
