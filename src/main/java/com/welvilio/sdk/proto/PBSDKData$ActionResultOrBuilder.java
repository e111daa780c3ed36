/*
 * Declares the getters and presence checks for the four fields, implemented by
 * PBSDKData$ActionResult.
 */
package com.welvilio.sdk.proto;

import i.cv;

public interface PBSDKData$ActionResultOrBuilder extends cv {
    String getActionInfo();

    PBSDKData$ActionType getActionType();

    long getEndTimeUs();

    long getStartTimeUs();

    boolean hasActionInfo();

    boolean hasActionType();

    boolean hasEndTimeUs();

    boolean hasStartTimeUs();
}
