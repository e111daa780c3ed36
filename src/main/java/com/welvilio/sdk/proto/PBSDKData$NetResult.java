/*
 * Holds the measurements of one network exchange: socket and address numbers, microsecond timings
 * for each phase, header text, data sizes, error codes, a nested device state and an activity id
 * and name. It also converts them to and from a byte form. Each of the 23 values has a presence
 * bit in bitField. The has* methods test that bit, and writeTo and getSerializedSize check it
 * before handling the value. The four text values are stored as either a String or a du and switch
 * form lazily when read or written. Instances come from the builder through the parse* and
 * newBuilder methods.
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
import i.du;
import i.dw;
import i.dx;

import java.io.IOException;
import java.io.InputStream;

public final class PBSDKData$NetResult extends ag implements PBSDKData$NetResultOrBuilder {
    private static final PBSDKData$NetResult DEFAULT_INSTANCE;
    int activityId;
    /**
     * Holds either a String or a du, as requestUrl, requestHeader and responseHeader do; the
     * getter and the matching *Bytes method each replace it with the other form.
     */
    Object activityName;
    /**
     * Presence bits: value number n uses bit 1 << (n - 1), so requestUrl (1) is 1 and activityName
     * (23) is 4194304; a bitField of 5 means only requestUrl and localIp are set. Getters return
     * the stored value whether or not the bit is set.
     */
    int bitField;
    int connectTimeUs;
    /**
     * The default constructor sets this to DeviceStateInfo's default instance rather than null.
     */
    PBSDKData$DeviceStateInfo devState;
    int dnsTimeUs;
    int downloadTimeUs;
    /**
     * The two timestamps, localIp and targetIp are long; all other numbers here are int.
     */
    long endTimeUs;
    int errorId;
    long localIp;
    int localport;
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized stores no other value.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs; after that the cached count is returned, and nothing
     * in this class resets it.
     */
    private int memoizedSerializedSize;
    int requestDataSize;
    Object requestHeader;
    int requestTimeUs;
    Object requestUrl;
    int responseDataSize;
    Object responseHeader;
    int responseTimeUs;
    int socketId;
    int ssltimeUs;
    long startTimeUs;
    int subErrorId;
    long targetIp;
    int targetPort;

    /**
     * Only the two memo fields are set here, both to -1, meaning not computed.
     */
    private PBSDKData$NetResult(PBSDKData$NetResult$Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * The byte argument is ignored; it only gives this constructor a signature distinct from the
     * private one.
     */
    PBSDKData$NetResult(PBSDKData$NetResult$Builder builder, byte b) {
        this(builder);
    }

    /**
     * Builds the default state: empty text, zero numbers and the default device state, with
     * bitField left at 0 so every has* method returns false.
     */
    private PBSDKData$NetResult() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.requestUrl = "";
        this.socketId = 0;
        this.localIp = 0;
        this.localport = 0;
        this.targetIp = 0;
        this.targetPort = 0;
        this.startTimeUs = 0;
        this.dnsTimeUs = 0;
        this.connectTimeUs = 0;
        this.ssltimeUs = 0;
        this.requestTimeUs = 0;
        this.responseTimeUs = 0;
        this.downloadTimeUs = 0;
        this.endTimeUs = 0;
        this.requestHeader = "";
        this.requestDataSize = 0;
        this.responseHeader = "";
        this.responseDataSize = 0;
        this.errorId = 0;
        this.devState = PBSDKData$DeviceStateInfo.getDefaultInstance();
        this.subErrorId = 0;
        this.activityId = 0;
        this.activityName = "";
    }

    // Queried by the builder; nested field builders are never forced.
    static boolean access$1400() {
        return false;
    }

    /**
     * No value is checked, so the first call records 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public final boolean hasRequestUrl() {
        return (this.bitField & 1) == 1;
    }

    /**
     * A stored du is turned into text with b(). The String replaces the du only when isValidUtf8
     * accepts the bytes; bytes that fail that check stay stored as they were, so writeTo still
     * sends them unchanged.
     */
    public final String getRequestUrl() {
        Object ref = this.requestUrl;
        if (ref instanceof String) {
            return (String) ref;
        }
        du bs = (du) ref;
        String s = bs.b();
        if (!ByteStringCacheUtil.isValidUtf8(bs)) {
            return s;
        }
        this.requestUrl = s;
        return s;
    }

    /**
     * Converts a stored String with du.a and keeps the result, so writeTo and getSerializedSize
     * reuse it; a later getRequestUrl call may turn it back into a String.
     */
    private du requestUrlBytes() {
        Object ref = this.requestUrl;
        if (!(ref instanceof String)) {
            return (du) ref;
        }
        du b = du.a((String) ref);
        this.requestUrl = b;
        return b;
    }

    public final boolean hasSocketId() {
        return (this.bitField & 2) == 2;
    }

    public final int getSocketId() {
        return this.socketId;
    }

    public final boolean hasLocalIp() {
        return (this.bitField & 4) == 4;
    }

    public final long getLocalIp() {
        return this.localIp;
    }

    public final boolean hasLocalport() {
        return (this.bitField & 8) == 8;
    }

    public final int getLocalport() {
        return this.localport;
    }

    public final boolean hasTargetIp() {
        return (this.bitField & 16) == 16;
    }

    public final long getTargetIp() {
        return this.targetIp;
    }

    public final boolean hasTargetPort() {
        return (this.bitField & 32) == 32;
    }

    public final int getTargetPort() {
        return this.targetPort;
    }

    public final boolean hasStartTimeUs() {
        return (this.bitField & 64) == 64;
    }

    public final long getStartTimeUs() {
        return this.startTimeUs;
    }

    public final boolean hasDnsTimeUs() {
        return (this.bitField & 128) == 128;
    }

    public final int getDnsTimeUs() {
        return this.dnsTimeUs;
    }

    public final boolean hasConnectTimeUs() {
        return (this.bitField & 256) == 256;
    }

    public final int getConnectTimeUs() {
        return this.connectTimeUs;
    }

    public final boolean hasSsltimeUs() {
        return (this.bitField & 512) == 512;
    }

    public final int getSsltimeUs() {
        return this.ssltimeUs;
    }

    public final boolean hasRequestTimeUs() {
        return (this.bitField & 1024) == 1024;
    }

    public final int getRequestTimeUs() {
        return this.requestTimeUs;
    }

    public final boolean hasResponseTimeUs() {
        return (this.bitField & 2048) == 2048;
    }

    public final int getResponseTimeUs() {
        return this.responseTimeUs;
    }

    public final boolean hasDownloadTimeUs() {
        return (this.bitField & 4096) == 4096;
    }

    public final int getDownloadTimeUs() {
        return this.downloadTimeUs;
    }

    public final boolean hasEndTimeUs() {
        return (this.bitField & 8192) == 8192;
    }

    public final long getEndTimeUs() {
        return this.endTimeUs;
    }

    public final boolean hasRequestHeader() {
        return (this.bitField & 16384) == 16384;
    }

    /**
     * Same String-or-du handling as getRequestUrl, applied to requestHeader.
     */
    public final String getRequestHeader() {
        Object ref = this.requestHeader;
        if (ref instanceof String) {
            return (String) ref;
        }
        du bs = (du) ref;
        String s = bs.b();
        if (!ByteStringCacheUtil.isValidUtf8(bs)) {
            return s;
        }
        this.requestHeader = s;
        return s;
    }

    private du requestHeaderBytes() {
        Object ref = this.requestHeader;
        if (!(ref instanceof String)) {
            return (du) ref;
        }
        du b = du.a((String) ref);
        this.requestHeader = b;
        return b;
    }

    public final boolean hasRequestDataSize() {
        return (this.bitField & 32768) == 32768;
    }

    public final int getRequestDataSize() {
        return this.requestDataSize;
    }

    public final boolean hasResponseHeader() {
        return (this.bitField & 65536) == 65536;
    }

    /**
     * Same String-or-du handling as getRequestUrl, applied to responseHeader.
     */
    public final String getResponseHeader() {
        Object ref = this.responseHeader;
        if (ref instanceof String) {
            return (String) ref;
        }
        du bs = (du) ref;
        String s = bs.b();
        if (!ByteStringCacheUtil.isValidUtf8(bs)) {
            return s;
        }
        this.responseHeader = s;
        return s;
    }

    private du responseHeaderBytes() {
        Object ref = this.responseHeader;
        if (!(ref instanceof String)) {
            return (du) ref;
        }
        du b = du.a((String) ref);
        this.responseHeader = b;
        return b;
    }

    public final boolean hasResponseDataSize() {
        return (this.bitField & 131072) == 131072;
    }

    public final int getResponseDataSize() {
        return this.responseDataSize;
    }

    public final boolean hasErrorId() {
        return (this.bitField & 262144) == 262144;
    }

    public final int getErrorId() {
        return this.errorId;
    }

    public final boolean hasDevState() {
        return (this.bitField & 524288) == 524288;
    }

    public final PBSDKData$DeviceStateInfo getDevState() {
        return this.devState;
    }

    /**
     * Returns the same object as getDevState; this class keeps no separate builder view.
     */
    public final PBSDKData$DeviceStateInfoOrBuilder getDevStateOrBuilder() {
        return this.devState;
    }

    public final boolean hasSubErrorId() {
        return (this.bitField & 1048576) == 1048576;
    }

    public final int getSubErrorId() {
        return this.subErrorId;
    }

    public final boolean hasActivityId() {
        return (this.bitField & 2097152) == 2097152;
    }

    public final int getActivityId() {
        return this.activityId;
    }

    public final boolean hasActivityName() {
        return (this.bitField & 4194304) == 4194304;
    }

    /**
     * Same String-or-du handling as getRequestUrl, applied to activityName.
     */
    public final String getActivityName() {
        Object ref = this.activityName;
        if (ref instanceof String) {
            return (String) ref;
        }
        du bs = (du) ref;
        String s = bs.b();
        if (!ByteStringCacheUtil.isValidUtf8(bs)) {
            return s;
        }
        this.activityName = s;
        return s;
    }

    private du activityNameBytes() {
        Object ref = this.activityName;
        if (!(ref instanceof String)) {
            return (du) ref;
        }
        du b = du.a((String) ref);
        this.activityName = b;
        return b;
    }

    /**
     * Supplies the accessor table stored on PBSDKData for this record type.
     */
    protected final ao c() {
        return PBSDKData.netResultFieldAccessorTable;
    }

    /**
     * Each value whose bit is set goes to output with its number, in ascending order from 1 to 23,
     * followed by the unknown fields; long values use output.a and most int values use output.b.
     */
    public final void writeTo(dx output) throws IOException {
        // The return value is discarded; the call fills memoizedSerializedSize and, through the
        // *Bytes calls, leaves every set text value in du form before writing starts.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.a(1, requestUrlBytes());
        }
        if ((this.bitField & 2) == 2) {
            output.b(2, this.socketId);
        }
        if ((this.bitField & 4) == 4) {
            output.a(3, this.localIp);
        }
        if ((this.bitField & 8) == 8) {
            output.b(4, this.localport);
        }
        if ((this.bitField & 16) == 16) {
            output.a(5, this.targetIp);
        }
        if ((this.bitField & 32) == 32) {
            output.b(6, this.targetPort);
        }
        if ((this.bitField & 64) == 64) {
            output.a(7, this.startTimeUs);
        }
        if ((this.bitField & 128) == 128) {
            output.b(8, this.dnsTimeUs);
        }
        if ((this.bitField & 256) == 256) {
            output.b(9, this.connectTimeUs);
        }
        if ((this.bitField & 512) == 512) {
            output.b(10, this.ssltimeUs);
        }
        if ((this.bitField & 1024) == 1024) {
            output.b(11, this.requestTimeUs);
        }
        if ((this.bitField & 2048) == 2048) {
            output.b(12, this.responseTimeUs);
        }
        if ((this.bitField & 4096) == 4096) {
            output.b(13, this.downloadTimeUs);
        }
        if ((this.bitField & 8192) == 8192) {
            output.a(14, this.endTimeUs);
        }
        if ((this.bitField & 16384) == 16384) {
            output.a(15, requestHeaderBytes());
        }
        if ((this.bitField & 32768) == 32768) {
            output.b(16, this.requestDataSize);
        }
        if ((this.bitField & 65536) == 65536) {
            output.a(17, responseHeaderBytes());
        }
        if ((this.bitField & 131072) == 131072) {
            output.b(18, this.responseDataSize);
        }
        if ((this.bitField & 262144) == 262144) {
            output.b(19, this.errorId);
        }
        if ((this.bitField & 524288) == 524288) {
            output.b(20, this.devState);
        }
        if ((this.bitField & 1048576) == 1048576) {
            output.b(21, this.subErrorId);
        }
        if ((this.bitField & 2097152) == 2097152) {
            output.a(22, this.activityId);
        }
        if ((this.bitField & 4194304) == 4194304) {
            output.a(23, activityNameBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Adds a per-value size for each set bit, using the same bit tests and numbers as writeTo,
     * then adds the size of the unknown fields and caches the total. Any change to writeTo needs
     * the matching change here, or the cached size will not match the bytes written.
     */
    public final int getSerializedSize() {
        int i = 0;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        if ((this.bitField & 1) == 1) {
            // As the first term this is assigned rather than added; with bitField at 0 no branch
            // runs, and the total is only the unknown fields' size.
            i = 0 + dx.b(1, requestUrlBytes());
        }
        if ((this.bitField & 2) == 2) {
            i += dx.e(2, this.socketId);
        }
        if ((this.bitField & 4) == 4) {
            i += dx.b(3, this.localIp);
        }
        if ((this.bitField & 8) == 8) {
            i += dx.e(4, this.localport);
        }
        if ((this.bitField & 16) == 16) {
            i += dx.b(5, this.targetIp);
        }
        if ((this.bitField & 32) == 32) {
            i += dx.e(6, this.targetPort);
        }
        if ((this.bitField & 64) == 64) {
            i += dx.b(7, this.startTimeUs);
        }
        if ((this.bitField & 128) == 128) {
            i += dx.e(8, this.dnsTimeUs);
        }
        if ((this.bitField & 256) == 256) {
            i += dx.e(9, this.connectTimeUs);
        }
        if ((this.bitField & 512) == 512) {
            i += dx.e(10, this.ssltimeUs);
        }
        if ((this.bitField & 1024) == 1024) {
            i += dx.e(11, this.requestTimeUs);
        }
        if ((this.bitField & 2048) == 2048) {
            i += dx.e(12, this.responseTimeUs);
        }
        if ((this.bitField & 4096) == 4096) {
            i += dx.e(13, this.downloadTimeUs);
        }
        if ((this.bitField & 8192) == 8192) {
            i += dx.b(14, this.endTimeUs);
        }
        if ((this.bitField & 16384) == 16384) {
            i += dx.b(15, requestHeaderBytes());
        }
        if ((this.bitField & 32768) == 32768) {
            i += dx.e(16, this.requestDataSize);
        }
        if ((this.bitField & 65536) == 65536) {
            i += dx.b(17, responseHeaderBytes());
        }
        if ((this.bitField & 131072) == 131072) {
            i += dx.e(18, this.responseDataSize);
        }
        if ((this.bitField & 262144) == 262144) {
            i += dx.e(19, this.errorId);
        }
        if ((this.bitField & 524288) == 524288) {
            i += dx.d(20, this.devState);
        }
        if ((this.bitField & 1048576) == 1048576) {
            i += dx.e(21, this.subErrorId);
        }
        if ((this.bitField & 2097152) == 2097152) {
            i += dx.d(22, this.activityId);
        }
        if ((this.bitField & 4194304) == 4194304) {
            i += dx.b(23, activityNameBytes());
        }
        size = i + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Creates a builder tied to the given parent.
     */
    protected final cr a(aj parent) {
        return new PBSDKData$NetResult$Builder(parent, (byte) 0);
    }

    public static final bj getDescriptor() {
        return PBSDKData.netResultDescriptor;
    }

    /**
     * Returns null when mergeDelimitedFrom returns false, so a caller reading records one after
     * another must check for null; read failures arrive as IOException.
     */
    public static PBSDKData$NetResult parseDelimitedFrom(InputStream input) throws IOException {
        PBSDKData$NetResult$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input) ? PBSDKData$NetResult$Builder.access$1000(builder) : null;
    }

    public static PBSDKData$NetResult parseDelimitedFrom(InputStream input, ac extensionRegistry) throws IOException {
        PBSDKData$NetResult$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input, extensionRegistry) ? PBSDKData$NetResult$Builder.access$1000(builder) : null;
    }

    /**
     * Each parseFrom merges its input into a fresh builder and hands that builder to access$1000
     * to obtain the instance; parse errors are thrown as ay.
     */
    public static PBSDKData$NetResult parseFrom(du data) throws ay {
        return PBSDKData$NetResult$Builder.access$1000((PBSDKData$NetResult$Builder) newBuilder().mergeFrom(data));
    }

    public static PBSDKData$NetResult parseFrom(du data, ac extensionRegistry) throws ay {
        return PBSDKData$NetResult$Builder.access$1000((PBSDKData$NetResult$Builder) newBuilder().mergeFrom(data, extensionRegistry));
    }

    public static PBSDKData$NetResult parseFrom(dw input) throws ay {
        return PBSDKData$NetResult$Builder.access$1000((PBSDKData$NetResult$Builder) newBuilder().mergeFrom(input));
    }

    public static PBSDKData$NetResult parseFrom(dw input, ac extensionRegistry) throws ay {
        return PBSDKData$NetResult$Builder.access$1000(newBuilder().mergeFrom(input, extensionRegistry));
    }

    public static PBSDKData$NetResult parseFrom(InputStream input) throws ay {
        return PBSDKData$NetResult$Builder.access$1000((PBSDKData$NetResult$Builder) newBuilder().mergeFrom(input));
    }

    public static PBSDKData$NetResult parseFrom(InputStream input, ac extensionRegistry) throws ay {
        return PBSDKData$NetResult$Builder.access$1000((PBSDKData$NetResult$Builder) newBuilder()
                .mergeFrom(input, extensionRegistry));
    }

    public static PBSDKData$NetResult parseFrom(byte[] data) throws ay {
        return PBSDKData$NetResult$Builder.access$1000((PBSDKData$NetResult$Builder) newBuilder().mergeFrom(data));
    }

    public static PBSDKData$NetResult parseFrom(byte[] data, ac extensionRegistry) throws ay {
        return PBSDKData$NetResult$Builder.access$1000((PBSDKData$NetResult$Builder) newBuilder().mergeFrom(data, extensionRegistry));
    }

    /**
     * All builders, including those behind parseFrom and toBuilder, come from access$1100.
     */
    public static PBSDKData$NetResult$Builder newBuilder() {
        return PBSDKData$NetResult$Builder.access$1100();
    }

    public final PBSDKData$NetResult$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Merges prototype into a fresh builder, so the copy starts with its set values; toBuilder
     * calls this with the current instance.
     */
    public static PBSDKData$NetResult$Builder newBuilder(PBSDKData$NetResult prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public final PBSDKData$NetResult$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Shared instance built once in the static block, with all values at their defaults and no
     * presence bits set.
     */
    public static PBSDKData$NetResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final PBSDKData$NetResult getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new PBSDKData$NetResult();
    }
}
