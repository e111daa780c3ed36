/*
 * Read-only view shared by the request message and its builder, exposing the header, config
 * request and upload-data request sub-messages, with a has* check for the presence of each.
 */
package com.welvilio.sdk.proto;

import i.cv;

public interface PBSDKTransfer$SDKRequestOrBuilder extends cv {
    PBSDKTransfer$ConfigRequest getConfigRequest();

    PBSDKTransfer$ConfigRequestOrBuilder getConfigRequestOrBuilder();

    PBSDKTransfer$SDKProtoHeader getHeader();

    PBSDKTransfer$SDKProtoHeaderOrBuilder getHeaderOrBuilder();

    PBSDKTransfer$UploadDataRequest getUploadDataRequest();

    PBSDKTransfer$UploadDataRequestOrBuilder getUploadDataRequestOrBuilder();

    boolean hasConfigRequest();

    boolean hasHeader();

    boolean hasUploadDataRequest();
}
