/*
 * Holds a request message with three optional sub-messages, the header (field 1), config request
 * (field 2) and upload-data request (field 3), whose presence is tracked in bitField bits 1, 2 and
 * 4. Instances come from the nested builder, either directly or through the static parseFrom and
 * parseDelimitedFrom entry points, which start from newBuilder() and finish through the builder's
 * access$1000. Size and validity results are cached in the memoized fields on first use. writeTo
 * emits the set fields in field-number order, followed by the unknown fields.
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

public final class PBSDKTransfer$SDKRequest extends ag implements PBSDKTransfer$SDKRequestOrBuilder {
    /**
     * Shared empty message returned by getDefaultInstance and getDefaultInstanceForType. It
     * already exists when the static block below runs, because field initializers and static
     * blocks execute in textual order.
     */
    private static final PBSDKTransfer$SDKRequest defaultInstance = new PBSDKTransfer$SDKRequest();
    /**
     * Presence mask: bit 1 is header, bit 2 is configRequest and bit 4 is uploadDataRequest. For
     * example, 5 means the header and upload request are set and configRequest is not.
     */
    int bitField;
    PBSDKTransfer$ConfigRequest configRequest;
    PBSDKTransfer$SDKProtoHeader header;
    PBSDKTransfer$UploadDataRequest uploadDataRequest;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means valid and 0 means invalid.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize, where -1 means not yet computed. Field values must therefore be
     * settled before the first call, or the cached size goes stale.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Gives the default instance default sub-messages so its getters return objects rather
        // than null, even though none of its presence bits is set.
        defaultInstance.header = PBSDKTransfer$SDKProtoHeader.getDefaultInstance();
        defaultInstance.configRequest = PBSDKTransfer$ConfigRequest.getDefaultInstance();
        defaultInstance.uploadDataRequest = PBSDKTransfer$UploadDataRequest.getDefaultInstance();
    }

    /**
     * Used only to create defaultInstance.
     */
    private PBSDKTransfer$SDKRequest() {
    }

    private PBSDKTransfer$SDKRequest(PBSDKTransfer$SDKRequest$Builder builder) {
        super(builder);
    }

    /**
     * The byte argument is ignored; it only gives the builder a non-private overload of the
     * private constructor above.
     */
    PBSDKTransfer$SDKRequest(PBSDKTransfer$SDKRequest$Builder builder, byte b) {
        this(builder);
    }

    // Nested field builders are never created eagerly.
    static boolean access$1400() {
        return false;
    }

    public static PBSDKTransfer$SDKRequest getDefaultInstance() {
        return defaultInstance;
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.sdkRequestDescriptor;
    }

    public static PBSDKTransfer$SDKRequest$Builder newBuilder() {
        return PBSDKTransfer$SDKRequest$Builder.access$1100();
    }

    public static PBSDKTransfer$SDKRequest$Builder newBuilder(PBSDKTransfer$SDKRequest request) {
        return newBuilder().mergeFrom(request);
    }

    /**
     * Returns null when mergeDelimitedFrom reports false; otherwise returns the message produced
     * by the builder's access$1000.
     */
    public static PBSDKTransfer$SDKRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        PBSDKTransfer$SDKRequest$Builder newBuilder = newBuilder();
        return newBuilder.mergeDelimitedFrom(inputStream) ? PBSDKTransfer$SDKRequest$Builder.access$1000(newBuilder) : null;
    }

    public static PBSDKTransfer$SDKRequest parseDelimitedFrom(InputStream inputStream, ac registry) throws IOException {
        PBSDKTransfer$SDKRequest$Builder newBuilder = newBuilder();
        return newBuilder.mergeDelimitedFrom(inputStream, registry) ? PBSDKTransfer$SDKRequest$Builder.access$1000(newBuilder) : null;
    }

    /**
     * Each parseFrom overload starts from a fresh builder, merges the input through the matching
     * mergeFrom variant and finishes with access$1000. The casts narrow the return types of those
     * variants.
     */
    public static PBSDKTransfer$SDKRequest parseFrom(du data) throws ay {
        return PBSDKTransfer$SDKRequest$Builder.access$1000((PBSDKTransfer$SDKRequest$Builder) newBuilder().mergeFrom_12(data));
    }

    public static PBSDKTransfer$SDKRequest parseFrom(du data, ac registry) throws ay {
        return PBSDKTransfer$SDKRequest$Builder.access$1000((PBSDKTransfer$SDKRequest$Builder) newBuilder().mergeFrom_13(data, registry));
    }

    public static PBSDKTransfer$SDKRequest parseFrom(dw input) throws ay {
        return PBSDKTransfer$SDKRequest$Builder.access$1000((PBSDKTransfer$SDKRequest$Builder) newBuilder().mergeFrom(input));
    }

    public static PBSDKTransfer$SDKRequest parseFrom(dw input, ac registry) throws ay {
        return PBSDKTransfer$SDKRequest$Builder.access$1000(newBuilder().mergeFrom_14(input, registry));
    }

    public static PBSDKTransfer$SDKRequest parseFrom(InputStream inputStream) throws ay {
        return PBSDKTransfer$SDKRequest$Builder.access$1000((PBSDKTransfer$SDKRequest$Builder) newBuilder().mergeFrom_17(inputStream));
    }

    public static PBSDKTransfer$SDKRequest parseFrom(InputStream inputStream, ac registry) throws ay {
        return PBSDKTransfer$SDKRequest$Builder.access$1000((PBSDKTransfer$SDKRequest$Builder) newBuilder().mergeFrom_18(inputStream, registry));
    }

    public static PBSDKTransfer$SDKRequest parseFrom(byte[] data) throws ay {
        return PBSDKTransfer$SDKRequest$Builder.access$1000((PBSDKTransfer$SDKRequest$Builder) newBuilder().mergeFrom_19(data));
    }

    public static PBSDKTransfer$SDKRequest parseFrom(byte[] data, ac registry) throws ay {
        return PBSDKTransfer$SDKRequest$Builder.access$1000((PBSDKTransfer$SDKRequest$Builder) newBuilder().mergeFrom_22(data, registry));
    }

    /**
     * Creates a builder attached to the given parent, for editing this message when it is held as
     * a nested field.
     */
    protected final cr a(aj parent) {
        return new PBSDKTransfer$SDKRequest$Builder(parent, (byte) 0);
    }

    protected final ao c() {
        return PBSDKTransfer.sdkRequestFieldAccessorTable;
    }

    public final PBSDKTransfer$ConfigRequest getConfigRequest() {
        return this.configRequest;
    }

    /**
     * Returns the same object as getConfigRequest, since the message itself satisfies the
     * OrBuilder interface; the other *OrBuilder getters work the same way.
     */
    public final PBSDKTransfer$ConfigRequestOrBuilder getConfigRequestOrBuilder() {
        return this.configRequest;
    }

    public final PBSDKTransfer$SDKRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Bridge to the typed getDefaultInstanceForType; the other *_2 methods below follow the same
     * pattern.
     */
    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    public final PBSDKTransfer$SDKProtoHeader getHeader() {
        return this.header;
    }

    public final PBSDKTransfer$SDKProtoHeaderOrBuilder getHeaderOrBuilder() {
        return this.header;
    }

    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Adds a term for each set field, in the same order writeTo uses. With bitField 3, for
        // example, only fields 1 and 2 contribute, plus the unknown-field size.
        int size = (this.bitField & 1) == 1 ? dx.d(1, this.header) + 0 : 0;
        if ((this.bitField & 2) == 2) {
            size += dx.d(2, this.configRequest);
        }
        if ((this.bitField & 4) == 4) {
            size += dx.d(3, this.uploadDataRequest);
        }
        int serializedSize = size + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    public final PBSDKTransfer$UploadDataRequest getUploadDataRequest() {
        return this.uploadDataRequest;
    }

    public final PBSDKTransfer$UploadDataRequestOrBuilder getUploadDataRequestOrBuilder() {
        return this.uploadDataRequest;
    }

    public final boolean hasConfigRequest() {
        return (this.bitField & 2) == 2;
    }

    public final boolean hasHeader() {
        return (this.bitField & 1) == 1;
    }

    public final boolean hasUploadDataRequest() {
        return (this.bitField & 4) == 4;
    }

    /**
     * Valid only when the header is set and, if an upload request is set, that request is valid
     * itself; configRequest is not checked. The answer is stored in memoizedIsInitialized so later
     * calls return at once.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        boolean z = true;
        if (b != -1) {
            if (b != 1) {
                z = false;
            }
            return z;
        } else if (!hasHeader()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasUploadDataRequest() || getUploadDataRequest().isInitialized()) {
            this.memoizedIsInitialized = 1;
            return true;
        } else {
            this.memoizedIsInitialized = 0;
            return false;
        }
    }

    public final PBSDKTransfer$SDKRequest$Builder newBuilderForType() {
        return newBuilder();
    }

    public final ct newBuilderForType_2() {
        return newBuilderForType();
    }

    /**
     * Returns a new builder preloaded with this message's fields through mergeFrom.
     */
    public final PBSDKTransfer$SDKRequest$Builder toBuilder() {
        return newBuilder(this);
    }

    public final cr toBuilder_2() {
        return toBuilder();
    }

    public final void writeTo(dx output) throws IOException {
        // The result is unused; the call fills memoizedSerializedSize before any field is written.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.b(1, this.header);
        }
        if ((this.bitField & 2) == 2) {
            output.b(2, this.configRequest);
        }
        if ((this.bitField & 4) == 4) {
            output.b(3, this.uploadDataRequest);
        }
        // Unknown fields go last, matching the order of terms in getSerializedSize.
        getUnknownFields().writeTo(output);
    }
}
