/*
 * Holds the static descriptor and accessor-table fields for the backup message types; the static
 * initializer passes a string array to n.a together with a PBSDKNetBackupDescriptorAssigner, whose
 * callback writes these fields.
 */
package com.welvilio.sdk.proto;

import i.ao;
import i.bj;
import i.bz;
import i.n;

public final class PBSDKNetBackup {
    static bj netResultBackupDescriptor;
    static ao netResultBackupFieldAccessorTable;
    static bj netRecordDescriptor;
    static ao netRecordFieldAccessorTable;
    static bj pbDnsEventDataDescriptor;
    static ao pbDnsEventDataFieldAccessorTable;
    static bj pbSocketEventDataDescriptor;
    static ao pbSocketEventDataFieldAccessorTable;
    static n descriptor;

    static {
        String str = "";
        String str2 = "";
        String[] strArr = new String[]{str, str2};
        n.a(strArr, new n[0], new PBSDKNetBackupDescriptorAssigner());
    }

    private PBSDKNetBackup() {
    }

    public static void registerAllExtensions(bz registry) {
    }

    /**
     * Returns null until assignDescriptors$27f01fae has stored a value.
     */
    public static n getDescriptor() {
        return descriptor;
    }
}
