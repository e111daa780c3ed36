/*
 * Holds the static descriptors (bj) and accessor tables (ao) for eight SDK transfer messages, from
 * the protocol header to the upload response. A static initializer passes descriptorData and the
 * PBSDKData descriptor to n.a together with a bt callback. That callback stores the root n and
 * fills each descriptor/table pair by position. The fields stay null until the callback has run,
 * so builders such as ConfigRequest$Builder depend on this class being initialized first.
 */
package com.welvilio.sdk.proto;

import i.ao;
import i.bj;
import i.bt;
import i.bz;
import i.n;

public final class PBSDKTransfer {
    private PBSDKTransfer() {
    }
    
    /**
     * The body is empty, so no extensions are ever added to registry.
     */
    public static void registerAllExtensions(bz registry) {
    }
    
    static bj sdkProtoHeaderDescriptor;
    static ao sdkProtoHeaderFieldAccessorTable;
    static bj sdkRequestDescriptor;
    static ao sdkRequestFieldAccessorTable;
    static bj sdkResponseDescriptor;
    static ao sdkResponseFieldAccessorTable;
    static bj configRequestDescriptor;
    static ao configRequestFieldAccessorTable;
    static bj configResponseDescriptor;
    static ao configResponseFieldAccessorTable;
    static bj uploadDataRequestDescriptor;
    static ao uploadDataRequestFieldAccessorTable;
    static bj uploadDataDescriptor;
    static ao uploadDataFieldAccessorTable;
    static bj uploadDataResponseDescriptor;
    static ao uploadDataResponseFieldAccessorTable;
    static n descriptor;

    static {
        String[] descriptorData = new String[]{"", "", "", ""};
        // Fills in the message descriptors and accessor tables once the file descriptor is built
        bt assigner = new bt() {
            @Override
            public final bz assignDescriptors$27f01fae(n root) {
                // The root is stored first because every following line reads it back through
                // getDescriptor().
                descriptor = root;
                // Descriptors are taken by position, 0 through 7, from the list d() returns. Each
                // table names that message's fields in order; for example, index 3 is
                // ConfigRequest with DevInfo, DevState, Retry and SdkVersion.
                sdkProtoHeaderDescriptor = (bj) getDescriptor().d().get(0);
                sdkProtoHeaderFieldAccessorTable = new ao(sdkProtoHeaderDescriptor, new String[]{"Appid", "AppVersion", "DeviceId", "DeviceIp"}, PBSDKTransfer$SDKProtoHeader.class, PBSDKTransfer$SDKProtoHeader$Builder.class);
                sdkRequestDescriptor = (bj) getDescriptor().d().get(1);
                sdkRequestFieldAccessorTable = new ao(sdkRequestDescriptor, new String[]{"Header", "ConfigRequest", "UploadDataRequest"}, PBSDKTransfer$SDKRequest.class, PBSDKTransfer$SDKRequest$Builder.class);
                sdkResponseDescriptor = (bj) getDescriptor().d().get(2);
                sdkResponseFieldAccessorTable = new ao(sdkResponseDescriptor, new String[]{"DeviceId", "ConfigResponse", "UploadDataResponse"}, PBSDKTransfer$SDKResponse.class, PBSDKTransfer$SDKResponse$Builder.class);
                configRequestDescriptor = (bj) getDescriptor().d().get(3);
                configRequestFieldAccessorTable = new ao(configRequestDescriptor, new String[]{"DevInfo", "DevState", "Retry", "SdkVersion"}, PBSDKTransfer$ConfigRequest.class, PBSDKTransfer$ConfigRequest$Builder.class);
                configResponseDescriptor = (bj) getDescriptor().d().get(4);
                configResponseFieldAccessorTable = new ao(configResponseDescriptor, new String[]{"ResponseCode", "Statmainid", "MonitorTime", "ResultAddress", "RecoveryCycle", "NeedTrace", "DeviceIp", "PingAddress", "Devicekey"}, PBSDKTransfer$ConfigResponse.class, PBSDKTransfer$ConfigResponse$Builder.class);
                uploadDataRequestDescriptor = (bj) getDescriptor().d().get(5);
                uploadDataRequestFieldAccessorTable = new ao(uploadDataRequestDescriptor, new String[]{"Datas"}, PBSDKTransfer$UploadDataRequest.class, PBSDKTransfer$UploadDataRequest$Builder.class);
                uploadDataDescriptor = (bj) getDescriptor().d().get(6);
                uploadDataFieldAccessorTable = new ao(uploadDataDescriptor, new String[]{"Statmainid", "MonitorTime", "DevInfo", "ActivityResults", "ActionResults", "NetResults", "CrashInfos"}, PBSDKTransfer$UploadData.class, PBSDKTransfer$UploadData$Builder.class);
                uploadDataResponseDescriptor = (bj) getDescriptor().d().get(7);
                uploadDataResponseFieldAccessorTable = new ao(uploadDataResponseDescriptor, new String[]{"ResponseCode", "NeedTrace"}, PBSDKTransfer$UploadDataResponse.class, PBSDKTransfer$UploadDataResponse$Builder.class);
                return null;
            }
        };
        // Calling PBSDKData.getDescriptor() here initializes PBSDKData before n.a runs, and its
        // descriptor is the only element of the n array.
        n.a(descriptorData, new n[]{PBSDKData.getDescriptor()}, assigner);
    }

    /**
     * Returns null until the static initializer's callback has stored the root.
     */
    public static n getDescriptor() {
        return descriptor;
    }
}
