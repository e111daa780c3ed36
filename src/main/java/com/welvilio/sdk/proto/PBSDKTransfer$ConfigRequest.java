/*
 * Represents a config request message with four optional fields: device info, device state, a
 * retry flag and an SDK version string. Each field has one bit in bitField that the has* methods,
 * the size count and the writer read. Messages come from the builder or from the parseFrom family,
 * which hands a filled builder to the builder's access$1000. The static block creates the shared
 * default instance once. getSerializedSize totals the present fields and caches the sum, writeTo
 * emits the same fields in field-number order, and the sdkVersion accessors switch that field
 * lazily between a String and a du.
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

public final class PBSDKTransfer$ConfigRequest extends ag implements PBSDKTransfer$ConfigRequestOrBuilder {
    private static final PBSDKTransfer$ConfigRequest defaultInstance;
    /**
     * Presence bits: 1 devInfo, 2 devState, 4 retry, 8 sdkVersion; a field is counted and written
     * only while its bit is set.
     */
    int bitField;
    PBSDKData$DeviceInfo devInfo;
    PBSDKData$DeviceStateInfo devState;
    boolean retry;
    /**
     * Holds either a String or a du; getSdkVersion and getSdkVersionBytes each overwrite it with
     * the form they produce.
     */
    Object sdkVersion;
    /**
     * -1 means not yet checked; isInitialized stores 1 here on its first call.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; any other value is the total cached by getSerializedSize.
     */
    private int memoizedSerializedSize;

    private PBSDKTransfer$ConfigRequest(PBSDKTransfer$ConfigRequest$Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    PBSDKTransfer$ConfigRequest(PBSDKTransfer$ConfigRequest$Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Used only by the static block, so the default instance has no builder behind it.
     */
    private PBSDKTransfer$ConfigRequest() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    static boolean access$1400() {
        return false;
    }

    public static PBSDKTransfer$ConfigRequest getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final PBSDKTransfer$ConfigRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.configRequestDescriptor;
    }

    @Override
    public final boolean hasDevInfo() {
        return (this.bitField & 1) == 1;
    }

    @Override
    public final PBSDKData$DeviceInfo getDevInfo() {
        return this.devInfo;
    }

    @Override
    public final PBSDKData$DeviceInfoOrBuilder getDevInfoOrBuilder() {
        return this.devInfo;
    }

    @Override
    public final boolean hasDevState() {
        return (this.bitField & 2) == 2;
    }

    @Override
    public final PBSDKData$DeviceStateInfo getDevState() {
        return this.devState;
    }

    @Override
    public final PBSDKData$DeviceStateInfoOrBuilder getDevStateOrBuilder() {
        return this.devState;
    }

    @Override
    public final boolean hasRetry() {
        return (this.bitField & 4) == 4;
    }

    @Override
    public final boolean getRetry() {
        return this.retry;
    }

    @Override
    public final boolean hasSdkVersion() {
        return (this.bitField & 8) == 8;
    }

    @Override
    public final String getSdkVersion() {
        Object obj = this.sdkVersion;
        if (obj instanceof String) {
            return (String) obj;
        }
        // A non-String value is a du and is decoded with b(); when it fails the UTF-8 check the
        // decoded text is returned but not stored, so every later call decodes again.
        du bytes = (du) obj;
        String str = bytes.b();
        // cache the decoded string only when the bytes are valid UTF-8
        if (ByteStringCacheUtil.isValidUtf8(bytes)) {
            this.sdkVersion = str;
        }
        return str;
    }

    /**
     * Reverse of getSdkVersion: a String is converted with du.a and stored back, so later size and
     * write calls reuse the du form.
     */
    private du getSdkVersionBytes() {
        Object obj = this.sdkVersion;
        if (!(obj instanceof String)) {
            return (du) obj;
        }
        du bytes = du.a((String) obj);
        this.sdkVersion = bytes;
        return bytes;
    }

    /**
     * Called only from the static block; bitField stays 0, so every has* method of the default
     * instance returns false.
     */
    private void initFields() {
        this.devInfo = PBSDKData$DeviceInfo.getDefaultInstance();
        this.devState = PBSDKData$DeviceStateInfo.getDefaultInstance();
        this.retry = false;
        this.sdkVersion = "";
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so this always ends true: the first call stores 1 and later calls
        // read that back.
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size;
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        // Fields are summed in order 1 to 4, each only when its bit is set; e.g. bitField 9 (bits
        // 1 and 8) gives dx.d(1, devInfo) + dx.b(4, bytes) plus the unknown-field size.
        if ((this.bitField & 1) == 1) {
            size = dx.d(1, this.devInfo) + 0;
        } else {
            size = 0;
        }
        if ((this.bitField & 2) == 2) {
            size += dx.d(2, this.devState);
        }
        // The retry size depends only on the field number passed to dx.f, not on the flag's value.
        if ((this.bitField & 4) == 4) {
            size += dx.f(3);
        }
        if ((this.bitField & 8) == 8) {
            size += dx.b(4, getSdkVersionBytes());
        }
        // The first total is stored, and every later call returns it without recounting.
        int serializedSize = size + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final void writeTo(dx output) throws IOException {
        // The result is unused; the call fills the size cache and, when bit 8 is set, turns
        // sdkVersion into its du form before writing starts.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.b(1, this.devInfo);
        }
        if ((this.bitField & 2) == 2) {
            output.b(2, this.devState);
        }
        if ((this.bitField & 4) == 4) {
            output.a(3, this.retry);
        }
        if ((this.bitField & 8) == 8) {
            output.a(4, getSdkVersionBytes());
        }
        // Unknown fields are written last, after fields 1 to 4.
        getUnknownFields().writeTo(output);
    }

    public static PBSDKTransfer$ConfigRequest$Builder newBuilder() {
        return PBSDKTransfer$ConfigRequest$Builder.access$1100();
    }

    @Override
    public final PBSDKTransfer$ConfigRequest$Builder newBuilderForType() {
        return newBuilder();
    }

    public final ct newBuilderForType_2() {
        return newBuilderForType();
    }

    /**
     * Starts from an empty builder and merges the given message into it; toBuilder uses this with
     * the message itself.
     */
    public static PBSDKTransfer$ConfigRequest$Builder newBuilder(PBSDKTransfer$ConfigRequest configRequest) {
        return newBuilder().mergeFrom(configRequest);
    }

    @Override
    public final PBSDKTransfer$ConfigRequest$Builder toBuilder() {
        return newBuilder(this);
    }

    public final cr toBuilder_2() {
        return toBuilder();
    }

    @Override
    protected final cr a(aj parent) {
        return new PBSDKTransfer$ConfigRequest$Builder(parent, (byte) 0);
    }

    @Override
    protected final ao c() {
        return PBSDKTransfer.configRequestFieldAccessorTable;
    }

    static {
        // The default instance is built first and then given its field defaults by initFields.
        PBSDKTransfer$ConfigRequest instance = new PBSDKTransfer$ConfigRequest();
        defaultInstance = instance;
        instance.initFields();
    }

    /**
     * Each parseFrom overload fills a fresh builder and turns it into a message through the
     * builder's access$1000.
     */
    public static PBSDKTransfer$ConfigRequest parseFrom(du data) throws ay {
        return PBSDKTransfer$ConfigRequest$Builder.access$1000((PBSDKTransfer$ConfigRequest$Builder) newBuilder().mergeFrom_12(data));
    }

    public static PBSDKTransfer$ConfigRequest parseFrom(du data, ac registry) throws ay {
        return PBSDKTransfer$ConfigRequest$Builder.access$1000((PBSDKTransfer$ConfigRequest$Builder) newBuilder().mergeFrom_13(data, registry));
    }

    public static PBSDKTransfer$ConfigRequest parseFrom(byte[] data) throws ay {
        return PBSDKTransfer$ConfigRequest$Builder.access$1000((PBSDKTransfer$ConfigRequest$Builder) newBuilder().mergeFrom_19(data));
    }

    public static PBSDKTransfer$ConfigRequest parseFrom(byte[] data, ac registry) throws ay {
        return PBSDKTransfer$ConfigRequest$Builder.access$1000((PBSDKTransfer$ConfigRequest$Builder) newBuilder().mergeFrom_22(data, registry));
    }

    public static PBSDKTransfer$ConfigRequest parseFrom(InputStream inputStream) throws ay {
        return PBSDKTransfer$ConfigRequest$Builder.access$1000((PBSDKTransfer$ConfigRequest$Builder) newBuilder().mergeFrom_17(inputStream));
    }

    public static PBSDKTransfer$ConfigRequest parseFrom(InputStream inputStream, ac registry) throws ay {
        return PBSDKTransfer$ConfigRequest$Builder.access$1000((PBSDKTransfer$ConfigRequest$Builder) newBuilder().mergeFrom_18(inputStream, registry));
    }

    public static PBSDKTransfer$ConfigRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        PBSDKTransfer$ConfigRequest$Builder builder = newBuilder();
        // When mergeDelimitedFrom returns false, the method returns null instead of a message, so
        // callers must check for null.
        if (builder.mergeDelimitedFrom(inputStream)) {
            return PBSDKTransfer$ConfigRequest$Builder.access$1000(builder);
        }
        return null;
    }

    public static PBSDKTransfer$ConfigRequest parseDelimitedFrom(InputStream inputStream, ac registry) throws IOException {
        PBSDKTransfer$ConfigRequest$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream, registry)) {
            return PBSDKTransfer$ConfigRequest$Builder.access$1000(builder);
        }
        return null;
    }

    public static PBSDKTransfer$ConfigRequest parseFrom(dw input) throws ay {
        return PBSDKTransfer$ConfigRequest$Builder.access$1000((PBSDKTransfer$ConfigRequest$Builder) newBuilder().mergeFrom(input));
    }

    public static PBSDKTransfer$ConfigRequest parseFrom(dw input, ac registry) throws ay {
        return PBSDKTransfer$ConfigRequest$Builder.access$1000(newBuilder().mergeFrom_14(input, registry));
    }
}
