/*
 * Assembles an SDKRequest from three nested messages (header, configRequest, uploadDataRequest).
 * Each is kept either as a plain value or, once first asked for, inside a db holder that then
 * takes over all reads and writes. Setters, merges, clears and the parse loop in mergeFrom_14 all
 * keep one presence bit per field in bitField. buildPartial copies those bits and the current
 * values into a new request. build and the parse path through access$1000 both reject a result
 * whose isInitialized is false; that check requires a header, and requires an uploadDataRequest
 * that is itself initialized when one is present.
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
import i.db;
import i.dq;
import i.ds;
import i.dw;

public final class PBSDKTransfer$SDKRequest$Builder extends ah implements PBSDKTransfer$SDKRequestOrBuilder {
    /**
     * Presence bits: 0x1 header, 0x2 configRequest, 0x4 uploadDataRequest; hasX and isInitialized
     * read these bits, not the stored values.
     */
    private int bitField;
    /**
     * Null until getHeaderFieldBuilder runs; from then on header is null and every access goes
     * through this holder. configRequestBuilder and uploadDataRequestBuilder pair with their plain
     * fields the same way.
     */
    private db headerBuilder;
    private db configRequestBuilder;
    private db uploadDataRequestBuilder;
    /**
     * Starts as the default instance, so an unset field reads as defaults rather than null.
     */
    private PBSDKTransfer$SDKProtoHeader header = PBSDKTransfer$SDKProtoHeader.getDefaultInstance();
    private PBSDKTransfer$ConfigRequest configRequest = PBSDKTransfer$ConfigRequest.getDefaultInstance();
    private PBSDKTransfer$UploadDataRequest uploadDataRequest = PBSDKTransfer$UploadDataRequest.getDefaultInstance();

    PBSDKTransfer$SDKRequest$Builder() {
        this.initFieldBuilders();
    }

    private PBSDKTransfer$SDKRequest$Builder(final aj parent) {
        super(parent);
        this.initFieldBuilders();
    }

    /**
     * Package-visible entry that forwards to the private constructor; the byte argument is
     * ignored.
     */
    PBSDKTransfer$SDKRequest$Builder(final aj parent, final byte b) {
        this(parent);
    }

    /**
     * Used by the parse paths. It builds without the check that build() makes, then throws
     * a(request).a() as the declared ay when the header is missing or a present upload request is
     * incomplete.
     */
    static PBSDKTransfer$SDKRequest access$1000(final PBSDKTransfer$SDKRequest$Builder builder) throws ay {
        final PBSDKTransfer$SDKRequest request = builder.buildPartial();
        if (!request.isInitialized()) {
            throw a(request).a();
        }
        return request;
    }

    /**
     * Fresh builder used by SDKRequest's newBuilder-style entry points; its constructor may create
     * the holders eagerly.
     */
    static PBSDKTransfer$SDKRequest$Builder access$1100() {
        return new PBSDKTransfer$SDKRequest$Builder();
    }

    /**
     * Creates all three holders up front only when SDKRequest.access$1400() returns true;
     * otherwise each holder is made lazily on first need.
     */
    private void initFieldBuilders() {
        if (PBSDKTransfer$SDKRequest.access$1400()) {
            this.getHeaderFieldBuilder();
            this.getConfigRequestFieldBuilder();
            this.getUploadDataRequestFieldBuilder();
        }
    }

    /**
     * Moves the current header into a new holder and nulls the plain field, so the two never both
     * hold a value; after this call, every method takes its holder branch for header.
     */
    private db getHeaderFieldBuilder() {
        if (this.headerBuilder == null) {
            this.headerBuilder = new db(this.header, this.j(), this.i());
            this.header = null;
        }
        return this.headerBuilder;
    }

    /**
     * Same hand-over as getHeaderFieldBuilder, for configRequest.
     */
    private db getConfigRequestFieldBuilder() {
        if (this.configRequestBuilder == null) {
            this.configRequestBuilder = new db(this.configRequest, this.j(), this.i());
            this.configRequest = null;
        }
        return this.configRequestBuilder;
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.sdkRequestDescriptor;
    }

    /**
     * Same hand-over as getHeaderFieldBuilder, for uploadDataRequest.
     */
    private db getUploadDataRequestFieldBuilder() {
        if (this.uploadDataRequestBuilder == null) {
            this.uploadDataRequestBuilder = new db(this.uploadDataRequest, this.j(), this.i());
            this.uploadDataRequest = null;
        }
        return this.uploadDataRequestBuilder;
    }

    @Override
    protected final ao a() {
        return PBSDKTransfer.sdkRequestFieldAccessorTable;
    }

    @Override
    public final PBSDKTransfer$SDKRequest build() {
        // Unlike access$1000, this throws a(buildPartial) directly; because build declares no
        // checked exception, that value must be an unchecked throwable.
        final PBSDKTransfer$SDKRequest buildPartial = this.buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw a(buildPartial);
    }

    @Override
    public final cs build_2() {
        return this.build();
    }

    @Override
    public final PBSDKTransfer$SDKRequest buildPartial() {
        // Each value is copied whether or not its bit is set, so an unset field carries the
        // default it holds; only the set bits are transferred. Example: with bitField 0x5,
        // request.bitField becomes 0x5, and request.configRequest is whatever this builder holds,
        // normally the default instance.
        final PBSDKTransfer$SDKRequest request = new PBSDKTransfer$SDKRequest(this, (byte) 0);
        final int bitField = this.bitField;
        int n = 0;
        if ((bitField & 0x1) == 0x1) {
            n = 0x0 | 0x1;
        }
        if (this.headerBuilder == null) {
            request.header = this.header;
        }
        else {
            // With a holder, the header comes from headerBuilder.d(), since the plain field is
            // null at that point.
            request.header = (PBSDKTransfer$SDKProtoHeader)this.headerBuilder.d();
        }
        int n2 = n;
        if ((bitField & 0x2) == 0x2) {
            n2 = (n | 0x2);
        }
        if (this.configRequestBuilder == null) {
            request.configRequest = this.configRequest;
        }
        else {
            request.configRequest = (PBSDKTransfer$ConfigRequest)this.configRequestBuilder.d();
        }
        int n3 = n2;
        if ((bitField & 0x4) == 0x4) {
            n3 = (n2 | 0x4);
        }
        if (this.uploadDataRequestBuilder == null) {
            request.uploadDataRequest = this.uploadDataRequest;
        }
        else {
            request.uploadDataRequest = (PBSDKTransfer$UploadDataRequest)this.uploadDataRequestBuilder.d();
        }
        request.bitField = n3;
        this.g();
        return request;
    }

    public final cs buildPartial_2() {
        return this.buildPartial();
    }

    @Override
    public final PBSDKTransfer$SDKRequest$Builder clear_2() {
        // Each field is reset to its default, or its holder is reset when one exists, and its bit
        // is then cleared: 0xFFFFFFFE drops 0x1, 0xFFFFFFFD drops 0x2, and 0xFFFFFFFB drops 0x4.
        super.clear_2();
        if (this.headerBuilder == null) {
            this.header = PBSDKTransfer$SDKProtoHeader.getDefaultInstance();
        }
        else {
            this.headerBuilder.g();
        }
        this.bitField &= 0xFFFFFFFE;
        if (this.configRequestBuilder == null) {
            this.configRequest = PBSDKTransfer$ConfigRequest.getDefaultInstance();
        }
        else {
            this.configRequestBuilder.g();
        }
        this.bitField &= 0xFFFFFFFD;
        if (this.uploadDataRequestBuilder == null) {
            this.uploadDataRequest = PBSDKTransfer$UploadDataRequest.getDefaultInstance();
        }
        else {
            this.uploadDataRequestBuilder.g();
        }
        this.bitField &= 0xFFFFFFFB;
        return this;
    }

    /**
     * clear_3, clear_4 and clear all forward to clear_2 under wider return types and return this
     * same builder.
     */
    @Override
    public final cr clear_3() {
        return this.clear_2();
    }

    @Override
    public final ct clear_4() {
        return this.clear_2();
    }

    @Override
    public final dq clear() {
        return this.clear_2();
    }

    /**
     * Resets only configRequest and bit 0x2. Unlike clear_2, the plain-value path here also calls
     * k().
     */
    public final PBSDKTransfer$SDKRequest$Builder clearConfigRequest() {
        if (this.configRequestBuilder == null) {
            this.configRequest = PBSDKTransfer$ConfigRequest.getDefaultInstance();
            this.k();
        }
        else {
            this.configRequestBuilder.g();
        }
        this.bitField &= 0xFFFFFFFD;
        return this;
    }

    /**
     * Same single-field reset as clearConfigRequest, for header and bit 0x1.
     */
    public final PBSDKTransfer$SDKRequest$Builder clearHeader() {
        if (this.headerBuilder == null) {
            this.header = PBSDKTransfer$SDKProtoHeader.getDefaultInstance();
            this.k();
        }
        else {
            this.headerBuilder.g();
        }
        this.bitField &= 0xFFFFFFFE;
        return this;
    }

    /**
     * Same single-field reset as clearConfigRequest, for uploadDataRequest and bit 0x4.
     */
    public final PBSDKTransfer$SDKRequest$Builder clearUploadDataRequest() {
        if (this.uploadDataRequestBuilder == null) {
            this.uploadDataRequest = PBSDKTransfer$UploadDataRequest.getDefaultInstance();
            this.k();
        }
        else {
            this.uploadDataRequestBuilder.g();
        }
        this.bitField &= 0xFFFFFFFB;
        return this;
    }

    @Override
    public final PBSDKTransfer$SDKRequest$Builder clone_6() {
        // Copies by building a partial request and merging it into a fresh builder, so the copy
        // never shares this builder's holders; only fields whose bits are set are carried over.
        return new PBSDKTransfer$SDKRequest$Builder().mergeFrom(this.buildPartial());
    }

    /**
     * Bridge overloads of clone_6 for wider return types, including Object clone.
     */
    @Override
    public final cr clone_3() {
        return this.clone_6();
    }

    @Override
    public final ct clone_4() {
        return this.clone_6();
    }

    @Override
    public final dq clone_5() {
        return this.clone_6();
    }

    @Override
    public final ds clone_2() {
        return this.clone_6();
    }

    @Override
    public final Object clone() {
        return this.clone_6();
    }

    @Override
    public final PBSDKTransfer$ConfigRequest getConfigRequest() {
        // Reads from the holder when one exists, because the plain field is null then.
        if (this.configRequestBuilder == null) {
            return this.configRequest;
        }
        return (PBSDKTransfer$ConfigRequest)this.configRequestBuilder.c();
    }

    public final PBSDKTransfer$ConfigRequest$Builder getConfigRequestBuilder() {
        // Marks configRequest present before handing out the nested builder, so the field counts
        // as set even if the caller never edits it; the holder created here replaces the plain
        // field for good.
        this.bitField |= 0x2;
        this.k();
        return (PBSDKTransfer$ConfigRequest$Builder)this.getConfigRequestFieldBuilder().e();
    }

    @Override
    public final PBSDKTransfer$ConfigRequestOrBuilder getConfigRequestOrBuilder() {
        // Returns the holder's f() view when a holder exists, otherwise the stored message.
        if (this.configRequestBuilder != null) {
            return (PBSDKTransfer$ConfigRequestOrBuilder)this.configRequestBuilder.f();
        }
        return this.configRequest;
    }

    @Override
    public final PBSDKTransfer$SDKRequest getDefaultInstanceForType() {
        return PBSDKTransfer$SDKRequest.getDefaultInstance();
    }

    public final cs getDefaultInstanceForType_2() {
        return this.getDefaultInstanceForType();
    }

    @Override
    public final bj getDescriptorForType() {
        return PBSDKTransfer$SDKRequest.getDescriptor();
    }

    @Override
    public final PBSDKTransfer$SDKProtoHeader getHeader() {
        if (this.headerBuilder == null) {
            return this.header;
        }
        return (PBSDKTransfer$SDKProtoHeader)this.headerBuilder.c();
    }

    /**
     * Same as getConfigRequestBuilder, for header and bit 0x1.
     */
    public final PBSDKTransfer$SDKProtoHeader$Builder getHeaderBuilder() {
        this.bitField |= 0x1;
        this.k();
        return (PBSDKTransfer$SDKProtoHeader$Builder)this.getHeaderFieldBuilder().e();
    }

    @Override
    public final PBSDKTransfer$SDKProtoHeaderOrBuilder getHeaderOrBuilder() {
        if (this.headerBuilder != null) {
            return (PBSDKTransfer$SDKProtoHeaderOrBuilder)this.headerBuilder.f();
        }
        return this.header;
    }

    @Override
    public final PBSDKTransfer$UploadDataRequest getUploadDataRequest() {
        if (this.uploadDataRequestBuilder == null) {
            return this.uploadDataRequest;
        }
        return (PBSDKTransfer$UploadDataRequest)this.uploadDataRequestBuilder.c();
    }

    /**
     * Same as getConfigRequestBuilder, for uploadDataRequest and bit 0x4.
     */
    public final PBSDKTransfer$UploadDataRequest$Builder getUploadDataRequestBuilder() {
        this.bitField |= 0x4;
        this.k();
        return (PBSDKTransfer$UploadDataRequest$Builder)this.getUploadDataRequestFieldBuilder().e();
    }

    @Override
    public final PBSDKTransfer$UploadDataRequestOrBuilder getUploadDataRequestOrBuilder() {
        if (this.uploadDataRequestBuilder != null) {
            return (PBSDKTransfer$UploadDataRequestOrBuilder)this.uploadDataRequestBuilder.f();
        }
        return this.uploadDataRequest;
    }

    @Override
    public final boolean hasConfigRequest() {
        return (this.bitField & 0x2) == 0x2;
    }

    @Override
    public final boolean hasHeader() {
        return (this.bitField & 0x1) == 0x1;
    }

    @Override
    public final boolean hasUploadDataRequest() {
        return (this.bitField & 0x4) == 0x4;
    }

    @Override
    public final boolean isInitialized() {
        // configRequest is never checked. Example: bitField 0x4 without 0x1 gives false, whatever
        // the upload request holds; 0x5 gives the upload request's own isInitialized result.
        return this.hasHeader() && (!this.hasUploadDataRequest() || this.getUploadDataRequest().isInitialized());
    }

    public final PBSDKTransfer$SDKRequest$Builder mergeConfigRequest(final PBSDKTransfer$ConfigRequest configRequest) {
        if (this.configRequestBuilder == null) {
            // Without a holder, a value that is already set and not the default instance is merged
            // with the incoming one through a seeded builder and buildPartial, so no
            // initialization check runs. An unset or default value is simply replaced. The bit is
            // set in every case.
            if ((this.bitField & 0x2) == 0x2 && this.configRequest != PBSDKTransfer$ConfigRequest.getDefaultInstance()) {
                this.configRequest = PBSDKTransfer$ConfigRequest.newBuilder(this.configRequest).mergeFrom(configRequest).buildPartial();
            }
            else {
                this.configRequest = configRequest;
            }
            this.k();
        }
        else {
            this.configRequestBuilder.b(configRequest);
        }
        this.bitField |= 0x2;
        return this;
    }

    public final PBSDKTransfer$SDKRequest$Builder mergeFrom(final PBSDKTransfer$SDKRequest request) {
        // The default instance is skipped by identity, unknown fields included; otherwise only
        // fields present in request are merged, so absent ones keep this builder's values.
        if (request != PBSDKTransfer$SDKRequest.getDefaultInstance()) {
            if (request.hasHeader()) {
                this.mergeHeader(request.getHeader());
            }
            if (request.hasConfigRequest()) {
                this.mergeConfigRequest(request.getConfigRequest());
            }
            if (request.hasUploadDataRequest()) {
                this.mergeUploadDataRequest(request.getUploadDataRequest());
            }
            this.mergeUnknownFields_2(request.getUnknownFields());
        }
        return this;
    }

    @Override
    public final PBSDKTransfer$SDKRequest$Builder mergeFrom(final cq other) {
        if (other instanceof PBSDKTransfer$SDKRequest) {
            return this.mergeFrom((PBSDKTransfer$SDKRequest)other);
        }
        // Any other cq type goes to the superclass's generic merge.
        super.mergeFrom_15(other);
        return this;
    }

    @Override
    public final PBSDKTransfer$SDKRequest$Builder mergeFrom_14(final dw input, final ac extensionRegistry) {
        // unknownFields is passed to each unrecognised tag and installed when the loop ends.
        // Reading stops on tag 0, or when the inherited a(...) returns false for an unrecognised
        // tag.
        final cd unknownFields = cc.a(this.getUnknownFields());
        while (true) {
            final int tag = input.a();
            switch (tag) {
                case 0: {
                    // Installing unknownFields here keeps every unrecognised field read from the
                    // stream; returning without it would drop them.
                    this.setUnknownFields(unknownFields.a());
                    this.k();
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 in the protobuf wire encoding (1 << 3 | 2 =
                // 10); 18 and 26 are fields 2 and 3 by the same rule. A repeated occurrence merges
                // into the value read earlier, because the fresh builder is seeded with the
                // current header when one is present.
                case 10: {
                    final PBSDKTransfer$SDKProtoHeader$Builder builder = PBSDKTransfer$SDKProtoHeader.newBuilder();
                    if (this.hasHeader()) {
                        builder.mergeFrom(this.getHeader());
                    }
                    input.a(builder, extensionRegistry);
                    // buildPartial lets an incomplete nested message through; completeness is
                    // checked later, on the whole request, by isInitialized.
                    this.setHeader(builder.buildPartial());
                    break;
                }
                case 18: {
                    final PBSDKTransfer$ConfigRequest$Builder builder = PBSDKTransfer$ConfigRequest.newBuilder();
                    if (this.hasConfigRequest()) {
                        builder.mergeFrom(this.getConfigRequest());
                    }
                    input.a(builder, extensionRegistry);
                    this.setConfigRequest(builder.buildPartial());
                    break;
                }
                case 26: {
                    final PBSDKTransfer$UploadDataRequest$Builder builder = PBSDKTransfer$UploadDataRequest.newBuilder();
                    if (this.hasUploadDataRequest()) {
                        builder.mergeFrom(this.getUploadDataRequest());
                    }
                    input.a(builder, extensionRegistry);
                    this.setUploadDataRequest(builder.buildPartial());
                    break;
                }
                default: {
                    // Ends exactly like tag 0 when the inherited handler declines the tag;
                    // otherwise the loop continues with the next tag.
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.setUnknownFields(unknownFields.a());
                        this.k();
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * This overload and mergeFrom_16 and mergeFrom_5 all route to mergeFrom_14 under wider return
     * types.
     */
    @Override
    public final ct mergeFrom(final dw input, final ac extensionRegistry) {
        return this.mergeFrom_14(input, extensionRegistry);
    }

    /**
     * Forwards to the typed mergeFrom(cq), which picks the SDKRequest path when it can.
     */
    @Override
    public final dq mergeFrom_15(final cq other) {
        return this.mergeFrom(other);
    }

    @Override
    public final dq mergeFrom_16(final dw input, final ac extensionRegistry) {
        return this.mergeFrom_14(input, extensionRegistry);
    }

    @Override
    public final ds mergeFrom_5(final dw input, final ac extensionRegistry) {
        return this.mergeFrom_14(input, extensionRegistry);
    }

    /**
     * Same rules as mergeConfigRequest, for header and bit 0x1.
     */
    public final PBSDKTransfer$SDKRequest$Builder mergeHeader(final PBSDKTransfer$SDKProtoHeader header) {
        if (this.headerBuilder == null) {
            if ((this.bitField & 0x1) == 0x1 && this.header != PBSDKTransfer$SDKProtoHeader.getDefaultInstance()) {
                this.header = PBSDKTransfer$SDKProtoHeader.newBuilder(this.header).mergeFrom(header).buildPartial();
            }
            else {
                this.header = header;
            }
            this.k();
        }
        else {
            this.headerBuilder.b(header);
        }
        this.bitField |= 0x1;
        return this;
    }

    /**
     * Same rules as mergeConfigRequest, for uploadDataRequest and bit 0x4.
     */
    public final PBSDKTransfer$SDKRequest$Builder mergeUploadDataRequest(final PBSDKTransfer$UploadDataRequest uploadDataRequest) {
        if (this.uploadDataRequestBuilder == null) {
            if ((this.bitField & 0x4) == 0x4 && this.uploadDataRequest != PBSDKTransfer$UploadDataRequest.getDefaultInstance()) {
                this.uploadDataRequest = PBSDKTransfer$UploadDataRequest.newBuilder(this.uploadDataRequest).mergeFrom(uploadDataRequest).buildPartial();
            }
            else {
                this.uploadDataRequest = uploadDataRequest;
            }
            this.k();
        }
        else {
            this.uploadDataRequestBuilder.b(uploadDataRequest);
        }
        this.bitField |= 0x4;
        return this;
    }

    public final PBSDKTransfer$SDKRequest$Builder setConfigRequest(final PBSDKTransfer$ConfigRequest$Builder builder) {
        // builder.build() runs before anything here changes, so if it throws, neither the value
        // nor bit 0x2 is touched.
        if (this.configRequestBuilder == null) {
            this.configRequest = builder.build();
            this.k();
        }
        else {
            this.configRequestBuilder.a(builder.build());
        }
        this.bitField |= 0x2;
        return this;
    }

    public final PBSDKTransfer$SDKRequest$Builder setConfigRequest(final PBSDKTransfer$ConfigRequest configRequest) {
        // The null check happens only on the plain-value path; with a holder, the value goes
        // straight to configRequestBuilder.a.
        if (this.configRequestBuilder == null) {
            if (configRequest == null) {
                throw new NullPointerException();
            }
            this.configRequest = configRequest;
            this.k();
        }
        else {
            this.configRequestBuilder.a(configRequest);
        }
        this.bitField |= 0x2;
        return this;
    }

    /**
     * Same as setConfigRequest taking a builder, for header and bit 0x1.
     */
    public final PBSDKTransfer$SDKRequest$Builder setHeader(final PBSDKTransfer$SDKProtoHeader$Builder builder) {
        if (this.headerBuilder == null) {
            this.header = builder.build();
            this.k();
        }
        else {
            this.headerBuilder.a(builder.build());
        }
        this.bitField |= 0x1;
        return this;
    }

    /**
     * Same as setConfigRequest taking a message, for header and bit 0x1.
     */
    public final PBSDKTransfer$SDKRequest$Builder setHeader(final PBSDKTransfer$SDKProtoHeader header) {
        if (this.headerBuilder == null) {
            if (header == null) {
                throw new NullPointerException();
            }
            this.header = header;
            this.k();
        }
        else {
            this.headerBuilder.a(header);
        }
        this.bitField |= 0x1;
        return this;
    }

    /**
     * Same as setConfigRequest taking a builder, for uploadDataRequest and bit 0x4.
     */
    public final PBSDKTransfer$SDKRequest$Builder setUploadDataRequest(final PBSDKTransfer$UploadDataRequest$Builder builder) {
        if (this.uploadDataRequestBuilder == null) {
            this.uploadDataRequest = builder.build();
            this.k();
        }
        else {
            this.uploadDataRequestBuilder.a(builder.build());
        }
        this.bitField |= 0x4;
        return this;
    }

    /**
     * Same as setConfigRequest taking a message, for uploadDataRequest and bit 0x4.
     */
    public final PBSDKTransfer$SDKRequest$Builder setUploadDataRequest(final PBSDKTransfer$UploadDataRequest uploadDataRequest) {
        if (this.uploadDataRequestBuilder == null) {
            if (uploadDataRequest == null) {
                throw new NullPointerException();
            }
            this.uploadDataRequest = uploadDataRequest;
            this.k();
        }
        else {
            this.uploadDataRequestBuilder.a(uploadDataRequest);
        }
        this.bitField |= 0x4;
        return this;
    }
}
