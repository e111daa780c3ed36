/*
 * Gathers the four fields of a ConfigRequest (device info, device state, a retry flag and an SDK
 * version) and turns them into ConfigRequest messages. A bitField records which fields were set,
 * one bit per field in declaration order, and buildPartial copies those bits into the message so
 * that has-methods agree on both sides. Each nested message is held either as a plain value or,
 * once a nested-builder getter or forced initialization asks for it, in a db object; from then on
 * the plain field is null and all reads and writes go through the db. Values arrive through
 * setters, through mergeFrom from another message, or through mergeFrom_14 reading tagged fields
 * from a stream.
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

public final class PBSDKTransfer$ConfigRequest$Builder extends ah implements PBSDKTransfer$ConfigRequestOrBuilder {
    /**
     * Presence bits: 1 devInfo, 2 devState, 4 retry, 8 sdkVersion. The matching setter, merge or
     * nested-builder getter sets a bit, and the matching clear method clears it.
     */
    private int bitField;
    private PBSDKData$DeviceInfo devInfo;
    /**
     * Null until getDevInfoFieldBuilder runs; after that devInfo is null, so every path tests this
     * field before it reads devInfo.
     */
    private db devInfoBuilder;
    private PBSDKData$DeviceStateInfo devState;
    /**
     * Null until getDevStateFieldBuilder runs; after that devState is null, so every path tests
     * this field before it reads devState.
     */
    private db devStateBuilder;
    private boolean retry;
    /**
     * Holds either a String or a du. getSdkVersion replaces a du with the String it yields.
     */
    private Object sdkVersion;

    PBSDKTransfer$ConfigRequest$Builder() {
        this.devInfo = PBSDKData$DeviceInfo.getDefaultInstance();
        this.devState = PBSDKData$DeviceStateInfo.getDefaultInstance();
        this.sdkVersion = "";
        // Runs after the defaults are assigned, because any db created here is built from the
        // current devInfo and devState.
        maybeForceBuilderInitialization();
    }

    private PBSDKTransfer$ConfigRequest$Builder(aj builderParent) {
        super(builderParent);
        this.devInfo = PBSDKData$DeviceInfo.getDefaultInstance();
        this.devState = PBSDKData$DeviceStateInfo.getDefaultInstance();
        this.sdkVersion = "";
        maybeForceBuilderInitialization();
    }

    /**
     * The unused byte only tells this package-visible constructor apart from the private one it
     * delegates to.
     */
    PBSDKTransfer$ConfigRequest$Builder(aj builderParent, byte unused) {
        this(builderParent);
    }

    // Builds the message, reporting missing required fields as a parse error
    static PBSDKTransfer$ConfigRequest access$1000(PBSDKTransfer$ConfigRequest$Builder builder) throws ay {
        PBSDKTransfer$ConfigRequest result = builder.buildPartial();
        if (!result.isInitialized()) {
            throw a(result).a();
        }
        return result;
    }

    static PBSDKTransfer$ConfigRequest$Builder access$1100() {
        return new PBSDKTransfer$ConfigRequest$Builder();
    }

    private void maybeForceBuilderInitialization() {
        // When access$1400 returns true, both db objects are created at once instead of on the
        // first call to a nested-builder getter.
        if (PBSDKTransfer$ConfigRequest.access$1400()) {
            getDevInfoFieldBuilder();
            getDevStateFieldBuilder();
        }
    }

    /**
     * On the first call this moves devInfo into a new db and then nulls the plain field. Later
     * calls return the same db, so the switch happens at most once per builder.
     */
    private db getDevInfoFieldBuilder() {
        if (this.devInfoBuilder == null) {
            this.devInfoBuilder = new db(this.devInfo, j(), i());
            this.devInfo = null;
        }
        return this.devInfoBuilder;
    }

    /**
     * Same one-time switch as getDevInfoFieldBuilder, applied to devState.
     */
    private db getDevStateFieldBuilder() {
        if (this.devStateBuilder == null) {
            this.devStateBuilder = new db(this.devState, j(), i());
            this.devState = null;
        }
        return this.devStateBuilder;
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.configRequestDescriptor;
    }

    @Override
    protected final ao a() {
        return PBSDKTransfer.configRequestFieldAccessorTable;
    }

    @Override
    public final PBSDKTransfer$ConfigRequest build() {
        PBSDKTransfer$ConfigRequest result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw ah.a(result);
    }

    @Override
    public final cs build_2() {
        return build();
    }

    @Override
    public final PBSDKTransfer$ConfigRequest buildPartial() {
        // Presence bits are copied one at a time, so only the low four bits reach the message. For
        // example, bitField 0b1010 (devState and sdkVersion set) gives to_bitField 2 | 8 = 10.
        PBSDKTransfer$ConfigRequest result = new PBSDKTransfer$ConfigRequest(this, (byte) 0);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField = 1;
        }
        // The nested value is copied whether or not its bit is set. An unset field therefore
        // passes its current value, at first the default instance, into the message.
        if (this.devInfoBuilder == null) {
            result.devInfo = this.devInfo;
        } else {
            result.devInfo = (PBSDKData$DeviceInfo) this.devInfoBuilder.d();
        }
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        if (this.devStateBuilder == null) {
            result.devState = this.devState;
        } else {
            result.devState = (PBSDKData$DeviceStateInfo) this.devStateBuilder.d();
        }
        if ((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }
        result.retry = this.retry;
        if ((from_bitField & 8) == 8) {
            to_bitField |= 8;
        }
        result.sdkVersion = this.sdkVersion;
        result.bitField = to_bitField;
        g();
        return result;
    }

    public final cs buildPartial_2() {
        return buildPartial();
    }

    @Override
    public final PBSDKTransfer$ConfigRequest$Builder clear_2() {
        super.clear_2();
        if (this.devInfoBuilder == null) {
            this.devInfo = PBSDKData$DeviceInfo.getDefaultInstance();
        } else {
            // With a db in place the plain field stays null, so the reset is handed to the db
            // instead of assigning the default instance.
            this.devInfoBuilder.g();
        }
        // Each bit is cleared with its complement mask: -2 is ~1, -3 is ~2, -5 is ~4 and -9 is ~8.
        this.bitField &= -2;
        if (this.devStateBuilder == null) {
            this.devState = PBSDKData$DeviceStateInfo.getDefaultInstance();
        } else {
            this.devStateBuilder.g();
        }
        this.bitField &= -3;
        this.retry = false;
        this.bitField &= -5;
        this.sdkVersion = "";
        this.bitField &= -9;
        return this;
    }

    /**
     * clear_3, clear_4 and clear all route to clear_2, so every supertype entry point resets the
     * same state.
     */
    @Override
    public final cr clear_3() {
        return clear_2();
    }

    @Override
    public final ct clear_4() {
        return clear_2();
    }

    @Override
    public final dq clear() {
        return clear_2();
    }

    public final PBSDKTransfer$ConfigRequest$Builder clearDevInfo() {
        if (this.devInfoBuilder == null) {
            this.devInfo = PBSDKData$DeviceInfo.getDefaultInstance();
            k();
        } else {
            this.devInfoBuilder.g();
        }
        this.bitField &= -2;
        return this;
    }

    public final PBSDKTransfer$ConfigRequest$Builder clearDevState() {
        if (this.devStateBuilder == null) {
            this.devState = PBSDKData$DeviceStateInfo.getDefaultInstance();
            k();
        } else {
            this.devStateBuilder.g();
        }
        this.bitField &= -3;
        return this;
    }

    public final PBSDKTransfer$ConfigRequest$Builder clearRetry() {
        this.bitField &= -5;
        this.retry = false;
        k();
        return this;
    }

    public final PBSDKTransfer$ConfigRequest$Builder clearSdkVersion() {
        this.bitField &= -9;
        // Resets to the sdkVersion reported by the ConfigRequest default instance rather than to a
        // literal.
        this.sdkVersion = PBSDKTransfer$ConfigRequest.getDefaultInstance().getSdkVersion();
        k();
        return this;
    }

    @Override
    public final PBSDKTransfer$ConfigRequest$Builder clone_6() {
        // Clones by building a snapshot and merging it into a fresh builder, which gets its own db
        // objects. Presence carries over because mergeFrom copies only the fields whose has-method
        // is true.
        return new PBSDKTransfer$ConfigRequest$Builder().mergeFrom(buildPartial());
    }

    /**
     * clone_3, clone_4, clone_5, clone_2 and clone all return clone_6.
     */
    @Override
    public final cr clone_3() {
        return clone_6();
    }

    @Override
    public final ct clone_4() {
        return clone_6();
    }

    @Override
    public final dq clone_5() {
        return clone_6();
    }

    @Override
    public final ds clone_2() {
        return clone_6();
    }

    @Override
    public final Object clone() {
        return clone_6();
    }

    @Override
    public final PBSDKTransfer$ConfigRequest getDefaultInstanceForType() {
        return PBSDKTransfer$ConfigRequest.getDefaultInstance();
    }

    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    @Override
    public final bj getDescriptorForType() {
        return PBSDKTransfer$ConfigRequest.getDescriptor();
    }

    /**
     * Reads from the db once one exists, because devInfo is null from then on.
     */
    @Override
    public final PBSDKData$DeviceInfo getDevInfo() {
        if (this.devInfoBuilder == null) {
            return this.devInfo;
        }
        return (PBSDKData$DeviceInfo) this.devInfoBuilder.c();
    }

    /**
     * Sets bit 1 before returning the nested builder, so merely fetching it makes hasDevInfo true
     * and gives the built message bit 1.
     */
    public final PBSDKData$DeviceInfo$Builder getDevInfoBuilder() {
        this.bitField |= 1;
        k();
        return (PBSDKData$DeviceInfo$Builder) getDevInfoFieldBuilder().e();
    }

    /**
     * Prefers the db when it exists, because the plain field is null once a db is in place.
     */
    @Override
    public final PBSDKData$DeviceInfoOrBuilder getDevInfoOrBuilder() {
        if (this.devInfoBuilder != null) {
            return (PBSDKData$DeviceInfoOrBuilder) this.devInfoBuilder.f();
        }
        return this.devInfo;
    }

    @Override
    public final PBSDKData$DeviceStateInfo getDevState() {
        if (this.devStateBuilder == null) {
            return this.devState;
        }
        return (PBSDKData$DeviceStateInfo) this.devStateBuilder.c();
    }

    /**
     * Sets bit 2 before returning the nested builder, so merely fetching it makes hasDevState
     * true.
     */
    public final PBSDKData$DeviceStateInfo$Builder getDevStateBuilder() {
        this.bitField |= 2;
        k();
        return (PBSDKData$DeviceStateInfo$Builder) getDevStateFieldBuilder().e();
    }

    @Override
    public final PBSDKData$DeviceStateInfoOrBuilder getDevStateOrBuilder() {
        if (this.devStateBuilder != null) {
            return (PBSDKData$DeviceStateInfoOrBuilder) this.devStateBuilder.f();
        }
        return this.devState;
    }

    @Override
    public final boolean getRetry() {
        return this.retry;
    }

    /**
     * When the stored value is not yet a String, converts the du with b() once and caches the
     * result in sdkVersion, so later calls return the String directly.
     */
    @Override
    public final String getSdkVersion() {
        Object ref = this.sdkVersion;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((du) ref).b();
        this.sdkVersion = s;
        return s;
    }

    /**
     * Each has-method tests one presence bit. A field can hold a default-looking value, such as
     * retry false, and still report false here until a setter marks it.
     */
    @Override
    public final boolean hasDevInfo() {
        return (this.bitField & 1) == 1;
    }

    @Override
    public final boolean hasDevState() {
        return (this.bitField & 2) == 2;
    }

    @Override
    public final boolean hasRetry() {
        return (this.bitField & 4) == 4;
    }

    @Override
    public final boolean hasSdkVersion() {
        return (this.bitField & 8) == 8;
    }

    @Override
    public final boolean isInitialized() {
        // The builder itself never reports a missing field, so build fails only if the built
        // message's own isInitialized returns false.
        return true;
    }

    /**
     * Without a db: if devInfo is unset or is still the default instance, value replaces it;
     * otherwise a new DeviceInfo is built from the current value with value merged over it. Bit 1
     * is set in every case.
     */
    public final PBSDKTransfer$ConfigRequest$Builder mergeDevInfo(PBSDKData$DeviceInfo value) {
        if (this.devInfoBuilder == null) {
            if ((this.bitField & 1) != 1 || this.devInfo == PBSDKData$DeviceInfo.getDefaultInstance()) {
                this.devInfo = value;
            } else {
                this.devInfo = PBSDKData$DeviceInfo.newBuilder(this.devInfo).mergeFrom(value).buildPartial();
            }
            k();
        } else {
            this.devInfoBuilder.b(value);
        }
        this.bitField |= 1;
        return this;
    }

    /**
     * Same merge rules as mergeDevInfo, applied to devState and bit 2.
     */
    public final PBSDKTransfer$ConfigRequest$Builder mergeDevState(PBSDKData$DeviceStateInfo value) {
        if (this.devStateBuilder == null) {
            if ((this.bitField & 2) != 2 || this.devState == PBSDKData$DeviceStateInfo.getDefaultInstance()) {
                this.devState = value;
            } else {
                this.devState = PBSDKData$DeviceStateInfo.newBuilder(this.devState).mergeFrom(value).buildPartial();
            }
            k();
        } else {
            this.devStateBuilder.b(value);
        }
        this.bitField |= 2;
        return this;
    }

    public final PBSDKTransfer$ConfigRequest$Builder mergeFrom(PBSDKTransfer$ConfigRequest other) {
        // Merging the shared default instance changes nothing, including unknown fields. Otherwise
        // only fields whose has-method is true are taken: nested messages are merged and scalars
        // are overwritten.
        if (other == PBSDKTransfer$ConfigRequest.getDefaultInstance()) {
            return this;
        }
        if (other.hasDevInfo()) {
            mergeDevInfo(other.getDevInfo());
        }
        if (other.hasDevState()) {
            mergeDevState(other.getDevState());
        }
        if (other.hasRetry()) {
            setRetry(other.getRetry());
        }
        if (other.hasSdkVersion()) {
            setSdkVersion(other.getSdkVersion());
        }
        mergeUnknownFields_2(other.getUnknownFields());
        return this;
    }

    @Override
    public final PBSDKTransfer$ConfigRequest$Builder mergeFrom(cq other) {
        if (other instanceof PBSDKTransfer$ConfigRequest) {
            return mergeFrom((PBSDKTransfer$ConfigRequest) other);
        }
        super.mergeFrom_15(other);
        return this;
    }

    /**
     * Reads tags in a loop and returns on tag 0, or when a() declines a tag it does not know. A
     * tag is field number << 3 | wire type: 10 is field 1 with type 2, 18 is field 2 with type 2,
     * 24 is field 3 with type 0, and 34 is field 4 with type 2. Unknown fields start from the
     * builder's existing set and are stored back on both exit paths.
     */
    @Override
    public final PBSDKTransfer$ConfigRequest$Builder mergeFrom_14(dw input, ac extensionRegistry) {
        cd unknownFields = cc.a(getUnknownFields());
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    setUnknownFields(unknownFields.a());
                    k();
                    return this;
                case 10: {
                    // devInfo
                    PBSDKData$DeviceInfo$Builder subBuilder = PBSDKData$DeviceInfo.newBuilder();
                    // The existing value is merged in first, so repeated occurrences of field 1 in
                    // the stream combine instead of the last one replacing the others.
                    if (hasDevInfo()) {
                        subBuilder.mergeFrom(getDevInfo());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setDevInfo(subBuilder.buildPartial());
                    break;
                }
                case 18: {
                    // devState
                    PBSDKData$DeviceStateInfo$Builder subBuilder = PBSDKData$DeviceStateInfo.newBuilder();
                    // As with field 1, an existing devState is merged in first, so repeated
                    // field-2 entries combine.
                    if (hasDevState()) {
                        subBuilder.mergeFrom(getDevState());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setDevState(subBuilder.buildPartial());
                    break;
                }
                case 24:
                    // retry
                    this.bitField |= 4;
                    this.retry = input.i();
                    break;
                case 34:
                    // sdkVersion
                    this.bitField |= 8;
                    // This can store a non-String value, which getSdkVersion converts on its first
                    // read.
                    this.sdkVersion = input.k();
                    break;
                default:
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.a());
                        k();
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * mergeFrom, mergeFrom_16 and mergeFrom_5 on streams all delegate to mergeFrom_14;
     * mergeFrom_15 delegates to the typed cq merge.
     */
    @Override
    public final ct mergeFrom(dw input, ac extensionRegistry) {
        return mergeFrom_14(input, extensionRegistry);
    }

    @Override
    public final dq mergeFrom_15(cq other) {
        return mergeFrom(other);
    }

    @Override
    public final dq mergeFrom_16(dw input, ac extensionRegistry) {
        return mergeFrom_14(input, extensionRegistry);
    }

    @Override
    public final ds mergeFrom_5(dw input, ac extensionRegistry) {
        return mergeFrom_14(input, extensionRegistry);
    }

    /**
     * Stores builderForValue.build() as evaluated at the time of the call, either in the plain
     * field or in the db, and then marks the field present.
     */
    public final PBSDKTransfer$ConfigRequest$Builder setDevInfo(PBSDKData$DeviceInfo$Builder builderForValue) {
        if (this.devInfoBuilder == null) {
            this.devInfo = builderForValue.build();
            k();
        } else {
            this.devInfoBuilder.a(builderForValue.build());
        }
        this.bitField |= 1;
        return this;
    }

    /**
     * With a db present, value goes straight to the db's a(). Otherwise null is rejected before
     * the field or bit changes.
     */
    public final PBSDKTransfer$ConfigRequest$Builder setDevInfo(PBSDKData$DeviceInfo value) {
        if (this.devInfoBuilder != null) {
            this.devInfoBuilder.a(value);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.devInfo = value;
            k();
        }
        this.bitField |= 1;
        return this;
    }

    public final PBSDKTransfer$ConfigRequest$Builder setDevState(PBSDKData$DeviceStateInfo$Builder builderForValue) {
        if (this.devStateBuilder == null) {
            this.devState = builderForValue.build();
            k();
        } else {
            this.devStateBuilder.a(builderForValue.build());
        }
        this.bitField |= 2;
        return this;
    }

    public final PBSDKTransfer$ConfigRequest$Builder setDevState(PBSDKData$DeviceStateInfo value) {
        if (this.devStateBuilder != null) {
            this.devStateBuilder.a(value);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.devState = value;
            k();
        }
        this.bitField |= 2;
        return this;
    }

    /**
     * Setting false still marks retry as present. clearRetry also stores false but clears bit 4.
     */
    public final PBSDKTransfer$ConfigRequest$Builder setRetry(boolean value) {
        this.bitField |= 4;
        this.retry = value;
        k();
        return this;
    }

    public final PBSDKTransfer$ConfigRequest$Builder setSdkVersion(String value) {
        // Null is rejected before any state changes, so a failed call leaves bit 8 and the old
        // value untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 8;
        this.sdkVersion = value;
        k();
        return this;
    }
}
