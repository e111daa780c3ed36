/*
 * Message holding an action's start and end times, its PBSDKData$ActionType and an optional info
 * text, with presence tracked by bits 1, 2, 4 and 8 of bitField0. The static parseFrom and
 * parseDelimitedFrom variants each fill a fresh PBSDKData$ActionResult$Builder and finish with
 * buildParsed. toBuilder and newBuilder(prototype) go the other way and merge a message into a new
 * builder. getSerializedSize and writeTo walk the same set fields in the same order. The size and
 * the isInitialized answer are cached in memoized fields after their first computation.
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

public final class PBSDKData$ActionResult extends ag
        implements PBSDKData$ActionResultOrBuilder {
    /**
     * Shared empty message. The static block sets its values but leaves bitField0 at 0, so every
     * has method on it returns false.
     */
    private static final PBSDKData$ActionResult defaultInstance;
    /**
     * Presence bits: 1 is startTimeUs, 2 is endTimeUs, 4 is actionType and 8 is actionInfo. A
     * field counts in sizing, writing and isInitialized only when its bit is set.
     */
    int bitField0;
    /**
     * Holds either a String or a du. getActionInfoBytes always stores the du it makes, while
     * getActionInfo stores the String only when isValidUtf8 accepts the bytes.
     */
    Object actionInfo;
    PBSDKData$ActionType actionType;
    long endTimeUs;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for getSerializedSize, which stays at -1 until the first computation.
     */
    private int memoizedSerializedSize;
    long startTimeUs;

    static {
        PBSDKData$ActionResult result = new PBSDKData$ActionResult();
        defaultInstance = result;
        result.startTimeUs = 0L;
        defaultInstance.endTimeUs = 0L;
        defaultInstance.actionType = PBSDKData$ActionType.Click;
        defaultInstance.actionInfo = "";
    }

    private PBSDKData$ActionResult() {
        // Both constructors start the caches at -1, so the first isInitialized and
        // getSerializedSize calls compute a value instead of reading an uncomputed one.
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private PBSDKData$ActionResult(PBSDKData$ActionResult$Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * The unused byte parameter only gives a package-visible signature that forwards to the
     * private builder constructor.
     */
    PBSDKData$ActionResult(PBSDKData$ActionResult$Builder builder, byte unused) {
        this(builder);
    }

    static boolean useFieldBuilders() {
        return false;
    }

    /**
     * Returns actionInfo in its du form. A String is converted once with du.a and stored back, so
     * getSerializedSize and writeTo reuse the same object rather than converting twice.
     */
    private du getActionInfoBytes() {
        Object obj = this.actionInfo;
        if((obj instanceof String)) {
            du bytes = du.a(((String)obj));
            this.actionInfo = bytes;
            return bytes;
        }

        return ((du)obj);
    }

    public static PBSDKData$ActionResult getDefaultInstance() {
        return PBSDKData$ActionResult.defaultInstance;
    }

    public static final bj getDescriptor() {
        return PBSDKData.actionResultDescriptor;
    }

    public static PBSDKData$ActionResult$Builder newBuilder() {
        return PBSDKData$ActionResult$Builder.create();
    }

    public static PBSDKData$ActionResult$Builder newBuilder(PBSDKData$ActionResult prototype) {
        return PBSDKData$ActionResult.newBuilder().mergeFrom(prototype);
    }

    /**
     * Returns null, without building, when mergeDelimitedFrom reports false. Otherwise the filled
     * builder goes through buildParsed.
     */
    public static PBSDKData$ActionResult parseDelimitedFrom(InputStream stream) throws IOException {
        PBSDKData$ActionResult$Builder builder = PBSDKData$ActionResult.newBuilder();
        if(builder.mergeDelimitedFrom(stream)) {
            return PBSDKData$ActionResult$Builder.buildParsed(builder);
        }

        return null;
    }

    public static PBSDKData$ActionResult parseDelimitedFrom(InputStream stream, ac extensionRegistry) throws IOException {
        PBSDKData$ActionResult$Builder builder = PBSDKData$ActionResult.newBuilder();
        if(builder.mergeDelimitedFrom(stream, extensionRegistry)) {
            return PBSDKData$ActionResult$Builder.buildParsed(builder);
        }

        return null;
    }

    /**
     * Each parseFrom overload merges its input into a new builder through a differently numbered
     * mergeFrom variant and finishes with buildParsed. The casts only narrow the variants'
     * declared return types.
     */
    public static PBSDKData$ActionResult parseFrom(du data) throws ay {
        return PBSDKData$ActionResult$Builder.buildParsed(((PBSDKData$ActionResult$Builder)PBSDKData$ActionResult.newBuilder().mergeFrom_12(data)));
    }

    public static PBSDKData$ActionResult parseFrom(du data, ac extensionRegistry) throws ay {
        return PBSDKData$ActionResult$Builder.buildParsed(((PBSDKData$ActionResult$Builder)PBSDKData$ActionResult.newBuilder().mergeFrom_13(data, extensionRegistry)));
    }

    public static PBSDKData$ActionResult parseFrom(dw input) throws ay {
        return PBSDKData$ActionResult$Builder.buildParsed(((PBSDKData$ActionResult$Builder)PBSDKData$ActionResult.newBuilder().mergeFrom(input)));
    }

    public static PBSDKData$ActionResult parseFrom(dw input, ac extensionRegistry) throws ay {
        return PBSDKData$ActionResult$Builder.buildParsed(PBSDKData$ActionResult.newBuilder().mergeFrom_14(input, extensionRegistry));
    }

    public static PBSDKData$ActionResult parseFrom(InputStream stream) throws ay {
        return PBSDKData$ActionResult$Builder.buildParsed(((PBSDKData$ActionResult$Builder)PBSDKData$ActionResult.newBuilder().mergeFrom_17(stream)));
    }

    public static PBSDKData$ActionResult parseFrom(InputStream stream, ac extensionRegistry) throws ay {
        return PBSDKData$ActionResult$Builder.buildParsed(((PBSDKData$ActionResult$Builder)PBSDKData$ActionResult.newBuilder().mergeFrom_18(stream, extensionRegistry)));
    }

    public static PBSDKData$ActionResult parseFrom(byte[] data) throws ay {
        return PBSDKData$ActionResult$Builder.buildParsed(((PBSDKData$ActionResult$Builder)PBSDKData$ActionResult.newBuilder().mergeFrom_19(data)));
    }

    public static PBSDKData$ActionResult parseFrom(byte[] data, ac extensionRegistry) throws ay {
        return PBSDKData$ActionResult$Builder.buildParsed(((PBSDKData$ActionResult$Builder)PBSDKData$ActionResult.newBuilder().mergeFrom_22(data, extensionRegistry)));
    }

    @Override
    protected final cr a(aj parent) {
        // Supplies a builder bound to the given parent, through the package constructor that takes
        // the extra byte.
        return new PBSDKData$ActionResult$Builder(parent, ((byte)0));
    }

    @Override
    protected final ao c() {
        return PBSDKData.actionResultFieldAccessorTable;
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActionResultOrBuilder
    public final String getActionInfo() {
        Object obj = this.actionInfo;
        // Stored bytes are converted with b() on each read. The String replaces them only when
        // ByteStringCacheUtil.isValidUtf8 accepts the bytes, so bytes it rejects are converted
        // again on every call.
        if(!(obj instanceof String)) {
            du bytes = (du)obj;
            String text = bytes.b();
            if(ByteStringCacheUtil.isValidUtf8(bytes)) {
                this.actionInfo = text;
            }

            return text;
        }

        return ((String)obj);
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActionResultOrBuilder
    public final PBSDKData$ActionType getActionType() {
        return this.actionType;
    }

    @Override
    public final PBSDKData$ActionResult getDefaultInstanceForType() {
        return PBSDKData$ActionResult.defaultInstance;
    }

    public final cs getDefaultInstanceForType_2() {
        return this.getDefaultInstanceForType();
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActionResultOrBuilder
    public final long getEndTimeUs() {
        return this.endTimeUs;
    }

    @Override
    public final int getSerializedSize() {
        // Once computed, the size is returned from the cache, so the fields must be final before
        // the first call.
        int size = this.memoizedSerializedSize;
        if(size != -1) {
            return size;
        }

        size = 0;
        // Only fields whose presence bit is set add to the size, the same fields writeTo emits.
        // For example, bitField0 = 7 counts fields 1 to 3 and skips actionInfo.
        if((this.bitField0 & 1) == 1) {
            size = 0 + dx.b(1, this.startTimeUs);
        }

        if((this.bitField0 & 2) == 2) {
            size += dx.b(2, this.endTimeUs);
        }

        if((this.bitField0 & 4) == 4) {
            // The type is sized by the wire number from getNumber, which is the same value writeTo
            // writes.
            size += dx.f(3, this.actionType.getNumber());
        }

        if((this.bitField0 & 8) == 8) {
            size += dx.b(4, this.getActionInfoBytes());
        }

        // Unknown fields are added last, so the total matches everything writeTo writes.
        size += this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActionResultOrBuilder
    public final long getStartTimeUs() {
        return this.startTimeUs;
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActionResultOrBuilder
    public final boolean hasActionInfo() {
        return (this.bitField0 & 8) == 8;
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActionResultOrBuilder
    public final boolean hasActionType() {
        return (this.bitField0 & 4) == 4;
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActionResultOrBuilder
    public final boolean hasEndTimeUs() {
        return (this.bitField0 & 2) == 2;
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActionResultOrBuilder
    public final boolean hasStartTimeUs() {
        return (this.bitField0 & 1) == 1;
    }

    @Override
    public final boolean isInitialized() {
        // Cached answer: 1 returns true, 0 returns false, and only -1 falls through to the checks.
        byte state = this.memoizedIsInitialized;
        boolean initialized = true;
        if(state != -1) {
            if(state == 1) {
                return initialized;
            }

            initialized = false;
            return initialized;
        }

        // startTimeUs, endTimeUs and actionType must be present, while actionInfo is never
        // checked. A message with bitField0 = 11 (bits 1, 2 and 8) fails at the actionType test
        // and caches 0.
        if(!this.hasStartTimeUs()) {
            this.memoizedIsInitialized = 0;
            initialized = false;
            return initialized;
        }

        if(!this.hasEndTimeUs()) {
            this.memoizedIsInitialized = 0;
            initialized = false;
            return initialized;
        }

        if(!this.hasActionType()) {
            this.memoizedIsInitialized = 0;
            initialized = false;
            return initialized;
        }

        this.memoizedIsInitialized = 1;
        return initialized;
    }

    @Override
    public final PBSDKData$ActionResult$Builder newBuilderForType() {
        return PBSDKData$ActionResult.newBuilder();
    }

    public final ct newBuilderForType_2() {
        return this.newBuilderForType();
    }

    @Override
    public final PBSDKData$ActionResult$Builder toBuilder() {
        // Starts a fresh builder through newBuilder(prototype), which merges this message into it.
        return PBSDKData$ActionResult.newBuilder(this);
    }

    public final cr toBuilder_2() {
        return this.toBuilder();
    }

    @Override
    public final void writeTo(dx output) throws IOException {
        // Called first so memoizedSerializedSize is filled before any bytes go out. The write
        // order, fields 1 to 4 then the unknown fields, matches the order of the size sum.
        this.getSerializedSize();
        if((this.bitField0 & 1) == 1) {
            output.a(1, this.startTimeUs);
        }

        if((this.bitField0 & 2) == 2) {
            output.a(2, this.endTimeUs);
        }

        if((this.bitField0 & 4) == 4) {
            output.c(3, this.actionType.getNumber());
        }

        if((this.bitField0 & 8) == 8) {
            // Uses the du form, so a String value is converted only once across sizing and
            // writing.
            output.a(4, this.getActionInfoBytes());
        }

        this.getUnknownFields().writeTo(output);
    }
}
