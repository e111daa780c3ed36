/*
 * Mutable builder for the upload-data response message. The message has two optional fields, an
 * int response code and a boolean trace flag, and each is paired with a presence bit in bitFlags.
 * Values arrive through the setters, through mergeFrom from another message, or by reading wire
 * tags in mergeFrom_14. buildPartial then copies the values and presence bits into a new message.
 * Clearing a field resets both its value and its bit, so the has-methods and getters stay in step.
 * The message class's parseFrom and parseDelimitedFrom methods drive this builder and finish with
 * buildParsed.
 */
package com.welvilio.sdk.proto;

import i.ac;
import i.ah;
import i.aj;
import i.ao;
import i.ay;
import i.bj;
import i.cc;
import i.cd;
import i.cq;
import i.cr;
import i.cs;
import i.ct;
import i.dq;
import i.ds;
import i.dw;

public final class PBSDKTransfer$UploadDataResponse$Builder extends ah implements PBSDKTransfer$UploadDataResponseOrBuilder {
    /**
     * Presence bits: 1 marks responseCode as set and 2 marks needTrace; no other bit is ever set
     * here.
     */
    private int bitFlags;
    private int responseCode;

    private boolean needTrace;

    PBSDKTransfer$UploadDataResponse$Builder() {
        PBSDKTransfer$UploadDataResponse.useFieldBuilders();
    }

    private PBSDKTransfer$UploadDataResponse$Builder(aj parent) {
        super(parent);
        PBSDKTransfer$UploadDataResponse.useFieldBuilders();
    }

    PBSDKTransfer$UploadDataResponse$Builder(aj parent, byte unused) {
        this(parent);
    }

    static PBSDKTransfer$UploadDataResponse$Builder create() {
        return new PBSDKTransfer$UploadDataResponse$Builder();
    }

    // Builds the parsed message; a missing required field is reported as a parse error
    PBSDKTransfer$UploadDataResponse buildParsed() throws ay {
        PBSDKTransfer$UploadDataResponse result = this.buildPartial();
        if (!result.isInitialized()) {
            throw a(result).a();
        }
        return result;
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.uploadDataResponseDescriptor;
    }

    @Override
    public final bj getDescriptorForType() {
        return PBSDKTransfer.uploadDataResponseDescriptor;
    }

    @Override
    protected final ao a() {
        return PBSDKTransfer.uploadDataResponseFieldAccessorTable;
    }

    @Override
    public final boolean isInitialized() {
        // Returns true unconditionally, because neither field has to be present before building.
        return true;
    }

    @Override
    public final PBSDKTransfer$UploadDataResponse build() {
        PBSDKTransfer$UploadDataResponse result = this.buildPartial();
        if (!result.isInitialized()) {
            throw a(result);
        } else {
            return result;
        }
    }

    @Override
    public final cs build_2() {
        return build();
    }

    @Override
    public final PBSDKTransfer$UploadDataResponse buildPartial() {
        PBSDKTransfer$UploadDataResponse result = new PBSDKTransfer$UploadDataResponse(this, (byte)0);
        int fromBitFlags = this.bitFlags;
        // Presence is rebuilt bit by bit. For example, builder bitFlags 2 (only needTrace set)
        // gives toBitFlags 1, which is cleared to 0 because bit 1 is off, and then 0 | 2 = 2.
        int toBitFlags = 1;
        if ((fromBitFlags & 1) != 1) {
            toBitFlags = 0;
        }

        // Values are copied even when their bit is off; an unset field then carries its cleared
        // default of 0 or false.
        result.responseCode = this.responseCode;
        if ((fromBitFlags & 2) == 2) {
            toBitFlags |= 2;
        }
        result.needTrace = this.needTrace;
        result.bitFlags = toBitFlags;
        g();
        return result;
    }

    public final cs buildPartial_2() {
        return buildPartial();
    }

    @Override
    public final PBSDKTransfer$UploadDataResponse$Builder clear_2() {
        super.clear_2();

        // Each field's value and presence bit are reset together, leaving these two fields as they
        // are in a fresh builder.
        this.responseCode = 0;
        this.bitFlags &= ~1;
        this.needTrace = false;
        this.bitFlags &= ~2;
        return this;
    }

    @Override
    public final cr clear_3() {
        return clear_2();
    }

    @Override
    public final ct clear_4() {
        return clear_2();
    }

    @Override
    public final dq clear() {
        return clear_2();
    }

    @Override
    public final PBSDKTransfer$UploadDataResponse$Builder clone_6() {
        // Copies by taking a snapshot message and merging it into a new builder; mergeFrom copies
        // only fields whose bit is set, so presence carries over along with unknown fields.
        return (new PBSDKTransfer$UploadDataResponse$Builder()).mergeFrom(this.buildPartial());
    }

