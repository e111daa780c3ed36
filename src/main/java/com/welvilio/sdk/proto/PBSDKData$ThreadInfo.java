/*
 * Immutable ThreadInfo message. Its Builder's buildPartial fills the fields once through
 * package-private access, and the shown methods afterwards change only the form of name_ (String
 * or du). getSerializedSize memoizes the size, and writeTo then passes each set field to the
 * output in field-number order, followed by unknown fields. Every parseFrom and parseDelimitedFrom
 * creates a builder, merges the input and finishes in Builder.buildParsed, which throws ay when a
 * timestamp is missing. isInitialized and the serialized size are cached, with -1 meaning not yet
 * computed.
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

//
// com.welvilio.sdk.proto.PBSDKData.ThreadInfo
//

public final class PBSDKData$ThreadInfo
extends ag
implements PBSDKData$ThreadInfoOrBuilder {
    /**
     * Package-private so PBSDKData$ThreadInfo$Builder.buildPartial can assign them directly; the
     * bit layout is the builder's (1 start, 2 end, 4 type, 8 name).
     */
    int bitField0_;
    long startTimeUs_;
    long endTimeUs_;
    int type_;
    Object name_;
    /**
     * Both caches assume the fields do not change once buildPartial has returned the object.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Shared instance with every has-bit clear, so isInitialized() is false for it;
     * Builder.mergeFrom recognises it by identity.
     */
    private static final PBSDKData$ThreadInfo defaultInstance;

    public static final bj getDescriptor() {
        return PBSDKData.g;
    }

    @Override
    protected final ao c() {
        return PBSDKData.h;
    }

    public static PBSDKData$ThreadInfo getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final PBSDKData$ThreadInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final cs getDefaultInstanceForType_2() {
        return this.getDefaultInstanceForType();
    }

    @Override
    public final boolean hasStartTimeUs() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final long getStartTimeUs() {
        return this.startTimeUs_;
    }

    @Override
    public final boolean hasEndTimeUs() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public final long getEndTimeUs() {
        return this.endTimeUs_;
    }

    @Override
    public final boolean hasType() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public final int getType() {
        return this.type_;
    }

    @Override
    public final boolean hasName() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public final String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String)ref;
        }
        du bs = (du)ref;
        String s = bs.b();
        // The String result replaces the stored du only when ByteStringCacheUtil.canCache allows
        // it; otherwise the conversion runs on every call.
        if (ByteStringCacheUtil.canCache(bs)) {
            this.name_ = s;
        }
        return s;
    }

    /**
     * Reverse of getName, used by size and write: a String name is turned into a du and stored, so
     * repeated calls reuse it.
     */
    private du getNameBytes() {
        Object ref = this.name_;
        if (ref instanceof String) {
            du b = du.a((String)ref);
            this.name_ = b;
            return b;
        }
        return (du)ref;
    }

    /**
     * Called only from the static initializer; built instances get their values from the builder
     * instead.
     */
    private void initFields() {
        this.startTimeUs_ = 0L;
        this.endTimeUs_ = 0L;
        this.type_ = 0;
        this.name_ = "";
    }

    @Override
    public final boolean isInitialized() {
        // The cached byte is 1 for true and 0 for false. Example: a message with only a start time
        // fails the end-time check, stores 0, and every later call returns false without checking
        // again.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            if (isInitialized == 1) {
                return true;
            }
            return false;
        }
        if (!this.hasStartTimeUs()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasEndTimeUs()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(dx output) throws IOException {
        // Fills memoizedSerializedSize, and converts name_ through getNameBytes, before any field
        // is written.
        this.getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.a(1, this.startTimeUs_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.a(2, this.endTimeUs_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.b(3, this.type_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.a(4, this.getNameBytes());
        }
        this.getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // The first call adds up the size of each set field plus the unknown fields. Even an empty
        // message caches, because a sum of 0 is not -1.
        int n = this.memoizedSerializedSize;
        if (n != -1) {
            return n;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size += dx.b(1, this.startTimeUs_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += dx.b(2, this.endTimeUs_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += dx.e(3, this.type_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += dx.b(4, this.getNameBytes());
        }
        size += this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static PBSDKData$ThreadInfo parseFrom(du data) throws ay {
        // Every parseFrom variant goes through a fresh builder and buildParsed, so input that
        // lacks field 1 or 2 raises ay rather than returning a partial message. The casts narrow
        // base-typed merge results back to the builder.
        return PBSDKData$ThreadInfo$Builder.buildParsed((PBSDKData$ThreadInfo$Builder)PBSDKData$ThreadInfo.newBuilder().mergeFrom_12(data));
    }

    public static PBSDKData$ThreadInfo parseFrom(du data, ac extensionRegistry) throws ay {
        return PBSDKData$ThreadInfo$Builder.buildParsed((PBSDKData$ThreadInfo$Builder)PBSDKData$ThreadInfo.newBuilder().mergeFrom_13(data, extensionRegistry));
    }

    public static PBSDKData$ThreadInfo parseFrom(dw input) throws ay {
        return PBSDKData$ThreadInfo$Builder.buildParsed((PBSDKData$ThreadInfo$Builder)PBSDKData$ThreadInfo.newBuilder().mergeFrom(input));
    }

    public static PBSDKData$ThreadInfo parseFrom(dw input, ac extensionRegistry) throws ay {
        return PBSDKData$ThreadInfo$Builder.buildParsed(PBSDKData$ThreadInfo.newBuilder().mergeFrom_14(input, extensionRegistry));
    }

    public static PBSDKData$ThreadInfo parseFrom(InputStream input) throws ay {
        return PBSDKData$ThreadInfo$Builder.buildParsed((PBSDKData$ThreadInfo$Builder)PBSDKData$ThreadInfo.newBuilder().mergeFrom_17(input));
    }

    public static PBSDKData$ThreadInfo parseFrom(InputStream input, ac extensionRegistry) throws ay {
        return PBSDKData$ThreadInfo$Builder.buildParsed((PBSDKData$ThreadInfo$Builder)PBSDKData$ThreadInfo.newBuilder().mergeFrom_18(input, extensionRegistry));
    }

    public static PBSDKData$ThreadInfo parseFrom(byte[] data) throws ay {
        return PBSDKData$ThreadInfo$Builder.buildParsed((PBSDKData$ThreadInfo$Builder)PBSDKData$ThreadInfo.newBuilder().mergeFrom_19(data));
    }

    public static PBSDKData$ThreadInfo parseFrom(byte[] data, ac extensionRegistry) throws ay {
        return PBSDKData$ThreadInfo$Builder.buildParsed((PBSDKData$ThreadInfo$Builder)PBSDKData$ThreadInfo.newBuilder().mergeFrom_22(data, extensionRegistry));
    }

    public static PBSDKData$ThreadInfo parseDelimitedFrom(InputStream input) throws IOException {
        PBSDKData$ThreadInfo$Builder builder = PBSDKData$ThreadInfo.newBuilder();
        // A false result from mergeDelimitedFrom gives null rather than an exception, so callers
        // must handle null.
        if (builder.mergeDelimitedFrom(input)) {
            return PBSDKData$ThreadInfo$Builder.buildParsed(builder);
        }
        return null;
    }

    public static PBSDKData$ThreadInfo parseDelimitedFrom(InputStream input, ac extensionRegistry) throws IOException {
        PBSDKData$ThreadInfo$Builder builder = PBSDKData$ThreadInfo.newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return PBSDKData$ThreadInfo$Builder.buildParsed(builder);
        }
        return null;
    }

    public final ct newBuilderForType_2() {
        return this.newBuilderForType();
    }

    /**
     * Each call returns a separate builder; newBuilder(prototype) and toBuilder start one that
     * already holds the message's set fields.
     */
    public static PBSDKData$ThreadInfo$Builder newBuilder() {
        return PBSDKData$ThreadInfo$Builder.create();
    }

    @Override
    public final PBSDKData$ThreadInfo$Builder newBuilderForType() {
        return PBSDKData$ThreadInfo.newBuilder();
    }

    public static PBSDKData$ThreadInfo$Builder newBuilder(PBSDKData$ThreadInfo prototype) {
        return PBSDKData$ThreadInfo.newBuilder().mergeFrom(prototype);
    }

    public final cr toBuilder_2() {
        return this.toBuilder();
    }

    @Override
    public final PBSDKData$ThreadInfo$Builder toBuilder() {
        return PBSDKData$ThreadInfo.newBuilder(this);
    }

    @Override
    protected final cr a(aj parent) {
        return new PBSDKData$ThreadInfo$Builder(parent, (byte) 0);
    }

    private PBSDKData$ThreadInfo(PBSDKData$ThreadInfo$Builder builder) {
        super(builder);
    }

    PBSDKData$ThreadInfo(PBSDKData$ThreadInfo$Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Used only for the default instance; initFields then sets its values while bitField0_ stays
     * 0.
     */
    private PBSDKData$ThreadInfo() {
    }

    static boolean useFieldBuilders() {
        return false;
    }

    static {
        defaultInstance = new PBSDKData$ThreadInfo();
        defaultInstance.initFields();
    }
}
