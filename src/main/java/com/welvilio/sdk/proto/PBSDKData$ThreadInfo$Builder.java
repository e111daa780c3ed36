/*
 * Mutable builder for a ThreadInfo record that holds a start time, an end time, an integer type
 * and a name. Each value is paired with a bit in bitField0_ that marks it as set. Values come in
 * through the setters, through mergeFrom from another ThreadInfo, or through mergeFrom_14, which
 * reads tagged fields in a loop until tag 0 or until the fallback a(...) returns false.
 * buildPartial copies every value, and only the set bits, into a new ThreadInfo. build also
 * rejects a result that lacks either timestamp.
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

//
// com.welvilio.sdk.proto.PBSDKData.ThreadInfo.Builder
//

public final class PBSDKData$ThreadInfo$Builder
extends ah
implements PBSDKData$ThreadInfoOrBuilder {
    /**
     * Bit 1 is the start time, 2 the end time, 4 the type and 8 the name; a field holding its
     * default value differs from an unset one only through this mask.
     */
    private int bitField0_;
    private long startTimeUs_;
    private long endTimeUs_;
    private int type_;
    /**
     * Holds either a String or a du value, depending on which path last stored it.
     */
    private Object name_ = "";

    public static final bj getDescriptor() {
        return PBSDKData.g;
    }

    @Override
    protected final ao a() {
        return PBSDKData.h;
    }

    @Override
    public final PBSDKData$ThreadInfo build() {
        PBSDKData$ThreadInfo result = this.buildPartial();
        if (!result.isInitialized()) {
            // A missing start or end time makes build throw the exception returned by a(result);
            // buildParsed goes through a different path that throws ay.
            throw PBSDKData$ThreadInfo$Builder.a(result);
        }
        return result;
    }

    @Override
    public final PBSDKData$ThreadInfo buildPartial() {
        // Values are copied whether or not they are set, but only set bits reach the result.
        // Example: with bitField0_ = 5 (start time and type set), the result gets bitField0_ = 5,
        // while endTimeUs_ and name_ still carry their current values.
        PBSDKData$ThreadInfo result = new PBSDKData$ThreadInfo(this, (byte) 0);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
        }
        result.startTimeUs_ = this.startTimeUs_;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.endTimeUs_ = this.endTimeUs_;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }
        result.type_ = this.type_;
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
        }
        result.name_ = this.name_;
        result.bitField0_ = to_bitField0_;
        this.g();
        return result;
    }

    @Override
    public final PBSDKData$ThreadInfo$Builder mergeFrom(cq other) {
        // A ThreadInfo takes the typed field-by-field merge, and any other message goes to the
        // base class. super is needed because this class's mergeFrom_15 calls back into this
        // method.
        if (other instanceof PBSDKData$ThreadInfo) {
            return this.mergeFrom((PBSDKData$ThreadInfo)other);
        }
        super.mergeFrom_15(other);
        return this;
    }

    public final PBSDKData$ThreadInfo$Builder mergeFrom(PBSDKData$ThreadInfo other) {
        // Merging the shared default instance, matched by identity, is a no-op. Otherwise each
        // field set in other overwrites this builder's value, fields unset in other stay as they
        // are, and unknown fields are merged in.
        if (other == PBSDKData$ThreadInfo.getDefaultInstance()) {
            return this;
        }
        if (other.hasStartTimeUs()) {
            this.setStartTimeUs(other.getStartTimeUs());
        }
        if (other.hasEndTimeUs()) {
            this.setEndTimeUs(other.getEndTimeUs());
        }
        if (other.hasType()) {
            this.setType(other.getType());
        }
        if (other.hasName()) {
            this.setName(other.getName());
        }
        this.mergeUnknownFields_2(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Only the two timestamps are required; type and name may stay unset.
        if (!this.hasStartTimeUs()) {
            return false;
        }
        return this.hasEndTimeUs();
    }

    @Override
    public final PBSDKData$ThreadInfo$Builder mergeFrom_14(dw input, ac extensionRegistry) {
        cd unknownFields = cc.a(this.getUnknownFields());
        while (true) {
            int tag = input.a();
            // Tags follow the protobuf form field number << 3 | wire type: 8, 16 and 24 are fields
            // 1 to 3 as varints, and 34 = 4 << 3 | 2 is the length-delimited name. Each recognised
            // tag sets its has-bit before storing the value.
            switch (tag) {
                case 0:
                    // Tag 0 ends parsing; the unknownFields accumulator is committed through
                    // setUnknownFields, the same exit the default branch takes.
                    this.setUnknownFields(unknownFields.a());
                    this.k();
                    return this;
                case 8:
                    this.bitField0_ |= 1;
                    this.startTimeUs_ = input.d();
                    break;
                case 16:
                    this.bitField0_ |= 2;
                    this.endTimeUs_ = input.d();
                    break;
                case 24:
                    this.bitField0_ |= 4;
                    this.type_ = input.l();
                    break;
                case 34:
                    this.bitField0_ |= 8;
                    this.name_ = input.k();
                    break;
                default:
                    // unrecognised tag: keep it as an unknown field or stop at end of group
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.setUnknownFields(unknownFields.a());
                        this.k();
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final boolean hasStartTimeUs() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final long getStartTimeUs() {
        return this.startTimeUs_;
    }

    /**
     * The has-bit is set even when the value equals the default, and no range check is applied to
     * the value.
     */
    public final PBSDKData$ThreadInfo$Builder setStartTimeUs(long value) {
        this.bitField0_ |= 1;
        this.startTimeUs_ = value;
        this.k();
        return this;
    }

    public final PBSDKData$ThreadInfo$Builder clearStartTimeUs() {
        // -2 is ~1 in two's complement, so only the start-time bit is cleared; the other clear
        // methods use -3, -5 and -9 for bits 2, 4 and 8.
        this.bitField0_ &= -2;
        this.startTimeUs_ = 0L;
        this.k();
        return this;
    }

    @Override
    public final boolean hasEndTimeUs() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public final long getEndTimeUs() {
        return this.endTimeUs_;
    }

    public final PBSDKData$ThreadInfo$Builder setEndTimeUs(long value) {
        this.bitField0_ |= 2;
        this.endTimeUs_ = value;
        this.k();
        return this;
    }

    public final PBSDKData$ThreadInfo$Builder clearEndTimeUs() {
        this.bitField0_ &= -3;
        this.endTimeUs_ = 0L;
        this.k();
        return this;
    }

    @Override
    public final boolean hasType() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public final int getType() {
        return this.type_;
    }

    public final PBSDKData$ThreadInfo$Builder setType(int value) {
        this.bitField0_ |= 4;
        this.type_ = value;
        this.k();
        return this;
    }

    public final PBSDKData$ThreadInfo$Builder clearType() {
        this.bitField0_ &= -5;
        this.type_ = 0;
        this.k();
        return this;
    }

    @Override
    public final boolean hasName() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public final String getName() {
        // Unlike the message's getName, the builder always replaces a du with its String result,
        // so later reads return the String directly.
        Object ref = this.name_;
        if (!(ref instanceof String)) {
            String s = ((du)ref).b();
            this.name_ = s;
            return s;
        }
        return (String)ref;
    }

    public final PBSDKData$ThreadInfo$Builder setName(String value) {
        // Null is rejected before the has-bit changes, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 8;
        this.name_ = value;
        this.k();
        return this;
    }

    public final PBSDKData$ThreadInfo$Builder clearName() {
        this.bitField0_ &= -9;
        // The default instance's name is the empty string that its initFields set.
        this.name_ = PBSDKData$ThreadInfo.getDefaultInstance().getName();
        this.k();
        return this;
    }

    /**
     * From here to clone(), each override exposes a typed method under a base-type signature:
     * clear variants go to clear_2, clone variants to clone_6, and stream merges to mergeFrom_14.
     */
    @Override
    public final dq clear() {
        return this.clear_2();
    }

    @Override
    public final ds clone_2() {
        return this.clone_6();
    }

    @Override
    public final bj getDescriptorForType() {
        return PBSDKData$ThreadInfo.getDescriptor();
    }

    @Override
    public final PBSDKData$ThreadInfo getDefaultInstanceForType() {
        return PBSDKData$ThreadInfo.getDefaultInstance();
    }

    public final cs getDefaultInstanceForType_2() {
        return this.getDefaultInstanceForType();
    }

    /**
     * Goes to mergeFrom(cq), whose non-ThreadInfo branch calls super.mergeFrom_15, so this
     * override does not recurse into itself.
     */
    @Override
    public final dq mergeFrom_15(cq other) {
        return this.mergeFrom(other);
    }

    @Override
    public final ct mergeFrom(dw input, ac extensionRegistry) {
        return this.mergeFrom_14(input, extensionRegistry);
    }

    @Override
    public final cr clear_3() {
        return this.clear_2();
    }

    @Override
    public final cr clone_3() {
        return this.clone_6();
    }

    @Override
    public final ct clear_4() {
        return this.clear_2();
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
    public final dq mergeFrom_16(dw input, ac extensionRegistry) {
        return this.mergeFrom_14(input, extensionRegistry);
    }

    @Override
    public final ds mergeFrom_5(dw input, ac extensionRegistry) {
        return this.mergeFrom_14(input, extensionRegistry);
    }

    public final cs buildPartial_2() {
        return this.buildPartial();
    }

    @Override
    public final PBSDKData$ThreadInfo$Builder clear_2() {
        // Base-class state is cleared first; then each value and its bit are reset to what a new
        // builder starts with.
        super.clear_2();
        this.startTimeUs_ = 0L;
        this.bitField0_ &= -2;
        this.endTimeUs_ = 0L;
        this.bitField0_ &= -3;
        this.type_ = 0;
        this.bitField0_ &= -5;
        this.name_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    @Override
    public final Object clone() {
        return this.clone_6();
    }

    @Override
    public final PBSDKData$ThreadInfo$Builder clone_6() {
        // Copies through a built snapshot: buildPartial captures the current values, and mergeFrom
        // puts the set ones into a new builder.
        return new PBSDKData$ThreadInfo$Builder().mergeFrom(this.buildPartial());
    }

    @Override
    public final cs build_2() {
        return this.build();
    }

    PBSDKData$ThreadInfo$Builder() {
        PBSDKData$ThreadInfo.useFieldBuilders();
    }

    private PBSDKData$ThreadInfo$Builder(aj parent) {
        super(parent);
        PBSDKData$ThreadInfo.useFieldBuilders();
    }

    /**
     * Lets ThreadInfo.a(aj) reach the private parent constructor; the byte argument only tells the
     * two signatures apart.
     */
    PBSDKData$ThreadInfo$Builder(aj parent, byte unused) {
        this(parent);
    }

    // Builds a parsed message; missing required fields are reported as a parse error.
    static PBSDKData$ThreadInfo buildParsed(PBSDKData$ThreadInfo$Builder builder) throws ay {
        PBSDKData$ThreadInfo result = builder.buildPartial();
        if (!result.isInitialized()) {
            throw PBSDKData$ThreadInfo$Builder.a(result).a();
        }
        return result;
    }

    static PBSDKData$ThreadInfo$Builder create() {
        return new PBSDKData$ThreadInfo$Builder();
    }
}