    @Override
    public final cr clone_3() {
        return clone_6();
    }

    @Override
    public final ct clone_4() {
        return clone_6();
    }

    @Override
    public final dq clone_5() {
        return clone_6();
    }

    @Override
    public final ds clone_2() {
        return clone_6();
    }

    @Override
    public final Object clone() {
        return clone_6();
    }

    @Override
    public final PBSDKTransfer$UploadDataResponse getDefaultInstanceForType() {
        return PBSDKTransfer$UploadDataResponse.getDefaultInstance();
    }

    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    @Override
    public final PBSDKTransfer$UploadDataResponse$Builder mergeFrom_14(dw input, ac extensionRegistry) {
        // Unknown tags are collected into a copy of the current unknown fields, which is stored
        // back before each return.
        cd unknownFields = cc.a(this.getUnknownFields());

        while (true) {
            int tag = input.a();
            switch (tag) {
                // Tag 0 stops the loop; the only other exit is an unknown tag that a(...) rejects.
                case 0:
                    this.setUnknownFields(unknownFields.a());
                    this.k();
                    return this;
                // Wire tags are field number << 3 | wire type, so 8 is field 1 as a varint and 16
                // is field 2 as a varint.
                case 8:
                    this.bitFlags |= 1;
                    // If field 1 appears again, the later value overwrites the earlier one, so the
                    // last occurrence wins.
                    this.responseCode = input.f();
                    break;
                case 16:
                    this.bitFlags |= 2;
                    this.needTrace = input.i();
                    break;
                default:
                    // Any other tag is handed to a(...); when that returns false, parsing ends
                    // early and keeps the fields read so far.
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.setUnknownFields(unknownFields.a());
                        this.k();
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final ct mergeFrom(dw input, ac extensionRegistry) {
        return mergeFrom_14(input, extensionRegistry);
    }

    @Override
    public final dq mergeFrom_16(dw input, ac extensionRegistry) {
        return mergeFrom_14(input, extensionRegistry);
    }

    @Override
    public final ds mergeFrom_5(dw input, ac extensionRegistry) {
        return mergeFrom_14(input, extensionRegistry);
    }

    @Override
    public final PBSDKTransfer$UploadDataResponse$Builder mergeFrom(cq other) {
        // Messages of the same type take the field-wise path below; any other message goes through
        // the inherited generic merge.
        if (other instanceof PBSDKTransfer$UploadDataResponse) {
            return this.mergeFrom((PBSDKTransfer$UploadDataResponse) other);
        }
        super.mergeFrom_15(other);
        return this;
    }

    @Override
    public final dq mergeFrom_15(cq other) {
        return mergeFrom(other);
    }

    public final PBSDKTransfer$UploadDataResponse$Builder mergeFrom(PBSDKTransfer$UploadDataResponse other) {
        // An identity check against the shared default instance, which has neither bit set, skips
        // the merge.
        if (other == PBSDKTransfer$UploadDataResponse.getDefaultInstance()) {
            return this;
        } else {
            // Only fields present in other overwrite this builder; absent ones keep the builder's
            // current values.
            if (other.hasResponseCode()) {
                this.setResponseCode(other.getResponseCode());
            }

            if (other.hasNeedTrace()) {
                this.setNeedTrace(other.getNeedTrace());
            }

            this.mergeUnknownFields_2(other.getUnknownFields());
            return this;
        }
    }

    @Override
    public final boolean hasResponseCode() {
        return (this.bitFlags & 1) == 1;
    }

    @Override
    public final int getResponseCode() {
        return this.responseCode;
    }

    public final PBSDKTransfer$UploadDataResponse$Builder setResponseCode(int value) {
        // Setting marks the field present even when the value equals the default 0, so
        // hasResponseCode then returns true.
        this.bitFlags |= 1;
        this.responseCode = value;
        this.k();
        return this;
    }

    public final PBSDKTransfer$UploadDataResponse$Builder clearResponseCode() {
        this.bitFlags &= ~1;
        this.responseCode = 0;
        this.k();
        return this;
    }

    @Override
    public final boolean hasNeedTrace() {
        return (this.bitFlags & 2) == 2;
    }

    @Override
    public final boolean getNeedTrace() {
        return this.needTrace;
    }

    public final PBSDKTransfer$UploadDataResponse$Builder setNeedTrace(boolean value) {
        this.bitFlags |= 2;
        this.needTrace = value;
        this.k();
        return this;
    }

    public final PBSDKTransfer$UploadDataResponse$Builder clearNeedTrace() {
        // Clearing restores false and drops the bit, so hasNeedTrace returns false and the built
        // message's writeTo leaves the field out.
        this.bitFlags &= ~2;
        this.needTrace = false;
        this.k();
        return this;
    }
}
