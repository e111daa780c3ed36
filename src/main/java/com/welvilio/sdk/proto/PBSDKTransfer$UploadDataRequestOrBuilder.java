/*
 * Read access to the request's UploadData list, shared by the immutable message and its builder so
 * callers can read either.
 */
package com.welvilio.sdk.proto;

import i.cv;

import java.util.List;

public interface PBSDKTransfer$UploadDataRequestOrBuilder extends cv {
    PBSDKTransfer$UploadData getDatas(int i);

    int getDatasCount();

    List<PBSDKTransfer$UploadData> getDatasList();

    PBSDKTransfer$UploadDataOrBuilder getDatasOrBuilder(int i);

    List<? extends PBSDKTransfer$UploadDataOrBuilder> getDatasOrBuilderList();
}
