/*
 * Read interface shared by ThreadInfo and its builder: four has-checks paired with getters for
 * start time, end time, type and name.
 */
package com.welvilio.sdk.proto;

import i.cv;

//
// com.welvilio.sdk.proto.PBSDKData.ThreadInfoOrBuilder
//

public interface PBSDKData$ThreadInfoOrBuilder
extends cv {
    public boolean hasStartTimeUs();

    public long getStartTimeUs();

    public boolean hasEndTimeUs();

    public long getEndTimeUs();

    public boolean hasType();

    public int getType();

    public boolean hasName();

    public String getName();
}
