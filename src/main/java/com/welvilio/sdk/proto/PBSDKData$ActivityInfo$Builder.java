/*
 * Mutable builder for PBSDKData$ActivityInfo holding start and end times, an activity id and a
 * name, each with a presence bit in bitField0 (1, 2, 4 and 8). Setters and mergeFrom_14 set a bit
 * together with its value, the clear methods unset it, and each of these calls k() afterwards
 * except clear_2. buildPartial copies values and bits into a new message, while build and
 * buildParsed throw when that message's isInitialized is false. clone_6 copies the builder by
 * building a message and merging it into a new builder. The numbered variants of clear, clone,
 * build and mergeFrom each forward to one implementation.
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

public final class PBSDKData$ActivityInfo$Builder extends ah
        implements PBSDKData$ActivityInfoOrBuilder {
    private int activityId;
    /**
     * Either a String or whatever input.k() returned during parsing. getActivityName swaps in the
     * String on first read.
     */
    private Object activityName;
    /**
     * Presence bits: 1 is startTimeUs, 2 is endTimeUs, 4 is activityId and 8 is activityName.
     */
    private int bitField0;
    private long endTimeUs;
    private long startTimeUs;

    PBSDKData$ActivityInfo$Builder() {
        // The name starts empty rather than null, the same value clear_2 resets it to.
        this.activityName = "";
        PBSDKData$ActivityInfo.useFieldBuilders();
    }

    private PBSDKData$ActivityInfo$Builder(aj parent) {
        super(parent);
        this.activityName = "";
        PBSDKData$ActivityInfo.useFieldBuilders();
    }

    PBSDKData$ActivityInfo$Builder(aj parent, byte unused) {
        this(parent);
    }

    // Builds a parsed message; a missing required field becomes a parse exception
    static PBSDKData$ActivityInfo buildParsed(PBSDKData$ActivityInfo$Builder builder) throws ay {
        PBSDKData$ActivityInfo result = builder.buildPartial();
        if(!result.isInitialized()) {
            // The exception comes from a(result).a(), whereas build throws what a(result) returns
            // directly.
            throw a(result).a();
        }

        return result;
    }

    static PBSDKData$ActivityInfo$Builder create() {
        return new PBSDKData$ActivityInfo$Builder();
    }

    public static final bj getDescriptor() {
        return PBSDKData.activityInfoDescriptor;
    }

    @Override
    protected final ao a() {
        return PBSDKData.activityInfoFieldAccessorTable;
    }

    @Override
    public final PBSDKData$ActivityInfo build() {
        // Builds without checks, then throws rather than return a message whose isInitialized is
        // false. Use buildPartial to get an incomplete message.
        PBSDKData$ActivityInfo result = this.buildPartial();
        if(result.isInitialized()) {
            return result;
        }

        throw a(result);
    }

    @Override
    public final cs build_2() {
        return this.build();
    }

    @Override
    public final PBSDKData$ActivityInfo buildPartial() {
        // Values are copied whether or not their bit is set, and only the bits decide what the
        // message reports as present. The bits map one to one, so fromBits = 13 (bits 1, 4 and 8)
        // gives toBits = 13, with endTimeUs copied but left unmarked.
        PBSDKData$ActivityInfo result = new PBSDKData$ActivityInfo(this, ((byte)0));
        int fromBits = this.bitField0;
        int startBit = fromBits & 1;
        boolean hasName = false;
        int toBits = startBit == 1 ? 1 : 0;
        result.startTimeUs = this.startTimeUs;
        if((fromBits & 2) == 2) {
            toBits |= 2;
        }

        result.endTimeUs = this.endTimeUs;
        if((fromBits & 4) == 4) {
            toBits |= 4;
        }

        result.activityId = this.activityId;
        if((fromBits & 8) == 8) {
            hasName = true;
        }

        if(hasName) {
            toBits |= 8;
        }

        result.activityName = this.activityName;
        result.bitField = toBits;
        this.g();
        return result;
    }

    public final cs buildPartial_2() {
        return this.buildPartial();
    }

    @Override
    public final PBSDKData$ActivityInfo$Builder clear_2() {
        // Resets every field to its default and clears its bit. The masks -2, -3, -5 and -9 are
        // the complements of 1, 2, 4 and 8.
        super.clear_2();
        this.startTimeUs = 0L;
        this.bitField0 &= -2;
        this.endTimeUs = 0L;
        this.bitField0 &= -3;
        this.activityId = 0;
        this.bitField0 &= -5;
        this.activityName = "";
        this.bitField0 &= -9;
        return this;
    }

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

    public final PBSDKData$ActivityInfo$Builder clearActivityId() {
        this.bitField0 &= -5;
        this.activityId = 0;
        this.k();
        return this;
    }

    public final PBSDKData$ActivityInfo$Builder clearActivityName() {
        this.bitField0 &= -9;
        // Takes the name from the default instance rather than a literal, after clearing bit 8.
        this.activityName = PBSDKData$ActivityInfo.getDefaultInstance().getActivityName();
        this.k();
        return this;
    }

    public final PBSDKData$ActivityInfo$Builder clearEndTimeUs() {
        this.bitField0 &= -3;
        this.endTimeUs = 0L;
        this.k();
        return this;
    }

    public final PBSDKData$ActivityInfo$Builder clearStartTimeUs() {
        this.bitField0 &= -2;
        this.startTimeUs = 0L;
        this.k();
        return this;
    }

    @Override
    public final PBSDKData$ActivityInfo$Builder clone_6() {
        // Copies through a built message, so the clone gets only fields whose bits are set plus
        // the unknown fields, and unset fields come back as defaults. The buildPartial call also
        // runs its g() call on this builder.
        return new PBSDKData$ActivityInfo$Builder().mergeFrom(this.buildPartial());
    }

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

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActivityInfoOrBuilder
    public final int getActivityId() {
        return this.activityId;
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActivityInfoOrBuilder
    public final String getActivityName() {
        // Stored bytes are converted with b() on first read and the String is always kept, without
        // the isValidUtf8 check that PBSDKData$ActionResult.getActionInfo makes.
        Object obj = this.activityName;
        if(!(obj instanceof String)) {
            String text = ((du)obj).b();
            this.activityName = text;
            return text;
        }

        return ((String)obj);
    }

    @Override
    public final PBSDKData$ActivityInfo getDefaultInstanceForType() {
        return PBSDKData$ActivityInfo.getDefaultInstance();
    }

    public final cs getDefaultInstanceForType_2() {
        return this.getDefaultInstanceForType();
    }

    @Override
    public final bj getDescriptorForType() {
        return PBSDKData$ActivityInfo.getDescriptor();
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActivityInfoOrBuilder
    public final long getEndTimeUs() {
        return this.endTimeUs;
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActivityInfoOrBuilder
    public final long getStartTimeUs() {
        return this.startTimeUs;
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActivityInfoOrBuilder
    public final boolean hasActivityId() {
        return (this.bitField0 & 4) == 4;
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActivityInfoOrBuilder
    public final boolean hasActivityName() {
        return (this.bitField0 & 8) == 8;
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActivityInfoOrBuilder
    public final boolean hasEndTimeUs() {
        return (this.bitField0 & 2) == 2;
    }

    @Override  // com.welvilio.sdk.proto.PBSDKData$ActivityInfoOrBuilder
    public final boolean hasStartTimeUs() {
        return (this.bitField0 & 1) == 1;
    }

    @Override
    public final boolean isInitialized() {
        // Requires all four bits, so a builder with bitField0 = 7 (name missing) fails, unlike
        // ActionResult where the text field is optional.
        return this.hasStartTimeUs() && this.hasEndTimeUs() && this.hasActivityId() && this.hasActivityName();
    }

    public final PBSDKData$ActivityInfo$Builder mergeFrom(PBSDKData$ActivityInfo other) {
        // Merging the shared default instance, compared by reference, changes nothing and skips
        // the unknown-field merge too.
        if(other == PBSDKData$ActivityInfo.getDefaultInstance()) {
            return this;
        }

        // Only fields present in other overwrite this builder. Absent ones leave existing values
        // and bits untouched, and the setters mark copied fields present.
        if(other.hasStartTimeUs()) {
            this.setStartTimeUs(other.getStartTimeUs());
        }

        if(other.hasEndTimeUs()) {
            this.setEndTimeUs(other.getEndTimeUs());
        }

        if(other.hasActivityId()) {
            this.setActivityId(other.getActivityId());
        }

        if(other.hasActivityName()) {
            this.setActivityName(other.getActivityName());
        }

        this.mergeUnknownFields_2(other.getUnknownFields());
        return this;
    }

    @Override
    public final PBSDKData$ActivityInfo$Builder mergeFrom(cq other) {
        // An ActivityInfo takes the typed field-by-field path, and any other message goes to the
        // superclass mergeFrom_15.
        if((other instanceof PBSDKData$ActivityInfo)) {
            return this.mergeFrom(((PBSDKData$ActivityInfo)other));
        }

        super.mergeFrom_15(other);
        return this;
    }

    @Override
    public final PBSDKData$ActivityInfo$Builder mergeFrom_14(dw input, ac extensionRegistry) {
        // Unknown fields collect in a cd seeded from the current ones and replace them only after
        // the loop ends.
        cd unknownFields = cc.a(this.getUnknownFields());
        while(true) {
            int tag = input.a();
            // Tag 0 ends the input. Each tag is the field number shifted left three bits plus the
            // wire type, so 8, 16 and 24 are fields 1 to 3 as varints and 34 = 4 << 3 | 2 is field
            // 4, length-delimited.
            if(tag == 0) {
                break;
            }
            else if(tag == 8) {
                this.bitField0 |= 1;
                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                this.startTimeUs = input.d();
            }
            else if(tag == 16) {
                this.bitField0 |= 2;
                this.endTimeUs = input.d();
            }
            else if(tag == 24) {
                this.bitField0 |= 4;
                this.activityId = input.f();
            }
            else if(tag == 34) {
                this.bitField0 |= 8;
                this.activityName = input.k();
            }
            else if(!this.a(input, unknownFields, extensionRegistry, tag)) {
                break;
            }
        }

        this.setUnknownFields(unknownFields.a());
        this.k();
        return this;
    }

    @Override
    public final ct mergeFrom(dw input, ac extensionRegistry) {
        return this.mergeFrom_14(input, extensionRegistry);
    }

    @Override
    public final dq mergeFrom_15(cq other) {
        return this.mergeFrom(other);
    }

    @Override
    public final dq mergeFrom_16(dw input, ac extensionRegistry) {
        return this.mergeFrom_14(input, extensionRegistry);
    }

    @Override
    public final ds mergeFrom_5(dw input, ac extensionRegistry) {
        return this.mergeFrom_14(input, extensionRegistry);
    }

    public final PBSDKData$ActivityInfo$Builder setActivityId(int value) {
        this.bitField0 |= 4;
        this.activityId = value;
        this.k();
        return this;
    }

    public final PBSDKData$ActivityInfo$Builder setActivityName(String value) {
        // A null name is rejected before bit 8 or the field changes.
        if(value == null) {
            throw new NullPointerException();
        }

        this.bitField0 |= 8;
        this.activityName = value;
        this.k();
        return this;
    }

    public final PBSDKData$ActivityInfo$Builder setEndTimeUs(long value) {
        this.bitField0 |= 2;
        this.endTimeUs = value;
        this.k();
        return this;
    }

    public final PBSDKData$ActivityInfo$Builder setStartTimeUs(long value) {
        // Setting any value, even 0, marks the field present, which leaving it at its default does
        // not.
        this.bitField0 |= 1;
        this.startTimeUs = value;
        this.k();
        return this;
    }
}
