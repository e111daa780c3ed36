/*
 * Represents a header message with three text fields and one long, tracking which of them were set
 * in bitField, and offers static parse entry points that fill a fresh builder and hand it to
 * PBSDKTransfer$SDKProtoHeader$Builder.access$1000. Each text field is stored as an Object holding
 * either a String or a du value. The String getters and the private getXBytes helpers each convert
 * to their own form and store the result back, so the form asked for last is the one kept.
 * getSerializedSize and writeTo walk the same four presence bits in the same order and then append
 * the unknown fields. The computed size is cached after the first call.
 */
package com.welvilio.sdk.proto;

import com.welvilio.agent.android.ByteStringCacheUtil;

import i.ac;
import i.ag;
import i.aj;
import i.ao;
import i.ay;
import i.bj;
import i.cr;
import i.cs;
import i.ct;
import i.du;
import i.dw;
import i.dx;

import java.io.IOException;
import java.io.InputStream;

public final class PBSDKTransfer$SDKProtoHeader extends ag implements PBSDKTransfer$SDKProtoHeaderOrBuilder {
    private static final PBSDKTransfer$SDKProtoHeader defaultInstance = new PBSDKTransfer$SDKProtoHeader();
    /**
     * Presence bits: 0x1 appid, 0x2 appVersion, 0x4 deviceId, 0x8 deviceIp. A field whose bit is
     * clear is neither counted in getSerializedSize nor written by writeTo, whatever value it
     * holds.
     */
    int bitField;
    /**
     * Holds either a String or a du, and the same holds for appVersion and deviceId; every reader
     * must handle both forms, as the getters and getXBytes helpers do.
     */
    Object appid;
    Object appVersion;
    Object deviceId;
    long deviceIp;
    /**
     * -1 means not yet computed; isInitialized is the only writer and only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; once set, getSerializedSize returns it without recounting, so a
     * later change to a field or bit would not be reflected.
     */
    private int memoizedSerializedSize = -1;

    static {
        // The default instance receives empty strings and zero here rather than in its
        // constructor; its bitField stays 0, so every hasX reports false for it.
        PBSDKTransfer$SDKProtoHeader.defaultInstance.appid = "";
        PBSDKTransfer$SDKProtoHeader.defaultInstance.appVersion = "";
        PBSDKTransfer$SDKProtoHeader.defaultInstance.deviceId = "";
        PBSDKTransfer$SDKProtoHeader.defaultInstance.deviceIp = 0;
    }

    /**
     * Used only to create the default instance; it leaves the text fields null until the static
     * block fills them.
     */
    private PBSDKTransfer$SDKProtoHeader() {
    }

    private PBSDKTransfer$SDKProtoHeader(final PBSDKTransfer$SDKProtoHeader$Builder builder) {
        super(builder);
    }

    /**
     * Package-visible entry that forwards to the private builder constructor; the byte argument is
     * ignored.
     */
    PBSDKTransfer$SDKProtoHeader(final PBSDKTransfer$SDKProtoHeader$Builder builder, final byte b) {
        this(builder);
    }

    // Field builders are never created eagerly.
    static boolean access$1300() {
        return false;
    }

    /**
     * Returns appid as a du, converting a String once with du.a and storing the du back so later
     * sizing and writing reuse it; a following getAppid call converts it back to a String.
     */
    private du getAppidBytes() {
        final Object appid = this.appid;
        du bytes;
        if (appid instanceof String) {
            bytes = du.a((String)appid);
            this.appid = bytes;
        }
        else {
            bytes = (du)appid;
        }
        return bytes;
    }

    /**
     * Same conversion as getAppidBytes, for appVersion.
     */
    private du getAppVersionBytes() {
        final Object appVersion = this.appVersion;
        du bytes;
        if (appVersion instanceof String) {
            bytes = du.a((String)appVersion);
            this.appVersion = bytes;
        }
        else {
            bytes = (du)appVersion;
        }
        return bytes;
    }

    /**
     * Same conversion as getAppidBytes, for deviceId.
     */
    private du getDeviceIdBytes() {
        final Object deviceId = this.deviceId;
        du bytes;
        if (deviceId instanceof String) {
            bytes = du.a((String)deviceId);
            this.deviceId = bytes;
        }
        else {
            bytes = (du)deviceId;
        }
        return bytes;
    }

    public static PBSDKTransfer$SDKProtoHeader getDefaultInstance() {
        return PBSDKTransfer$SDKProtoHeader.defaultInstance;
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.sdkProtoHeaderDescriptor;
    }

