/*
 * Assembles a response message with a device id (field 1, bit 1), a config response (field 2, bit
 * 2) and an upload-data response (field 3, bit 4), with presence tracked in bitField. Each
 * sub-message lives either in its plain field or, once requested, in a db field builder, and every
 * accessor checks which of the two is in use. Values arrive through setters, through mergeFrom
 * from another response, or through mergeFrom_14 reading tagged input. buildPartial copies the
 * current state and presence bits into a new response, and build also rejects a response that
 * fails isInitialized. The clone, clear and mergeFrom variants forward to these typed methods.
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
import i.du;
import i.dw;

public final class PBSDKTransfer$SDKResponse$Builder extends ah implements PBSDKTransfer$SDKResponseOrBuilder {
    /**
     * Presence mask: 1 is deviceId, 2 is configResponse and 4 is uploadDataResponse.
     */
    private int bitField;
    /**
     * Null until getConfigResponseFieldBuilder runs. After that, configResponse is null and this
     * builder holds the value.
     */
    private db configResponseFieldBuilder;
    private PBSDKTransfer$ConfigResponse configResponse = PBSDKTransfer$ConfigResponse.getDefaultInstance();
    /**
     * Holds either a String or a du. getDeviceId turns a du into a String on first read and stores
     * the String back.
     */
    private Object deviceId = "";
    private db uploadDataResponseFieldBuilder;
    private PBSDKTransfer$UploadDataResponse uploadDataResponse = PBSDKTransfer$UploadDataResponse.getDefaultInstance();

    PBSDKTransfer$SDKResponse$Builder() {
        maybeForceBuilderInitialization();
    }

    private PBSDKTransfer$SDKResponse$Builder(aj parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    PBSDKTransfer$SDKResponse$Builder(aj parent, byte b) {
        this(parent);
    }

    // Builds the response and fails with a parse exception if required fields are missing.
    static PBSDKTransfer$SDKResponse access$1000(PBSDKTransfer$SDKResponse$Builder builder) throws ay {
        // Unlike build, which throws the result of a(response) directly, this calls .a() on that
        // result and throws what it returns, matching the declared ay.
        PBSDKTransfer$SDKResponse response = builder.buildPartial();
        if (response.isInitialized()) {
            return response;
        }
        throw a(response).a();
    }

    /**
     * Creates a fresh builder with no parent.
     */
    static PBSDKTransfer$SDKResponse$Builder access$1100() {
        return new PBSDKTransfer$SDKResponse$Builder();
    }

    /**
     * Called from both constructors. When PBSDKTransfer$SDKResponse.access$1400 returns true, both
     * field builders are created up front and the plain sub-message fields become null.
     */
    private void maybeForceBuilderInitialization() {
        if (PBSDKTransfer$SDKResponse.access$1400()) {
            getConfigResponseFieldBuilder();
            getUploadDataResponseFieldBuilder();
        }
    }

    /**
     * Moves the current configResponse into a new field builder and nulls the plain field, so from
     * then on only the field builder holds the value.
     */
    private db getConfigResponseFieldBuilder() {
        if (this.configResponseFieldBuilder == null) {
            this.configResponseFieldBuilder = new db(this.configResponse, j(), i());
            this.configResponse = null;
        }
        return this.configResponseFieldBuilder;
    }

    /**
     * Performs the same hand-off as getConfigResponseFieldBuilder, for the upload-data response.
     */
    private db getUploadDataResponseFieldBuilder() {
        if (this.uploadDataResponseFieldBuilder == null) {
            this.uploadDataResponseFieldBuilder = new db(this.uploadDataResponse, j(), i());
            this.uploadDataResponse = null;
        }
        return this.uploadDataResponseFieldBuilder;
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.sdkResponseDescriptor;
    }

    protected final ao a() {
        return PBSDKTransfer.sdkResponseFieldAccessorTable;
    }

    public final PBSDKTransfer$SDKResponse build() {
        PBSDKTransfer$SDKResponse response = buildPartial();
        if (response.isInitialized()) {
            return response;
        }
        throw a(response);
    }

    public final cs build_2() {
        return build();
    }

    /**
     * Copies deviceId and both sub-messages whatever their bits are, but passes on only the set
     * bits. toBits ends up equal to bitField & 7, so for example 5 stays 5.
     */
    public final PBSDKTransfer$SDKResponse buildPartial() {
        PBSDKTransfer$SDKResponse response = new PBSDKTransfer$SDKResponse(this, (byte) 0);
        int fromBits = this.bitField;
        int toBits = (fromBits & 1) == 1 ? 1 : 0;
        response.deviceId = this.deviceId;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        // Takes the value from whichever holder is active: the plain field before a field builder
        // exists, and the field builder after.
        if (this.configResponseFieldBuilder == null) {
            response.configResponse = this.configResponse;
        } else {
            response.configResponse = (PBSDKTransfer$ConfigResponse) this.configResponseFieldBuilder.d();
        }
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }
        if (this.uploadDataResponseFieldBuilder == null) {
            response.uploadDataResponse = this.uploadDataResponse;
        } else {
            response.uploadDataResponse = (PBSDKTransfer$UploadDataResponse) this.uploadDataResponseFieldBuilder.d();
        }
        response.bitField = toBits;
        g();
        return response;
    }

    public final cs buildPartial_2() {
        return buildPartial();
    }

    /**
     * Each mask drops one presence bit: -2 clears 1, -3 clears 2 and -5 clears 4. A bitField of 7
     * therefore becomes 6, then 4, then 0.
     */
    public final PBSDKTransfer$SDKResponse$Builder clear_2() {
        super.clear_2();
        this.deviceId = "";
        this.bitField &= -2;
        if (this.configResponseFieldBuilder == null) {
            this.configResponse = PBSDKTransfer$ConfigResponse.getDefaultInstance();
        } else {
            this.configResponseFieldBuilder.g();
        }
        this.bitField &= -3;
        if (this.uploadDataResponseFieldBuilder == null) {
            this.uploadDataResponse = PBSDKTransfer$UploadDataResponse.getDefaultInstance();
        } else {
            this.uploadDataResponseFieldBuilder.g();
        }
        this.bitField &= -5;
        return this;
    }

    public final cr clear_3() {
        return clear_2();
    }

    public final ct clear_4() {
        return clear_2();
    }

    public final dq clear() {
        return clear_2();
    }

    public final PBSDKTransfer$SDKResponse$Builder clearConfigResponse() {
        if (this.configResponseFieldBuilder == null) {
            this.configResponse = PBSDKTransfer$ConfigResponse.getDefaultInstance();
            k();
        } else {
            this.configResponseFieldBuilder.g();
        }
        this.bitField &= -3;
        return this;
    }

    /**
     * Resets to the default instance's device id rather than to a literal, and clears bit 1 so
     * that hasDeviceId reports false.
     */
    public final PBSDKTransfer$SDKResponse$Builder clearDeviceId() {
        this.bitField &= -2;
        this.deviceId = PBSDKTransfer$SDKResponse.getDefaultInstance().getDeviceId();
        k();
        return this;
    }

    public final PBSDKTransfer$SDKResponse$Builder clearUploadDataResponse() {
        if (this.uploadDataResponseFieldBuilder == null) {
            this.uploadDataResponse = PBSDKTransfer$UploadDataResponse.getDefaultInstance();
            k();
        } else {
            this.uploadDataResponseFieldBuilder.g();
        }
        this.bitField &= -5;
        return this;
    }

    /**
     * Copies by building a partial response and merging it into a fresh builder. Only fields whose
     * presence bits are set carry over, along with the unknown fields.
     */
    public final PBSDKTransfer$SDKResponse$Builder clone_6() {
        return new PBSDKTransfer$SDKResponse$Builder().mergeFrom(buildPartial());
    }

    public final cr clone_3() {
        return clone_6();
    }

    public final ct clone_4() {
        return clone_6();
    }

    public final dq clone_5() {
        return clone_6();
    }

    public final ds clone_2() {
        return clone_6();
    }

    public final Object clone() {
        return clone_6();
    }

    public final PBSDKTransfer$ConfigResponse getConfigResponse() {
        return this.configResponseFieldBuilder == null ? this.configResponse : (PBSDKTransfer$ConfigResponse) this.configResponseFieldBuilder.c();
    }

    /**
     * Sets bit 2 first so anything edited through the returned builder counts as present. It also
     * forces the field builder into use for all later accesses to the config response.
     */
    public final PBSDKTransfer$ConfigResponse$Builder getConfigResponseBuilder() {
        this.bitField |= 2;
        k();
        return (PBSDKTransfer$ConfigResponse$Builder) getConfigResponseFieldBuilder().e();
    }

    public final PBSDKTransfer$ConfigResponseOrBuilder getConfigResponseOrBuilder() {
        return this.configResponseFieldBuilder != null ? (PBSDKTransfer$ConfigResponseOrBuilder) this.configResponseFieldBuilder.f() : this.configResponse;
    }

    public final PBSDKTransfer$SDKResponse getDefaultInstanceForType() {
        return PBSDKTransfer$SDKResponse.getDefaultInstance();
    }

    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    public final bj getDescriptorForType() {
        return PBSDKTransfer$SDKResponse.getDescriptor();
    }

    /**
     * When mergeFrom_14 has stored a non-String value, the first call converts it and later calls
     * return the cached String.
     */
    public final String getDeviceId() {
        Object obj = this.deviceId;
        if (!(obj instanceof String)) {
            String value = ((du) obj).b();
            this.deviceId = value;
            return value;
        }
        return (String) obj;
    }

    public final PBSDKTransfer$UploadDataResponse getUploadDataResponse() {
        return this.uploadDataResponseFieldBuilder == null ? this.uploadDataResponse : (PBSDKTransfer$UploadDataResponse) this.uploadDataResponseFieldBuilder.c();
    }

    public final PBSDKTransfer$UploadDataResponse$Builder getUploadDataResponseBuilder() {
        this.bitField |= 4;
        k();
        return (PBSDKTransfer$UploadDataResponse$Builder) getUploadDataResponseFieldBuilder().e();
    }

    public final PBSDKTransfer$UploadDataResponseOrBuilder getUploadDataResponseOrBuilder() {
        return this.uploadDataResponseFieldBuilder != null ? (PBSDKTransfer$UploadDataResponseOrBuilder) this.uploadDataResponseFieldBuilder.f() : this.uploadDataResponse;
    }

    public final boolean hasConfigResponse() {
        return (this.bitField & 2) == 2;
    }

    public final boolean hasDeviceId() {
        return (this.bitField & 1) == 1;
    }

    public final boolean hasUploadDataResponse() {
        return (this.bitField & 4) == 4;
    }

    /**
     * Checks only the config response, and only when bit 2 is set; the device id and upload-data
     * response never affect the result.
     */
    public final boolean isInitialized() {
        return !hasConfigResponse() || getConfigResponse().isInitialized();
    }

    /**
     * Replaces the value outright when bit 2 is clear or the current value is the shared default
     * instance, compared by identity. Otherwise it merges value's fields into a copy of the
     * current one. On a fresh builder, for example, value is taken as is.
     */
    public final PBSDKTransfer$SDKResponse$Builder mergeConfigResponse(PBSDKTransfer$ConfigResponse value) {
        if (this.configResponseFieldBuilder == null) {
            if ((this.bitField & 2) != 2 || this.configResponse == PBSDKTransfer$ConfigResponse.getDefaultInstance()) {
                this.configResponse = value;
            } else {
                this.configResponse = PBSDKTransfer$ConfigResponse.newBuilder(this.configResponse).mergeFrom(value).buildPartial();
            }
            k();
        } else {
            this.configResponseFieldBuilder.b(value);
        }
        this.bitField |= 2;
        return this;
    }

    public final PBSDKTransfer$SDKResponse$Builder mergeFrom(PBSDKTransfer$SDKResponse response) {
        // Merging the default instance does nothing, which is checked by identity. Otherwise
        // deviceId is overwritten, while the two sub-messages are merged into any existing ones.
        if (response != PBSDKTransfer$SDKResponse.getDefaultInstance()) {
            if (response.hasDeviceId()) {
                setDeviceId(response.getDeviceId());
            }
            if (response.hasConfigResponse()) {
                mergeConfigResponse(response.getConfigResponse());
            }
            if (response.hasUploadDataResponse()) {
                mergeUploadDataResponse(response.getUploadDataResponse());
            }
            mergeUnknownFields_2(response.getUnknownFields());
        }
        return this;
    }

    /**
     * Responses take the typed path; any other message goes through the superclass's generic
     * merge.
     */
    public final PBSDKTransfer$SDKResponse$Builder mergeFrom(cq other) {
        if (other instanceof PBSDKTransfer$SDKResponse) {
            return mergeFrom((PBSDKTransfer$SDKResponse) other);
        }
        super.mergeFrom_15(other);
        return this;
    }

    public final PBSDKTransfer$SDKResponse$Builder mergeFrom_14(dw input, ac registry) {
        // Starts from the builder's current unknown fields, so unknown data from earlier merges is
        // kept; the combined result is written back after the loop.
        cd unknownFields = cc.a(getUnknownFields());
        while (true) {
            // Tags follow protocol-buffer encoding, field number times 8 plus wire type. 10 is
            // field 1, 18 is field 2 and 26 is field 3, each with wire type 2 (1*8+2 = 10). A tag
            // of 0 ends the loop.
            int tag = input.a();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                this.bitField |= 1;
                // Stored exactly as input.k() returns it; getDeviceId does any String conversion
                // later.
                this.deviceId = input.k();
            } else if (tag != 18) {
                if (tag == 26) {
                    // Seeds a fresh builder with any existing upload-data response, so a repeated
                    // field 3 merges into it rather than replacing it. The result is stored
                    // through buildPartial, which does not run the isInitialized check.
                    PBSDKTransfer$UploadDataResponse$Builder newBuilder = PBSDKTransfer$UploadDataResponse.newBuilder();
                    if (hasUploadDataResponse()) {
                        newBuilder.mergeFrom(getUploadDataResponse());
                    }
                    input.a(newBuilder, registry);
                    setUploadDataResponse(newBuilder.buildPartial());
                } else if (!a(input, unknownFields, registry, tag)) {
                    break;
                }
            } else {
                // Handles tag 18 for the config response in the same merge-then-set way as field
                // 3.
                PBSDKTransfer$ConfigResponse$Builder configBuilder = PBSDKTransfer$ConfigResponse.newBuilder();
                if (hasConfigResponse()) {
                    configBuilder.mergeFrom(getConfigResponse());
                }
                input.a(configBuilder, registry);
                setConfigResponse(configBuilder.buildPartial());
            }
        }
        setUnknownFields(unknownFields.a());
        k();
        return this;
    }

    /**
     * These overloads forward to mergeFrom_14 or mergeFrom(cq) and differ only in declared return
     * type.
     */
    public final ct mergeFrom(dw input, ac registry) {
        return mergeFrom_14(input, registry);
    }

    public final dq mergeFrom_15(cq other) {
        return mergeFrom(other);
    }

    public final dq mergeFrom_16(dw input, ac registry) {
        return mergeFrom_14(input, registry);
    }

    public final ds mergeFrom_5(dw input, ac registry) {
        return mergeFrom_14(input, registry);
    }

    public final PBSDKTransfer$SDKResponse$Builder mergeUploadDataResponse(PBSDKTransfer$UploadDataResponse value) {
        if (this.uploadDataResponseFieldBuilder == null) {
            if ((this.bitField & 4) != 4 || this.uploadDataResponse == PBSDKTransfer$UploadDataResponse.getDefaultInstance()) {
                this.uploadDataResponse = value;
            } else {
                this.uploadDataResponse = PBSDKTransfer$UploadDataResponse.newBuilder(this.uploadDataResponse).mergeFrom(value).buildPartial();
            }
            k();
        } else {
            this.uploadDataResponseFieldBuilder.b(value);
        }
        this.bitField |= 4;
        return this;
    }

    /**
     * Sets bit 2 whichever holder receives the built value.
     */
    public final PBSDKTransfer$SDKResponse$Builder setConfigResponse(PBSDKTransfer$ConfigResponse$Builder builder) {
        if (this.configResponseFieldBuilder == null) {
            this.configResponse = builder.build();
            k();
        } else {
            this.configResponseFieldBuilder.a(builder.build());
        }
        this.bitField |= 2;
        return this;
    }

    public final PBSDKTransfer$SDKResponse$Builder setConfigResponse(PBSDKTransfer$ConfigResponse value) {
        if (this.configResponseFieldBuilder == null) {
            if (value != null) {
                this.configResponse = value;
                k();
            } else {
                throw new NullPointerException();
            }
        } else {
            this.configResponseFieldBuilder.a(value);
        }
        this.bitField |= 2;
        return this;
    }

    /**
     * A null argument throws before bitField or deviceId change.
     */
    public final PBSDKTransfer$SDKResponse$Builder setDeviceId(String str) {
        if (str != null) {
            this.bitField |= 1;
            this.deviceId = str;
            k();
            return this;
        }
        throw new NullPointerException();
    }

    public final PBSDKTransfer$SDKResponse$Builder setUploadDataResponse(PBSDKTransfer$UploadDataResponse$Builder builder) {
        if (this.uploadDataResponseFieldBuilder == null) {
            this.uploadDataResponse = builder.build();
            k();
        } else {
            this.uploadDataResponseFieldBuilder.a(builder.build());
        }
        this.bitField |= 4;
        return this;
    }

    public final PBSDKTransfer$SDKResponse$Builder setUploadDataResponse(PBSDKTransfer$UploadDataResponse value) {
        if (this.uploadDataResponseFieldBuilder == null) {
            if (value != null) {
                this.uploadDataResponse = value;
                k();
            } else {
                throw new NullPointerException();
            }
        } else {
            this.uploadDataResponseFieldBuilder.a(value);
        }
        this.bitField |= 4;
        return this;
    }
}
