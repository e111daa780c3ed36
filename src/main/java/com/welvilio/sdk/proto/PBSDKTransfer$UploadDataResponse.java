/*
 * Immutable upload-data response message with an optional int response code (field 1) and an
 * optional boolean trace flag (field 2); presence is kept in bitFlags. Instances are either filled
 * by the builder's buildPartial through the package-visible fields or are the static default
 * instance. parseFrom and parseDelimitedFrom merge the input into a fresh builder and then call
 * buildParsed. writeTo emits only fields whose bit is set, in field-number order, followed by the
 * unknown fields, and getSerializedSize caches the matching byte count.
 */
package com.welvilio.sdk.proto;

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

public final class PBSDKTransfer$UploadDataResponse extends ag implements PBSDKTransfer$UploadDataResponseOrBuilder {
    /**
     * Shared empty instance with no bits set; the builder's mergeFrom compares against it by
     * identity.
     */
    private static final PBSDKTransfer$UploadDataResponse defaultInstance;

    /**
     * Bit 1 marks responseCode as present and bit 2 marks needTrace; only the builder's
     * buildPartial writes this field.
     */
    int bitFlags;

    int responseCode;

    boolean needTrace;
    /**
     * Both memo fields use -1 to mean not yet computed.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private PBSDKTransfer$UploadDataResponse(PBSDKTransfer$UploadDataResponse$Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private PBSDKTransfer$UploadDataResponse() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    static boolean useFieldBuilders() {
        return false;
    }

    public static PBSDKTransfer$UploadDataResponse getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final PBSDKTransfer$UploadDataResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.uploadDataResponseDescriptor;
    }

    @Override
    protected final ao c() {
        return PBSDKTransfer.uploadDataResponseFieldAccessorTable;
    }

    @Override
    public final boolean isInitialized() {
        // The first call stores 1; the field starts at -1 and is set nowhere else, so every call
        // returns true.
        byte memoized = this.memoizedIsInitialized;
        boolean initialized = true;
        if (memoized != -1) {
            if (memoized != 1) {
                initialized = false;
            }

            return initialized;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final void writeTo(dx output) throws IOException {
        this.getSerializedSize();
        // Fields are written in ascending field-number order, each only when its bit is set, so an
        // unset field costs no bytes.
        if ((this.bitFlags & 1) == 1) {
            output.a(1, this.responseCode);
        }

        if ((this.bitFlags & 2) == 2) {
            output.a(2, this.needTrace);
        }

        this.getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // The size is computed once and cached, and the cache is never reset, so the fields must
        // not change after the size is first read.
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if ((this.bitFlags & 1) == 1) {
                // Plain assignment is enough here because size is still 0 at this point.
                size = dx.d(1, this.responseCode);
            }

            if ((this.bitFlags & 2) == 2) {
                // The bool's size is taken from the field number alone, so it is the same for true
                // and false. For example, with only needTrace set, the total is dx.f(2) plus the
                // unknown fields' size.
                size += dx.f(2);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    @Override
    protected final cr a(aj parent) {
        // Creates a builder tied to the given parent through the builder's package-visible
        // constructor.
        return new PBSDKTransfer$UploadDataResponse$Builder(parent, (byte)0);
    }

    @Override
    public final boolean hasResponseCode() {
        return (this.bitFlags & 1) == 1;
    }

    @Override
    public final int getResponseCode() {
        return this.responseCode;
    }

    @Override
    public final boolean hasNeedTrace() {
        return (this.bitFlags & 2) == 2;
    }

    @Override
    public final boolean getNeedTrace() {
        return this.needTrace;
    }

    @Override
    public final PBSDKTransfer$UploadDataResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    public final ct newBuilderForType_2() {
        return newBuilderForType();
    }

    public static PBSDKTransfer$UploadDataResponse$Builder newBuilder() {
        return PBSDKTransfer$UploadDataResponse$Builder.create();
    }

    @Override
    public final PBSDKTransfer$UploadDataResponse$Builder toBuilder() {
        return newBuilder(this);
    }

    public final cr toBuilder_2() {
        return toBuilder();
    }

    /**
     * Merging the prototype copies only its present fields, so the new builder's has-methods match
     * the prototype's.
     */
    public static PBSDKTransfer$UploadDataResponse$Builder newBuilder(PBSDKTransfer$UploadDataResponse prototype) {
        PBSDKTransfer$UploadDataResponse$Builder builder = newBuilder();
        builder.mergeFrom(prototype);
        return builder;
    }

