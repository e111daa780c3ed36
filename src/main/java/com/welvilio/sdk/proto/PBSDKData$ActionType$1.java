/*
 * Number-to-constant lookup that forwards to PBSDKData$ActionType.valueOf(int), so unknown numbers
 * yield null; findValueByNumber_2 returns the same value typed as ax.
 */
package com.welvilio.sdk.proto;

import b.d_2;

import i.ax;

final class PBSDKData$ActionType$1 implements d_2 {
    public final PBSDKData$ActionType findValueByNumber(int number) {
        return PBSDKData$ActionType.valueOf(number);
    }

    public final ax findValueByNumber_2(int number) {
        return this.findValueByNumber(number);
    }
}
