/*
 * Two-valued enum of Click and Touch. Each constant carries a position index into its descriptor's
 * value list and a wire number. valueOf(int) maps numbers back to constants, and
 * PBSDKData$ActionType$1 exposes that mapping through internalGetValueMap. The descriptor methods
 * use element 1 of the list from the file descriptor's e().
 */
package com.welvilio.sdk.proto;

import b.d_2;

import i.bo;
import i.bp;
import i.cw;

public enum PBSDKData$ActionType implements cw {
    Click(0, 0),
    Touch(1, 1);

    private static d_2 internalValueMap;
    private static final PBSDKData$ActionType[] allValues;
    /**
     * Position in the descriptor's d() list, read by getValueDescriptor; number is what getNumber
     * returns.
     */
    private final int index;
    private final int number;

    static {
        PBSDKData$ActionType.internalValueMap = new PBSDKData$ActionType$1();
        allValues = new PBSDKData$ActionType[]{PBSDKData$ActionType.Click, PBSDKData$ActionType.Touch};
    }

    private PBSDKData$ActionType(int index, int number) {
        this.index = index;
        this.number = number;
    }

    public static final bo getDescriptor() {
        return (bo) PBSDKData.getFileDescriptor().e().get(1);
    }

    public static d_2 internalGetValueMap() {
        return PBSDKData$ActionType.internalValueMap;
    }

    /**
     * Numbers other than 0 and 1 return null rather than throwing, so valueOf(2) gives null.
     */
    public static PBSDKData$ActionType valueOf(int number) {
        switch(number) {
            case 0: {
                return PBSDKData$ActionType.Click;
            }
            case 1: {
                return PBSDKData$ActionType.Touch;
            }
        }

        return null;
    }

    public static PBSDKData$ActionType valueOf(bp valueDescriptor) {
        // Only a value descriptor whose e() is this enum's descriptor is accepted, and its d()
        // indexes allValues.
        if(valueDescriptor.e() == PBSDKData$ActionType.getDescriptor()) {
            return PBSDKData$ActionType.allValues[valueDescriptor.d()];
        }

        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }

    public final bo getDescriptorForType() {
        return PBSDKData$ActionType.getDescriptor();
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    public final bp getValueDescriptor() {
        return (bp) PBSDKData$ActionType.getDescriptor().d().get(this.index);
    }
}
