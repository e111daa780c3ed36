/*
 * Holds a configuration reply with nine optional values, each marked present by one bit of
 * presenceBits, and converts it to and from bytes. Each static parse method feeds its input into a
 * fresh builder and lets the builder's access$1000 produce the message. getSerializedSize and
 * writeTo walk the same bits in the same order, from 1 up to 256. Four text fields hold either a
 * String or a du: the getters turn a du into a String, and the private *Bytes helpers turn a
 * String into a du, each storing what it made. isInitialized requires only responseCode to be
 * present.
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

public final class PBSDKTransfer$ConfigResponse extends ag implements PBSDKTransfer$ConfigResponseOrBuilder {
    /**
     * Shared message returned by getDefaultInstance and both getDefaultInstanceForType methods;
     * its presenceBits stay 0, so every has method on it returns false even though the static
     * block gives it values.
     */
    private static final PBSDKTransfer$ConfigResponse defaultInstance = new PBSDKTransfer$ConfigResponse();
    /**
     * Presence mask: 1 responseCode, 2 statmainid, 4 monitorTime, 8 resultAddress, 16
     * recoveryCycle, 32 needTrace, 64 deviceIp, 128 pingAddress, 256 devicekey; for example 17
     * means only responseCode and recoveryCycle are present.
     */
    int presenceBits;
    int responseCode;
    /**
     * Written both by statmainidBytes and by getStatmainid, which swap it between its String and
     * du forms; resultAddress, pingAddress and devicekey work the same way.
     */
    Object statmainid;
    long monitorTime;
    Object resultAddress;
    int recoveryCycle;
    boolean needTrace;
    long deviceIp;
    Object pingAddress;
    Object devicekey;
    /**
     * -1 means not yet checked; otherwise 1 or 0 caches the isInitialized answer.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; getSerializedSize fills it on its first call and returns it
     * unchanged afterwards.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.responseCode = 0;
        defaultInstance.statmainid = "";
        defaultInstance.monitorTime = 0L;
        defaultInstance.resultAddress = "";
        // On the default instance getRecoveryCycle returns 60 while hasRecoveryCycle returns
        // false, so only the has method tells whether the value is present.
        defaultInstance.recoveryCycle = 60;
        defaultInstance.needTrace = false;
        defaultInstance.deviceIp = 0L;
        defaultInstance.pingAddress = "";
        defaultInstance.devicekey = "";
    }

    private PBSDKTransfer$ConfigResponse() {
    }

    private PBSDKTransfer$ConfigResponse(PBSDKTransfer$ConfigResponse$Builder builder) {
        super(builder);
    }

    /**
     * The byte argument only selects this package-visible overload; it is ignored and construction
     * goes to the builder-taking constructor.
     */
    PBSDKTransfer$ConfigResponse(PBSDKTransfer$ConfigResponse$Builder builder, byte param) {
        this(builder);
    }

    static boolean access$1300() {
        return false;
    }

    // String fields are stored as either String or bytes; the bytes form is cached on first use.
    private du statmainidBytes() {
        Object obj = this.statmainid;
        if (!(obj instanceof String)) {
            return (du) obj;
        }
        // Converts once and stores the du, so later size and write calls skip the conversion; a
        // later getStatmainid may turn the field back into a String.
        du bytes = du.a((String) obj);
        this.statmainid = bytes;
        return bytes;
    }

    private du resultAddressBytes() {
        // Same String-to-du caching as statmainidBytes, applied to resultAddress; pingAddressBytes
        // and devicekeyBytes below follow the same pattern.
        Object obj = this.resultAddress;
        if (!(obj instanceof String)) {
            return (du) obj;
        }
        du bytes = du.a((String) obj);
        this.resultAddress = bytes;
        return bytes;
    }

    private du pingAddressBytes() {
        Object obj = this.pingAddress;
        if (!(obj instanceof String)) {
            return (du) obj;
        }
        du bytes = du.a((String) obj);
        this.pingAddress = bytes;
        return bytes;
    }

    private du devicekeyBytes() {
        Object obj = this.devicekey;
        if (!(obj instanceof String)) {
            return (du) obj;
        }
        du bytes = du.a((String) obj);
        this.devicekey = bytes;
        return bytes;
    }

    public static PBSDKTransfer$ConfigResponse getDefaultInstance() {
        return defaultInstance;
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.configResponseDescriptor;
    }

    public static PBSDKTransfer$ConfigResponse$Builder newBuilder() {
        return PBSDKTransfer$ConfigResponse$Builder.access$1100();
    }

    public static PBSDKTransfer$ConfigResponse$Builder newBuilder(PBSDKTransfer$ConfigResponse response) {
        return newBuilder().mergeFrom(response);
    }

    /**
     * Returns null rather than throwing when mergeDelimitedFrom returns false, so callers must
     * check the result for null.
     */
    public static PBSDKTransfer$ConfigResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        PBSDKTransfer$ConfigResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream)) {
            return PBSDKTransfer$ConfigResponse$Builder.access$1000(builder);
        }
        return null;
    }

    public static PBSDKTransfer$ConfigResponse parseDelimitedFrom(InputStream inputStream, ac extensionRegistry) throws IOException {
        PBSDKTransfer$ConfigResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream, extensionRegistry)) {
            return PBSDKTransfer$ConfigResponse$Builder.access$1000(builder);
        }
        return null;
    }

    public static PBSDKTransfer$ConfigResponse parseFrom(dw input) throws ay {
        // Each parseFrom overload fills a new builder from one input form and finishes it through
        // the builder's access$1000; the casts bring the mergeFrom_* results back to the builder
        // type.
        return PBSDKTransfer$ConfigResponse$Builder.access$1000((PBSDKTransfer$ConfigResponse$Builder) newBuilder().mergeFrom(input));
    }

    public static PBSDKTransfer$ConfigResponse parseFrom(dw input, ac extensionRegistry) throws ay {
        return PBSDKTransfer$ConfigResponse$Builder.access$1000(newBuilder().mergeFrom_14(input, extensionRegistry));
    }

    public static PBSDKTransfer$ConfigResponse parseFrom(du data) throws ay {
        return PBSDKTransfer$ConfigResponse$Builder.access$1000((PBSDKTransfer$ConfigResponse$Builder) newBuilder().mergeFrom_12(data));
    }

    public static PBSDKTransfer$ConfigResponse parseFrom(du data, ac extensionRegistry) throws ay {
        return PBSDKTransfer$ConfigResponse$Builder.access$1000((PBSDKTransfer$ConfigResponse$Builder) newBuilder().mergeFrom_13(data, extensionRegistry));
    }

    public static PBSDKTransfer$ConfigResponse parseFrom(InputStream inputStream) throws ay {
        return PBSDKTransfer$ConfigResponse$Builder.access$1000((PBSDKTransfer$ConfigResponse$Builder) newBuilder().mergeFrom_17(inputStream));
    }

    public static PBSDKTransfer$ConfigResponse parseFrom(InputStream inputStream, ac extensionRegistry) throws ay {
        return PBSDKTransfer$ConfigResponse$Builder.access$1000((PBSDKTransfer$ConfigResponse$Builder) newBuilder().mergeFrom_18(inputStream, extensionRegistry));
    }

    public static PBSDKTransfer$ConfigResponse parseFrom(byte[] data) throws ay {
        return PBSDKTransfer$ConfigResponse$Builder.access$1000((PBSDKTransfer$ConfigResponse$Builder) newBuilder().mergeFrom_19(data));
    }

    public static PBSDKTransfer$ConfigResponse parseFrom(byte[] data, ac extensionRegistry) throws ay {
        return PBSDKTransfer$ConfigResponse$Builder.access$1000((PBSDKTransfer$ConfigResponse$Builder) newBuilder().mergeFrom_22(data, extensionRegistry));
    }

    @Override
    protected final cr a(aj parent) {
        return new PBSDKTransfer$ConfigResponse$Builder(parent, (byte) 0);
    }

    @Override
    protected final ao c() {
        return PBSDKTransfer.configResponseFieldAccessorTable;
    }

    @Override
    public final PBSDKTransfer$ConfigResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Second entry point with a wider declared return type; it returns the same shared default
     * instance.
     */
    public final cs getDefaultInstanceForType_2() {
        return defaultInstance;
    }

    @Override
    public final long getDeviceIp() {
        return this.deviceIp;
    }

    @Override
    public final String getDevicekey() {
        Object obj = this.devicekey;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Decodes the du with b(). The String replaces the stored du only when
        // ByteStringCacheUtil.isValidUtf8 accepts the bytes; otherwise the du stays and every call
        // decodes again.
        String value = ((du) obj).b();
        if (ByteStringCacheUtil.isValidUtf8((du) obj)) {
            this.devicekey = value;
        }
        return value;
    }

    @Override
    public final long getMonitorTime() {
        return this.monitorTime;
    }

    @Override
    public final boolean getNeedTrace() {
        return this.needTrace;
    }

    @Override
    public final String getPingAddress() {
        Object obj = this.pingAddress;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Same decode and conditional caching rule as getDevicekey.
        String value = ((du) obj).b();
        if (ByteStringCacheUtil.isValidUtf8((du) obj)) {
            this.pingAddress = value;
        }
        return value;
    }

    @Override
    public final int getRecoveryCycle() {
        return this.recoveryCycle;
    }

    @Override
    public final int getResponseCode() {
        return this.responseCode;
    }

    @Override
    public final String getResultAddress() {
        Object obj = this.resultAddress;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Same decode and conditional caching rule as getDevicekey.
        String value = ((du) obj).b();
        if (ByteStringCacheUtil.isValidUtf8((du) obj)) {
            this.resultAddress = value;
        }
        return value;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        // Returns the cached size at once, so the sum below runs only on the first call.
        if (i != -1) {
            return i;
        }
        // Each present field adds the size a dx helper reports for its number 1 to 9, and absent
        // fields add nothing; with presenceBits 0 the result is just the unknown-fields size.
        int size = (this.presenceBits & 1) == 1 ? dx.d(1, this.responseCode) + 0 : 0;
        if ((this.presenceBits & 2) == 2) {
            // Calling statmainidBytes here converts a String field to du as a side effect, and
            // writeTo then reuses that du.
            size += dx.b(2, statmainidBytes());
        }
        if ((this.presenceBits & 4) == 4) {
            size += dx.b(3, this.monitorTime);
        }
        if ((this.presenceBits & 8) == 8) {
            size += dx.b(4, resultAddressBytes());
        }
        if ((this.presenceBits & 16) == 16) {
            size += dx.e(5, this.recoveryCycle);
        }
        if ((this.presenceBits & 32) == 32) {
            boolean z = this.needTrace;
            size += dx.f(6);
        }
        if ((this.presenceBits & 64) == 64) {
            size += dx.b(7, this.deviceIp);
        }
        if ((this.presenceBits & 128) == 128) {
            size += dx.b(8, pingAddressBytes());
        }
        if ((this.presenceBits & 256) == 256) {
            size += dx.b(9, devicekeyBytes());
        }
        // Unknown fields kept on the message count toward the size as well, matching their write
        // at the end of writeTo.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final String getStatmainid() {
        Object obj = this.statmainid;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Same decode and conditional caching rule as getDevicekey.
        String value = ((du) obj).b();
        if (ByteStringCacheUtil.isValidUtf8((du) obj)) {
            this.statmainid = value;
        }
        return value;
    }

    @Override
    public final boolean hasDeviceIp() {
        return (this.presenceBits & 64) == 64;
    }

    @Override
    public final boolean hasDevicekey() {
        return (this.presenceBits & 256) == 256;
    }

    @Override
    public final boolean hasMonitorTime() {
        return (this.presenceBits & 4) == 4;
    }

    @Override
    public final boolean hasNeedTrace() {
        return (this.presenceBits & 32) == 32;
    }

    @Override
    public final boolean hasPingAddress() {
        return (this.presenceBits & 128) == 128;
    }

    @Override
    public final boolean hasRecoveryCycle() {
        return (this.presenceBits & 16) == 16;
    }

    @Override
    public final boolean hasResponseCode() {
        return (this.presenceBits & 1) == 1;
    }

    @Override
    public final boolean hasResultAddress() {
        return (this.presenceBits & 8) == 8;
    }

    @Override
    public final boolean hasStatmainid() {
        return (this.presenceBits & 2) == 2;
    }

    @Override
    public final boolean isInitialized() {
        byte state = this.memoizedIsInitialized;
        if (state != -1) {
            return state == 1;
        } else {
            // responseCode is the only value whose presence is required; the answer is cached in
            // memoizedIsInitialized either way.
            if (hasResponseCode()) {
                this.memoizedIsInitialized = 1;
                return true;
            }
            this.memoizedIsInitialized = 0;
            return false;
        }
    }

    @Override
    public final PBSDKTransfer$ConfigResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    public final ct newBuilderForType_2() {
        return newBuilder();
    }

    @Override
    public final PBSDKTransfer$ConfigResponse$Builder toBuilder() {
        return newBuilder(this);
    }

    public final cr toBuilder_2() {
        return newBuilder(this);
    }

    @Override
    public final void writeTo(dx output) throws IOException {
        // Called for its side effect, with the result discarded: it fills memoizedSerializedSize
        // and converts the four text fields to du before they are written.
        getSerializedSize();
        // Writes the present fields in the same order and with the same numbers that
        // getSerializedSize counts, so the computed size matches what is written.
        if ((this.presenceBits & 1) == 1) {
            output.a(1, this.responseCode);
        }
        if ((this.presenceBits & 2) == 2) {
            output.a(2, statmainidBytes());
        }
        if ((this.presenceBits & 4) == 4) {
            output.a(3, this.monitorTime);
        }
        if ((this.presenceBits & 8) == 8) {
            output.a(4, resultAddressBytes());
        }
        if ((this.presenceBits & 16) == 16) {
            output.b(5, this.recoveryCycle);
        }
        if ((this.presenceBits & 32) == 32) {
            // Written whenever bit 32 is set, so a needTrace that was set to false is still
            // written, while an unset one is not.
            output.a(6, this.needTrace);
        }
        if ((this.presenceBits & 64) == 64) {
            output.a(7, this.deviceIp);
        }
        if ((this.presenceBits & 128) == 128) {
            output.a(8, pingAddressBytes());
        }
        if ((this.presenceBits & 256) == 256) {
            output.a(9, devicekeyBytes());
        }
        // Unknown fields are written last, after all the known fields.
        getUnknownFields().writeTo(output);
    }
}