    public static PBSDKTransfer$SDKProtoHeader$Builder newBuilder() {
        return PBSDKTransfer$SDKProtoHeader$Builder.access$1100();
    }

    public static PBSDKTransfer$SDKProtoHeader$Builder newBuilder(final PBSDKTransfer$SDKProtoHeader header) {
        return newBuilder().mergeFrom(header);
    }

    /**
     * Returns null instead of a message when mergeDelimitedFrom reports false, so callers must
     * check for null.
     */
    public static PBSDKTransfer$SDKProtoHeader parseDelimitedFrom(final InputStream input) throws IOException {
        final PBSDKTransfer$SDKProtoHeader$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input) ? PBSDKTransfer$SDKProtoHeader$Builder.access$1000(builder) : null;
    }

    public static PBSDKTransfer$SDKProtoHeader parseDelimitedFrom(final InputStream input, final ac extensionRegistry) throws IOException {
        final PBSDKTransfer$SDKProtoHeader$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input, extensionRegistry) ? PBSDKTransfer$SDKProtoHeader$Builder.access$1000(builder) : null;
    }

    /**
     * Every parseFrom overload fills a new builder from the given source and passes it to
     * access$1000, which produces the message; any failure is declared as ay.
     */
    public static PBSDKTransfer$SDKProtoHeader parseFrom(final du data) throws ay {
        return PBSDKTransfer$SDKProtoHeader$Builder.access$1000((PBSDKTransfer$SDKProtoHeader$Builder)newBuilder().mergeFrom_12(data));
    }

    public static PBSDKTransfer$SDKProtoHeader parseFrom(final du data, final ac extensionRegistry) throws ay {
        return PBSDKTransfer$SDKProtoHeader$Builder.access$1000((PBSDKTransfer$SDKProtoHeader$Builder)newBuilder().mergeFrom_13(data, extensionRegistry));
    }

    public static PBSDKTransfer$SDKProtoHeader parseFrom(final dw input) throws ay {
        return PBSDKTransfer$SDKProtoHeader$Builder.access$1000((PBSDKTransfer$SDKProtoHeader$Builder)newBuilder().mergeFrom(input));
    }

    public static PBSDKTransfer$SDKProtoHeader parseFrom(final dw input, final ac extensionRegistry) throws ay {
        return PBSDKTransfer$SDKProtoHeader$Builder.access$1000(newBuilder().mergeFrom_14(input, extensionRegistry));
    }

    public static PBSDKTransfer$SDKProtoHeader parseFrom(final InputStream input) throws ay {
        return PBSDKTransfer$SDKProtoHeader$Builder.access$1000((PBSDKTransfer$SDKProtoHeader$Builder)newBuilder().mergeFrom_17(input));
    }

    public static PBSDKTransfer$SDKProtoHeader parseFrom(final InputStream input, final ac extensionRegistry) throws ay {
        return PBSDKTransfer$SDKProtoHeader$Builder.access$1000((PBSDKTransfer$SDKProtoHeader$Builder)newBuilder().mergeFrom_18(input, extensionRegistry));
    }

    public static PBSDKTransfer$SDKProtoHeader parseFrom(final byte[] array) throws ay {
        return PBSDKTransfer$SDKProtoHeader$Builder.access$1000((PBSDKTransfer$SDKProtoHeader$Builder)newBuilder().mergeFrom_19(array));
    }

    public static PBSDKTransfer$SDKProtoHeader parseFrom(final byte[] array, final ac extensionRegistry) throws ay {
        return PBSDKTransfer$SDKProtoHeader$Builder.access$1000((PBSDKTransfer$SDKProtoHeader$Builder)newBuilder().mergeFrom_22(array, extensionRegistry));
    }

    /**
     * Creates a builder attached to parent through the byte overload of the builder constructor.
     */
    @Override
    protected final cr a(final aj parent) {
        return new PBSDKTransfer$SDKProtoHeader$Builder(parent, (byte) 0);
    }

    @Override
    protected final ao c() {
        return PBSDKTransfer.sdkProtoHeaderFieldAccessorTable;
    }

    /**
     * Decodes a du value with b(). The String is stored back only when
     * ByteStringCacheUtil.isValidUtf8 accepts the bytes; otherwise the du is kept, so
     * getAppVersionBytes still returns the original bytes rather than a re-encoding, at the cost
     * of decoding again on every call.
     */
    @Override
    public final String getAppVersion() {
        final Object appVersion = this.appVersion;
        if (appVersion instanceof String) {
            return (String)appVersion;
        }
        final String value = ((du)appVersion).b();
        if (ByteStringCacheUtil.isValidUtf8((du)appVersion)) {
            this.appVersion = value;
        }
        return value;
    }

    /**
     * Same decoding and conditional caching as getAppVersion, for appid.
     */
    @Override
    public final String getAppid() {
        final Object appid = this.appid;
        if (appid instanceof String) {
            return (String)appid;
        }
        final String value = ((du)appid).b();
        if (ByteStringCacheUtil.isValidUtf8((du)appid)) {
            this.appid = value;
        }
        return value;
    }

    @Override
    public final PBSDKTransfer$SDKProtoHeader getDefaultInstanceForType() {
        return PBSDKTransfer$SDKProtoHeader.defaultInstance;
    }

    /**
     * Same default instance under the wider cs return type.
     */
    public final cs getDefaultInstanceForType_2() {
        return this.getDefaultInstanceForType();
    }

    /**
     * Same decoding and conditional caching as getAppVersion, for deviceId.
     */
    @Override
    public final String getDeviceId() {
        final Object deviceId = this.deviceId;
        if (deviceId instanceof String) {
            return (String)deviceId;
        }
        final String value = ((du)deviceId).b();
        if (ByteStringCacheUtil.isValidUtf8((du)deviceId)) {
            this.deviceId = value;
        }
        return value;
    }

    @Override
    public final long getDeviceIp() {
        return this.deviceIp;
    }

    @Override
    public final int getSerializedSize() {
        // Example: with only bits 0x1 and 0x8 set, the total is dx.b(1, appid bytes) + dx.b(4,
        // deviceIp) + the unknown fields' size, using the numbers 1 to 4 that writeTo also passes.
        int n = this.memoizedSerializedSize;
        if (n != -1) {
            return n;
        }
        int n2 = 0;
        if ((this.bitField & 0x1) == 0x1) {
            // getAppidBytes also swaps a String appid to its du form as a side effect.
            n2 = (0 + dx.b(1, this.getAppidBytes()));
        }
        int n3 = n2;
        if ((this.bitField & 0x2) == 0x2) {
            n3 = n2 + dx.b(2, this.getAppVersionBytes());
        }
        int n4 = n3;
        if ((this.bitField & 0x4) == 0x4) {
            n4 = n3 + dx.b(3, this.getDeviceIdBytes());
        }
        n = n4;
        if ((this.bitField & 0x8) == 0x8) {
            n = n4 + dx.b(4, this.deviceIp);
        }
        n += this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = n;
        return n;
    }

    @Override
    public final boolean hasAppVersion() {
        return (this.bitField & 0x2) == 0x2;
    }

    @Override
    public final boolean hasAppid() {
        return (this.bitField & 0x1) == 0x1;
    }

    @Override
    public final boolean hasDeviceId() {
        return (this.bitField & 0x4) == 0x4;
    }

    @Override
    public final boolean hasDeviceIp() {
        return (this.bitField & 0x8) == 0x8;
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked here, so the first call stores 1 and every call, first or later,
        // returns true.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            boolean memoizedIsInitialized2 = false;
            if (memoizedIsInitialized == 1) {
                memoizedIsInitialized2 = true;
            }
            return memoizedIsInitialized2;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final PBSDKTransfer$SDKProtoHeader$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Same builder as newBuilderForType under the wider ct return type.
     */
    public final ct newBuilderForType_2() {
        return this.newBuilderForType();
    }

    @Override
    public final PBSDKTransfer$SDKProtoHeader$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Same builder as toBuilder under the wider cr return type.
     */
    public final cr toBuilder_2() {
        return this.toBuilder();
    }

    @Override
    public final void writeTo(final dx output) throws IOException {
        // The result is unused; the call fills memoizedSerializedSize and, through the getXBytes
        // helpers, leaves every set text field in du form before anything is written.
        this.getSerializedSize();
        if ((this.bitField & 0x1) == 0x1) {
            output.a(1, this.getAppidBytes());
        }
        if ((this.bitField & 0x2) == 0x2) {
            output.a(2, this.getAppVersionBytes());
        }
        if ((this.bitField & 0x4) == 0x4) {
            output.a(3, this.getDeviceIdBytes());
        }
        if ((this.bitField & 0x8) == 0x8) {
            output.a(4, this.deviceIp);
        }
        // Unknown fields go last, after deviceIp, in the same order getSerializedSize counted
        // them.
        this.getUnknownFields().writeTo(output);
    }
}