    public static PBSDKTransfer$UploadDataResponse parseFrom(dw input) throws ay {
        // Every parseFrom overload follows the same pattern: merge the input into a fresh builder,
        // then call buildParsed.
        PBSDKTransfer$UploadDataResponse$Builder builder = (PBSDKTransfer$UploadDataResponse$Builder) newBuilder().mergeFrom(input);
        PBSDKTransfer$UploadDataResponse result = builder.buildParsed();
        return result;
    }

    public static PBSDKTransfer$UploadDataResponse parseFrom(dw input, ac extensionRegistry) throws ay {
        PBSDKTransfer$UploadDataResponse$Builder builder = newBuilder().mergeFrom_14(input, extensionRegistry);
        PBSDKTransfer$UploadDataResponse result = builder.buildParsed();
        return result;
    }

    public static PBSDKTransfer$UploadDataResponse parseFrom(byte[] data) throws ay {
        PBSDKTransfer$UploadDataResponse$Builder builder = (PBSDKTransfer$UploadDataResponse$Builder) newBuilder().mergeFrom_19(data);
        PBSDKTransfer$UploadDataResponse result = builder.buildParsed();
        return result;
    }

    public static PBSDKTransfer$UploadDataResponse parseFrom(byte[] data, ac extensionRegistry) throws ay {
        PBSDKTransfer$UploadDataResponse$Builder builder = (PBSDKTransfer$UploadDataResponse$Builder) newBuilder().mergeFrom_22(data, extensionRegistry);
        PBSDKTransfer$UploadDataResponse result = builder.buildParsed();
        return result;
    }

    public static PBSDKTransfer$UploadDataResponse parseFrom(InputStream input) throws ay {
        PBSDKTransfer$UploadDataResponse$Builder builder = (PBSDKTransfer$UploadDataResponse$Builder) newBuilder().mergeFrom_17(input);
        PBSDKTransfer$UploadDataResponse result = builder.buildParsed();
        return result;
    }

    public static PBSDKTransfer$UploadDataResponse parseFrom(InputStream input, ac extensionRegistry) throws ay {
        PBSDKTransfer$UploadDataResponse$Builder builder = (PBSDKTransfer$UploadDataResponse$Builder) newBuilder().mergeFrom_18(input, extensionRegistry);
        PBSDKTransfer$UploadDataResponse result = builder.buildParsed();
        return result;
    }

    public static PBSDKTransfer$UploadDataResponse parseDelimitedFrom(InputStream input) throws IOException {
        PBSDKTransfer$UploadDataResponse$Builder builder = newBuilder();
        PBSDKTransfer$UploadDataResponse result;
        // When mergeDelimitedFrom returns false, no message is built and null is returned instead
        // of an empty message.
        if (builder.mergeDelimitedFrom(input)) {
            result = builder.buildParsed();
        } else {
            result = null;
        }

        return result;
    }

    public static PBSDKTransfer$UploadDataResponse parseDelimitedFrom(InputStream input, ac extensionRegistry) throws IOException {
        PBSDKTransfer$UploadDataResponse$Builder builder = newBuilder();
        PBSDKTransfer$UploadDataResponse result;
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            result = builder.buildParsed();
        } else {
            result = null;
        }

        return result;
    }

    public static PBSDKTransfer$UploadDataResponse parseFrom(du data) throws ay {
        PBSDKTransfer$UploadDataResponse$Builder builder = (PBSDKTransfer$UploadDataResponse$Builder) newBuilder().mergeFrom_12(data);
        PBSDKTransfer$UploadDataResponse result = builder.buildParsed();
        return result;
    }

    public static PBSDKTransfer$UploadDataResponse parseFrom(du data, ac extensionRegistry) throws ay {
        PBSDKTransfer$UploadDataResponse$Builder builder = (PBSDKTransfer$UploadDataResponse$Builder) newBuilder().mergeFrom_13(data, extensionRegistry);
        PBSDKTransfer$UploadDataResponse result = builder.buildParsed();
        return result;
    }

    PBSDKTransfer$UploadDataResponse(PBSDKTransfer$UploadDataResponse$Builder builder, byte unused) {
        // Package-visible entry used by the builder's buildPartial; the byte only tells it apart
        // from the private constructor.
        this(builder);
    }

    static {
        // Built with the no-builder constructor, so bitFlags stays 0: both has-methods return
        // false and writeTo emits no known fields.
        defaultInstance = new PBSDKTransfer$UploadDataResponse();
        defaultInstance.responseCode = 0;
        defaultInstance.needTrace = false;
    }
}
