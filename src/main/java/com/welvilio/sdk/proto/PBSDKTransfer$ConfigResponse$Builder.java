/*
 * Mutable builder for a config response message with nine optional fields, each paired with one
 * bit in bitField, from 1 for responseCode up to 256 for devicekey. Values arrive through the
 * setters, through mergeFrom from another response, or through mergeFrom_14 reading tagged input,
 * and each path sets the matching bit. buildPartial copies every value and the bit set into a new
 * response. build and access$1000 also reject a result that reports not initialized, and this
 * builder's own check requires responseCode. The numbered overloads such as clear_3 or clone_5
 * delegate to one implementation.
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
import i.dq;
import i.ds;
import i.du;
import i.dw;

public final class PBSDKTransfer$ConfigResponse$Builder extends ah implements PBSDKTransfer$ConfigResponseOrBuilder {
    /**
     * Presence bits: 1 responseCode, 2 statmainid, 4 monitorTime, 8 resultAddress, 16
     * recoveryCycle, 32 needTrace, 64 deviceIp, 128 pingAddress, 256 devicekey.
     */
    private int bitField;
    private int responseCode;
    /**
     * Each string field holds either a String or a du; its getter replaces a du with the decoded
     * String.
     */
    private Object statmainid = "";
    private long monitorTime;
    private Object resultAddress = "";
    /**
     * Defaults to 60 rather than 0; clear_2 and clearRecoveryCycle restore this same value.
     */
    private int recoveryCycle = 60;
    private boolean needTrace;
    private long deviceIp;
    private Object pingAddress = "";
    private Object devicekey = "";

    /**
     * Builds without the check that build makes, then throws a(response).a() when the result
     * reports not initialized; build throws a(response) itself instead.
     */
    static PBSDKTransfer$ConfigResponse access$1000(PBSDKTransfer$ConfigResponse$Builder builder) throws ay {
        PBSDKTransfer$ConfigResponse response = builder.buildPartial();
        if (!response.isInitialized()) {
            throw a(response).a();
        }
        return response;
    }

    static PBSDKTransfer$ConfigResponse$Builder access$1100() {
        return new PBSDKTransfer$ConfigResponse$Builder();
    }

    PBSDKTransfer$ConfigResponse$Builder() {
        PBSDKTransfer$ConfigResponse.access$1300();
    }

    private PBSDKTransfer$ConfigResponse$Builder(aj parent) {
        super(parent);
        PBSDKTransfer$ConfigResponse.access$1300();
    }

    PBSDKTransfer$ConfigResponse$Builder(aj parent, byte unused) {
        this(parent);
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.configResponseDescriptor;
    }

    @Override
    protected final ao a() {
        return PBSDKTransfer.configResponseFieldAccessorTable;
    }

    /**
     * Resets each field to its declared default and clears its bit; each mask is the complement of
     * one bit, e.g. -2 is ~1 and -17 is ~16, so only that field's bit drops.
     */
    @Override
    public final PBSDKTransfer$ConfigResponse$Builder clear_2() {
        super.clear_2();
        this.responseCode = 0;
        this.bitField &= -2;
        this.statmainid = "";
        this.bitField &= -3;
        this.monitorTime = 0;
        this.bitField &= -5;
        this.resultAddress = "";
        this.bitField &= -9;
        this.recoveryCycle = 60;
        this.bitField &= -17;
        this.needTrace = false;
        this.bitField &= -33;
        this.deviceIp = 0;
        this.bitField &= -65;
        this.pingAddress = "";
        this.bitField &= -129;
        this.devicekey = "";
        this.bitField &= -257;
        return this;
    }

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

    @Override
    public final PBSDKTransfer$ConfigResponse$Builder clone_6() {
        return new PBSDKTransfer$ConfigResponse$Builder().mergeFrom(buildPartial());
    }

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
    public final bj getDescriptorForType() {
        return PBSDKTransfer$ConfigResponse.getDescriptor();
    }

    @Override
    public final PBSDKTransfer$ConfigResponse getDefaultInstanceForType() {
        return PBSDKTransfer$ConfigResponse.getDefaultInstance();
    }

    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    @Override
    public final PBSDKTransfer$ConfigResponse build() {
        // Unlike buildPartial, this refuses a response that reports not initialized and throws
        // a(response).
        PBSDKTransfer$ConfigResponse response = buildPartial();
        if (response.isInitialized()) {
            return response;
        }
        throw a(response);
    }

    @Override
    public final cs build_2() {
        return build();
    }

    @Override
    public final PBSDKTransfer$ConfigResponse buildPartial() {
        PBSDKTransfer$ConfigResponse response = new PBSDKTransfer$ConfigResponse(this, (byte) 0);
        int fromBits = this.bitField;
        // Bit 1 is carried by this start value, and bits 2 through 256 are added one by one below.
        // Values are copied whether or not their bit is set, so an unset field passes on its
        // current builder value, e.g. 60 for recoveryCycle.
        int toBits = (fromBits & 1) != 1 ? 0 : 1;
        response.responseCode = this.responseCode;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        response.statmainid = this.statmainid;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }
        response.monitorTime = this.monitorTime;
        if ((fromBits & 8) == 8) {
            toBits |= 8;
        }
        response.resultAddress = this.resultAddress;
        if ((fromBits & 16) == 16) {
            toBits |= 16;
        }
        response.recoveryCycle = this.recoveryCycle;
        if ((fromBits & 32) == 32) {
            toBits |= 32;
        }
        response.needTrace = this.needTrace;
        if ((fromBits & 64) == 64) {
            toBits |= 64;
        }
        response.deviceIp = this.deviceIp;
        if ((fromBits & 128) == 128) {
            toBits |= 128;
        }
        response.pingAddress = this.pingAddress;
        if ((fromBits & 256) == 256) {
            toBits |= 256;
        }
        response.devicekey = this.devicekey;
        // The response gets the same nine bits as the builder; e.g. fromBits 17 (responseCode and
        // recoveryCycle) gives toBits 17.
        response.presenceBits = toBits;
        g();
        return response;
    }

    public final cs buildPartial_2() {
        return buildPartial();
    }

    @Override
    public final PBSDKTransfer$ConfigResponse$Builder mergeFrom(cq other) {
        // A ConfigResponse is merged field by field by the overload below; any other message goes
        // to the superclass merge.
        if (other instanceof PBSDKTransfer$ConfigResponse) {
            return mergeFrom((PBSDKTransfer$ConfigResponse) other);
        }
        super.mergeFrom_15(other);
        return this;
    }

    public final PBSDKTransfer$ConfigResponse$Builder mergeFrom(PBSDKTransfer$ConfigResponse response) {
        // Merging the shared default instance changes nothing, so an identity check returns at
        // once.
        if (response == PBSDKTransfer$ConfigResponse.getDefaultInstance()) {
            return this;
        }
        // Only fields that the source marks present are copied, each through its setter, which
        // also sets the bit; fields absent from the source keep this builder's values.
        if (response.hasResponseCode()) {
            setResponseCode(response.getResponseCode());
        }
        if (response.hasStatmainid()) {
            setStatmainid(response.getStatmainid());
        }
        if (response.hasMonitorTime()) {
            setMonitorTime(response.getMonitorTime());
        }
        if (response.hasResultAddress()) {
            setResultAddress(response.getResultAddress());
        }
        if (response.hasRecoveryCycle()) {
            setRecoveryCycle(response.getRecoveryCycle());
        }
        if (response.hasNeedTrace()) {
            setNeedTrace(response.getNeedTrace());
        }
        if (response.hasDeviceIp()) {
            setDeviceIp(response.getDeviceIp());
        }
        if (response.hasPingAddress()) {
            setPingAddress(response.getPingAddress());
        }
        if (response.hasDevicekey()) {
            setDevicekey(response.getDevicekey());
        }
        // The source's unknown fields are merged as well, after the known fields.
        mergeUnknownFields_2(response.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Only responseCode is required; every other field may stay unset.
        return hasResponseCode();
    }

    @Override
    public final PBSDKTransfer$ConfigResponse$Builder mergeFrom_14(dw input, ac registry) {
        // Unknown fields are collected into a copy of the current set and installed only when
        // reading stops.
        cd unknownFields = cc.a(getUnknownFields());
        while (true) {
            // Each tag is field number times 8 plus a type code: 8 is field 1 with code 0, 18 is
            // field 2 with code 2, and 74 is field 9 with code 2. String fields keep whatever
            // input.k() returns, and their getters decode it later.
            int tag = input.a();
            switch (tag) {
                // A tag of 0 ends reading: the collected unknown fields are saved and the method
                // returns.
                case 0:
                    setUnknownFields(unknownFields.a());
                    k();
                    return this;
                case 8:
                    this.bitField |= 1;
                    this.responseCode = input.f();
                    break;
                case 18:
                    this.bitField |= 2;
                    this.statmainid = input.k();
                    break;
                case 24:
                    this.bitField |= 4;
                    this.monitorTime = input.d();
                    break;
                case 34:
                    this.bitField |= 8;
                    this.resultAddress = input.k();
                    break;
                case 40:
                    this.bitField |= 16;
                    this.recoveryCycle = input.l();
                    break;
                case 48:
                    this.bitField |= 32;
                    this.needTrace = input.i();
                    break;
                case 56:
                    this.bitField |= 64;
                    this.deviceIp = input.d();
                    break;
                case 66:
                    this.bitField |= 128;
                    this.pingAddress = input.k();
                    break;
                case 74:
                    this.bitField |= 256;
                    this.devicekey = input.k();
                    break;
                default:
                    // Any tag not listed, including a known field number with another type code,
                    // goes to a(...); a false result ends reading the same way as tag 0.
                    if (a(input, unknownFields, registry, tag)) {
                        break;
                    } else {
                        setUnknownFields(unknownFields.a());
                        k();
                        return this;
                    }
            }
        }
    }

    @Override
    public final ct mergeFrom(dw input, ac registry) {
        return mergeFrom_14(input, registry);
    }

    @Override
    public final dq mergeFrom_15(cq other) {
        return mergeFrom(other);
    }

    @Override
    public final dq mergeFrom_16(dw input, ac registry) {
        return mergeFrom_14(input, registry);
    }

    @Override
    public final ds mergeFrom_5(dw input, ac registry) {
        return mergeFrom_14(input, registry);
    }

    @Override
    public final boolean hasResponseCode() {
        return (this.bitField & 1) == 1;
    }

    @Override
    public final int getResponseCode() {
        return this.responseCode;
    }

    public final PBSDKTransfer$ConfigResponse$Builder setResponseCode(int value) {
        this.bitField |= 1;
        this.responseCode = value;
        k();
        return this;
    }

    public final PBSDKTransfer$ConfigResponse$Builder clearResponseCode() {
        this.bitField &= -2;
        this.responseCode = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasStatmainid() {
        return (this.bitField & 2) == 2;
    }

    @Override
    public final String getStatmainid() {
        Object obj = this.statmainid;
        // A du value is decoded with b() and always stored back as a String, with no UTF-8 check
        // like the one the request's sdkVersion makes.
        if (!(obj instanceof String)) {
            String str = ((du) obj).b();
            this.statmainid = str;
            return str;
        }
        return (String) obj;
    }

    public final PBSDKTransfer$ConfigResponse$Builder setStatmainid(String value) {
        // Null is rejected with NullPointerException before anything changes, so a failed call
        // leaves the bit and the value as they were; the other string setters follow the same
        // rule.
        if (value != null) {
            this.bitField |= 2;
            this.statmainid = value;
            k();
            return this;
        }
        throw new NullPointerException();
    }

    public final PBSDKTransfer$ConfigResponse$Builder clearStatmainid() {
        this.bitField &= -3;
        // Restores the default instance's value for this field rather than a literal.
        this.statmainid = PBSDKTransfer$ConfigResponse.getDefaultInstance().getStatmainid();
        k();
        return this;
    }

    @Override
    public final boolean hasMonitorTime() {
        return (this.bitField & 4) == 4;
    }

    @Override
    public final long getMonitorTime() {
        return this.monitorTime;
    }

    public final PBSDKTransfer$ConfigResponse$Builder setMonitorTime(long value) {
        this.bitField |= 4;
        this.monitorTime = value;
        k();
        return this;
    }

    public final PBSDKTransfer$ConfigResponse$Builder clearMonitorTime() {
        this.bitField &= -5;
        this.monitorTime = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasResultAddress() {
        return (this.bitField & 8) == 8;
    }

    @Override
    public final String getResultAddress() {
        Object obj = this.resultAddress;
        if (!(obj instanceof String)) {
            String str = ((du) obj).b();
            this.resultAddress = str;
            return str;
        }
        return (String) obj;
    }

    public final PBSDKTransfer$ConfigResponse$Builder setResultAddress(String value) {
        if (value != null) {
            this.bitField |= 8;
            this.resultAddress = value;
            k();
            return this;
        }
        throw new NullPointerException();
    }

    public final PBSDKTransfer$ConfigResponse$Builder clearResultAddress() {
        this.bitField &= -9;
        this.resultAddress = PBSDKTransfer$ConfigResponse.getDefaultInstance().getResultAddress();
        k();
        return this;
    }

    @Override
    public final boolean hasRecoveryCycle() {
        return (this.bitField & 16) == 16;
    }

    @Override
    public final int getRecoveryCycle() {
        return this.recoveryCycle;
    }

    public final PBSDKTransfer$ConfigResponse$Builder setRecoveryCycle(int value) {
        this.bitField |= 16;
        this.recoveryCycle = value;
        k();
        return this;
    }

    public final PBSDKTransfer$ConfigResponse$Builder clearRecoveryCycle() {
        this.bitField &= -17;
        // Clearing restores 60, the declared default, not 0.
        this.recoveryCycle = 60;
        k();
        return this;
    }

    @Override
    public final boolean hasNeedTrace() {
        return (this.bitField & 32) == 32;
    }

    @Override
    public final boolean getNeedTrace() {
        return this.needTrace;
    }

    public final PBSDKTransfer$ConfigResponse$Builder setNeedTrace(boolean value) {
        this.bitField |= 32;
        this.needTrace = value;
        k();
        return this;
    }

    public final PBSDKTransfer$ConfigResponse$Builder clearNeedTrace() {
        this.bitField &= -33;
        this.needTrace = false;
        k();
        return this;
    }

    @Override
    public final boolean hasDeviceIp() {
        return (this.bitField & 64) == 64;
    }

    @Override
    public final long getDeviceIp() {
        return this.deviceIp;
    }

    public final PBSDKTransfer$ConfigResponse$Builder setDeviceIp(long value) {
        this.bitField |= 64;
        this.deviceIp = value;
        k();
        return this;
    }

    public final PBSDKTransfer$ConfigResponse$Builder clearDeviceIp() {
        this.bitField &= -65;
        // Clearing resets to 0 and drops bit 64, so buildPartial passes 0 with the bit unset.
        this.deviceIp = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasPingAddress() {
        return (this.bitField & 128) == 128;
    }

    @Override
    public final String getPingAddress() {
        Object obj = this.pingAddress;
        if (!(obj instanceof String)) {
            String str = ((du) obj).b();
            this.pingAddress = str;
            return str;
        }
        return (String) obj;
    }

    public final PBSDKTransfer$ConfigResponse$Builder setPingAddress(String value) {
        // Same null rule as setStatmainid: no bit is set for a rejected value.
        if (value != null) {
            this.bitField |= 128;
            this.pingAddress = value;
            k();
            return this;
        }
        throw new NullPointerException();
    }

    public final PBSDKTransfer$ConfigResponse$Builder clearPingAddress() {
        this.bitField &= -129;
        this.pingAddress = PBSDKTransfer$ConfigResponse.getDefaultInstance().getPingAddress();
        k();
        return this;
    }

    @Override
    public final boolean hasDevicekey() {
        return (this.bitField & 256) == 256;
    }

    @Override
    public final String getDevicekey() {
        Object obj = this.devicekey;
        // Decodes once, and later calls return the stored String.
        if (!(obj instanceof String)) {
            String str = ((du) obj).b();
            this.devicekey = str;
            return str;
        }
        return (String) obj;
    }

    public final PBSDKTransfer$ConfigResponse$Builder setDevicekey(String value) {
        if (value != null) {
            this.bitField |= 256;
            this.devicekey = value;
            k();
            return this;
        }
        throw new NullPointerException();
    }

    public final PBSDKTransfer$ConfigResponse$Builder clearDevicekey() {
        this.bitField &= -257;
        // Drops bit 256 and takes the default instance's value, which also resets devicekey to the
        // String form.
        this.devicekey = PBSDKTransfer$ConfigResponse.getDefaultInstance().getDevicekey();
        k();
        return this;
    }
}
