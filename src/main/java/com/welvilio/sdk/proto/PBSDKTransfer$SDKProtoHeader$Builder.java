/*
 * Collects four header values (appid, appVersion, deviceId and deviceIp), marks each one that is
 * set in bitField0, and produces a PBSDKTransfer$SDKProtoHeader from them. Values arrive through
 * the set methods, through mergeFrom from another header (present values only), or through
 * mergeFrom_14, which reads tagged input until it meets a zero tag. build and buildPartial copy
 * the fields and translate bitField0 into the header's bitField, and build throws when the header
 * fails isInitialized. The numbered clear, clone and mergeFrom variants forward to a shared
 * implementation and differ only in their declared return types.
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

public final class PBSDKTransfer$SDKProtoHeader$Builder extends ah implements PBSDKTransfer$SDKProtoHeaderOrBuilder {
    /**
     * Presence mask for this builder: 1 appid, 2 appVersion, 4 deviceId, 8 deviceIp.
     */
    private int bitField0;
    /**
     * Text fields hold a String or a du: mergeFrom_14 stores what input.k() returns as it is, and
     * the getters replace a du with its decoded String.
     */
    private Object appid = "";
    private Object appVersion = "";
    private Object deviceId = "";
    private long deviceIp;

    PBSDKTransfer$SDKProtoHeader$Builder() {
        PBSDKTransfer$SDKProtoHeader.access$1300();
    }

    private PBSDKTransfer$SDKProtoHeader$Builder(aj parent) {
        super(parent);
        PBSDKTransfer$SDKProtoHeader.access$1300();
    }

    /**
     * The extra byte parameter only distinguishes this package-visible constructor from the
     * private one; it is ignored.
     */
    PBSDKTransfer$SDKProtoHeader$Builder(aj parent, byte b) {
        this(parent);
    }

    static PBSDKTransfer$SDKProtoHeader access$1000(PBSDKTransfer$SDKProtoHeader$Builder builder) throws ay {
        PBSDKTransfer$SDKProtoHeader header = builder.buildPartial();
        // Unlike build, which throws a(header) itself, this throws a(header).a(), which is
        // declared as the checked ay.
        if (!header.isInitialized()) {
            throw a(header).a();
        }
        return header;
    }

    /**
     * Factory for a builder with no bits set, where every field holds its initial value.
     */
    static PBSDKTransfer$SDKProtoHeader$Builder access$1100() {
        return new PBSDKTransfer$SDKProtoHeader$Builder();
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.sdkProtoHeaderDescriptor;
    }

    @Override
    protected final ao a() {
        return PBSDKTransfer.sdkProtoHeaderFieldAccessorTable;
    }

    @Override
    public final PBSDKTransfer$SDKProtoHeader build() {
        // Builds without a presence check first, then rejects a header that fails isInitialized by
        // throwing a(header).
        PBSDKTransfer$SDKProtoHeader header = buildPartial();
        if (header.isInitialized()) {
            return header;
        }
        throw a(header);
    }

    @Override
    public final cs build_2() {
        return build();
    }

    /**
     * Copies every value, including unset defaults, but carries over presence only for bits that
     * were set. For example, with bitField0 = 5 the header gets bitField 5 and appVersion
     * keeps its default.
     */
    @Override
    public final PBSDKTransfer$SDKProtoHeader buildPartial() {
        PBSDKTransfer$SDKProtoHeader header = new PBSDKTransfer$SDKProtoHeader(this, (byte) 0);
        // i starts at 1, drops to 0 when appid is unset, then gains 2, 4 and 8 for present fields;
        // for bitField0 = 14, i goes 0, 2, 6, 14.
        int i = 1;
        int fromBits = this.bitField0;
        if ((fromBits & 1) != 1) {
            i = 0;
        }
        header.appid = this.appid;
        if ((fromBits & 2) == 2) {
            i |= 2;
        }
        header.appVersion = this.appVersion;
        if ((fromBits & 4) == 4) {
            i |= 4;
        }
        header.deviceId = this.deviceId;
        if ((fromBits & 8) == 8) {
            i |= 8;
        }
        header.deviceIp = this.deviceIp;
        header.bitField = i;
        g();
        return header;
    }

    public final cs buildPartial_2() {
        return buildPartial();
    }

    @Override
    public final PBSDKTransfer$SDKProtoHeader$Builder clear_2() {
        // Resets the superclass state first, then each field and its bit. The masks -2, -3, -5 and
        // -9 each clear a single bit, so bitField0 = 15 goes 14, 12, 8, 0.
        super.clear_2();
        this.appid = "";
        int i = this.bitField0 & -2;
        this.bitField0 = i;
        this.appVersion = "";
        this.bitField0 = i & -3;
        this.deviceId = "";
        this.bitField0 &= -5;
        this.deviceIp = 0;
        this.bitField0 &= -9;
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

    public final PBSDKTransfer$SDKProtoHeader$Builder clearAppVersion() {
        this.bitField0 &= -3;
        // Restores the value from the default instance rather than from a literal, then calls k()
        // as the set methods do.
        this.appVersion = PBSDKTransfer$SDKProtoHeader.getDefaultInstance().getAppVersion();
        k();
        return this;
    }

    public final PBSDKTransfer$SDKProtoHeader$Builder clearAppid() {
        this.bitField0 &= -2;
        this.appid = PBSDKTransfer$SDKProtoHeader.getDefaultInstance().getAppid();
        k();
        return this;
    }

    public final PBSDKTransfer$SDKProtoHeader$Builder clearDeviceId() {
        this.bitField0 &= -5;
        this.deviceId = PBSDKTransfer$SDKProtoHeader.getDefaultInstance().getDeviceId();
        k();
        return this;
    }

    public final PBSDKTransfer$SDKProtoHeader$Builder clearDeviceIp() {
        this.bitField0 &= -9;
        this.deviceIp = 0;
        k();
        return this;
    }

    @Override
    public final PBSDKTransfer$SDKProtoHeader$Builder clone_6() {
        // Copies by building a partial header and merging it into a fresh builder through
        // mergeFrom(header), which copies only the values that the header reports present.
        return new PBSDKTransfer$SDKProtoHeader$Builder().mergeFrom(buildPartial());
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
    public final String getAppVersion() {
        Object obj = this.appVersion;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Decodes a du with b() and always stores the String, with no validity check before
        // caching; getAppid and getDeviceId do the same.
        String value = ((du) obj).b();
        this.appVersion = value;
        return value;
    }

    @Override
    public final String getAppid() {
        Object obj = this.appid;
        if (obj instanceof String) {
            return (String) obj;
        }
        String value = ((du) obj).b();
        this.appid = value;
        return value;
    }

    @Override
    public final PBSDKTransfer$SDKProtoHeader getDefaultInstanceForType() {
        return PBSDKTransfer$SDKProtoHeader.getDefaultInstance();
    }

    public final cs getDefaultInstanceForType_2() {
        return PBSDKTransfer$SDKProtoHeader.getDefaultInstance();
    }

    @Override
    public final bj getDescriptorForType() {
        return PBSDKTransfer$SDKProtoHeader.getDescriptor();
    }

    @Override
    public final String getDeviceId() {
        Object obj = this.deviceId;
        if (obj instanceof String) {
            return (String) obj;
        }
        String value = ((du) obj).b();
        this.deviceId = value;
        return value;
    }

    @Override
    public final long getDeviceIp() {
        return this.deviceIp;
    }

    @Override
    public final boolean hasAppVersion() {
        return (this.bitField0 & 2) == 2;
    }

    @Override
    public final boolean hasAppid() {
        return (this.bitField0 & 1) == 1;
    }

    @Override
    public final boolean hasDeviceId() {
        return (this.bitField0 & 4) == 4;
    }

    @Override
    public final boolean hasDeviceIp() {
        return (this.bitField0 & 8) == 8;
    }

    @Override
    public final boolean isInitialized() {
        // The builder itself never reports a missing value; build still checks the built header's
        // isInitialized.
        return true;
    }

    public final PBSDKTransfer$SDKProtoHeader$Builder mergeFrom(PBSDKTransfer$SDKProtoHeader header) {
        // Merging the shared default instance changes nothing, so the method returns before
        // touching any fields or unknown fields.
        if (header == PBSDKTransfer$SDKProtoHeader.getDefaultInstance()) {
            return this;
        }
        // Only values that the source reports present are copied, each through its set method,
        // which also sets the matching bit; present values overwrite this builder's values and
        // absent ones leave them alone.
        if (header.hasAppid()) {
            setAppid(header.getAppid());
        }
        if (header.hasAppVersion()) {
            setAppVersion(header.getAppVersion());
        }
        if (header.hasDeviceId()) {
            setDeviceId(header.getDeviceId());
        }
        if (header.hasDeviceIp()) {
            setDeviceIp(header.getDeviceIp());
        }
        mergeUnknownFields_2(header.getUnknownFields());
        return this;
    }

    @Override
    public final PBSDKTransfer$SDKProtoHeader$Builder mergeFrom(cq other) {
        if (other instanceof PBSDKTransfer$SDKProtoHeader) {
            return mergeFrom((PBSDKTransfer$SDKProtoHeader) other);
        }
        // Other cq types go to the superclass mergeFrom_15; this class's own mergeFrom_15 forwards
        // back here, so calling super is what keeps the call from looping.
        super.mergeFrom_15(other);
        return this;
    }

    @Override
    public final PBSDKTransfer$SDKProtoHeader$Builder mergeFrom_14(dw input, ac extensionRegistry) {
        // Starts from cc.a(getUnknownFields()), and both exits install the result with
        // setUnknownFields.
        cd unknownFields = cc.a(getUnknownFields());
        while (true) {
            // A zero tag ends the input. Tags 10, 18, 26 and 32 fill appid, appVersion, deviceId
            // and deviceIp and set bits 1, 2, 4 and 8, and a repeated tag overwrites the earlier
            // value.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 32) {
                                // Any other tag goes to a(...) together with the unknown-field
                                // collection; when it returns false, reading stops early and keeps
                                // what was read so far.
                                if (!a(input, unknownFields, extensionRegistry, tag)) {
                                    setUnknownFields(unknownFields.a());
                                    k();
                                    return this;
                                }
                            } else {
                                this.bitField0 |= 8;
                                this.deviceIp = input.d();
                            }
                        } else {
                            this.bitField0 |= 4;
                            this.deviceId = input.k();
                        }
                    } else {
                        this.bitField0 |= 2;
                        this.appVersion = input.k();
                    }
                } else {
                    this.bitField0 |= 1;
                    this.appid = input.k();
                }
            } else {
                setUnknownFields(unknownFields.a());
                k();
                return this;
            }
        }
    }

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

    public final PBSDKTransfer$SDKProtoHeader$Builder setAppVersion(String str) {
        // Rejects null with NullPointerException before touching the bit, so a failed call leaves
        // the builder unchanged; setAppid and setDeviceId follow the same rule.
        if (str != null) {
            this.bitField0 |= 2;
            this.appVersion = str;
            k();
            return this;
        }
        throw new NullPointerException();
    }

    public final PBSDKTransfer$SDKProtoHeader$Builder setAppid(String str) {
        if (str != null) {
            this.bitField0 |= 1;
            this.appid = str;
            k();
            return this;
        }
        throw new NullPointerException();
    }

    public final PBSDKTransfer$SDKProtoHeader$Builder setDeviceId(String str) {
        if (str != null) {
            this.bitField0 |= 4;
            this.deviceId = str;
            k();
            return this;
        }
        throw new NullPointerException();
    }

    public final PBSDKTransfer$SDKProtoHeader$Builder setDeviceIp(long value) {
        // No null check applies to a primitive, so any long, including 0, marks deviceIp present.
        this.bitField0 |= 8;
        this.deviceIp = value;
        k();
        return this;
    }
}
