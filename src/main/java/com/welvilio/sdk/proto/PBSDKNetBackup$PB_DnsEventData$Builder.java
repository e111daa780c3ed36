/*
 * A mutable builder for the PB_DnsEventData message, holding eight int fields, a hostname, a
 * repeated int ip list and an error message. Each field is tracked by a bit in bitField0. Values
 * arrive through setters, through mergeFrom of another message, or through mergeFrom_14, which
 * reads tagged fields from a dw until it meets tag 0 or a tag that a() rejects. buildPartial
 * copies every value into a new message and translates the bits into the message's layout. After
 * buildPartial the ip list is shared with the built message, and ensureIpIsMutable copies it
 * before the next change, so one builder can produce several messages that do not see later edits.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PBSDKNetBackup$PB_DnsEventData$Builder extends ah implements PBSDKNetBackup$PB_DnsEventDataOrBuilder {
    // one presence bit per field, in field order
    private int bitField0;
    private int startSec;
    private int startUsec;
    private int endSec;
    private int endUsec;
    private int pid;
    private int tid;
    private int errCode;
    private int type;
    /**
     * hostname and errMsg hold either a String or a du; the getters convert a du with b() and
     * store the String back.
     */
    private Object hostname = "";
    /**
     * Starts as the shared immutable empty list; elements are boxed Integers.
     */
    private List ip = Collections.emptyList();
    private Object errMsg = "";

    PBSDKNetBackup$PB_DnsEventData$Builder() {
        PBSDKNetBackup$PB_DnsEventData.access$1400();
    }

    private PBSDKNetBackup$PB_DnsEventData$Builder(aj parent) {
        super(parent);
        PBSDKNetBackup$PB_DnsEventData.access$1400();
    }

    PBSDKNetBackup$PB_DnsEventData$Builder(aj parent, byte ignored) {
        this(parent);
    }

    /**
     * The parsing build path: if the partial result fails isInitialized, it throws a(data).a(),
     * the ay declared here, whereas build() throws a(data) directly.
     */
    static PBSDKNetBackup$PB_DnsEventData access$1000(PBSDKNetBackup$PB_DnsEventData$Builder builder) throws ay {
        PBSDKNetBackup$PB_DnsEventData data = builder.buildPartial();
        if (!data.isInitialized()) {
            throw a(data).a();
        }
        return data;
    }

    static PBSDKNetBackup$PB_DnsEventData$Builder access$1100() {
        return new PBSDKNetBackup$PB_DnsEventData$Builder();
    }

    // copies the ip list before the first change so a shared list is never modified
    private void ensureIpIsMutable() {
        // Example: after buildPartial shares ip with message M and clears 0x200, a call to
        // addIp(5) copies the list here, so M keeps its old contents and only the copy gets 5.
        if ((bitField0 & 0x200) != 512) {
            ip = new ArrayList<>(ip);
            bitField0 |= 0x200;
        }
    }

    public static final bj getDescriptor() {
        return PBSDKNetBackup.pbDnsEventDataDescriptor;
    }

    @Override
    protected final ao a() {
        return PBSDKNetBackup.pbDnsEventDataFieldAccessorTable;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder addAllIp(Iterable iterable) {
        ensureIpIsMutable();
        ah.a(iterable, ip);
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder addIp(int value) {
        ensureIpIsMutable();
        ip.add(Integer.valueOf(value));
        k();
        return this;
    }

    @Override
    public final PBSDKNetBackup$PB_DnsEventData build() {
        PBSDKNetBackup$PB_DnsEventData data = buildPartial();
        if (!data.isInitialized()) {
            throw a(data);
        }
        return data;
    }

    @Override
    public final cs build_2() {
        return build();
    }

    @Override
    public final PBSDKNetBackup$PB_DnsEventData buildPartial() {
        // toBits starts at 1 and is zeroed when the startSec bit is missing, and each later field
        // ORs in its own bit. Example: fromBits 0x405 (startSec, endSec, errMsg) gives toBits
        // 0x005, and errMsg's 0x400 then becomes 0x200, so finalBits is 0x205.
        int toBits = 1;
        PBSDKNetBackup$PB_DnsEventData data = new PBSDKNetBackup$PB_DnsEventData(this, (byte) 0);
        int fromBits = this.bitField0;
        if ((fromBits & 1) != 1) {
            toBits = 0;
        }
        // Values are copied whether or not their bit is set, so an unset field carries its default
        // 0 or the empty string.
        data.startSec = startSec;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        data.startUsec = startUsec;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }
        data.endSec = endSec;
        if ((fromBits & 8) == 8) {
            toBits |= 8;
        }
        data.endUsec = endUsec;
        if ((fromBits & 0x10) == 16) {
            toBits |= 0x10;
        }
        data.pid = pid;
        if ((fromBits & 0x20) == 32) {
            toBits |= 0x20;
        }
        data.tid = tid;
        if ((fromBits & 0x40) == 64) {
            toBits |= 0x40;
        }
        data.errCode = errCode;
        if ((fromBits & 0x80) == 128) {
            toBits |= 0x80;
        }
        data.type = type;
        if ((fromBits & 0x100) == 256) {
            toBits |= 0x100;
        }
        data.hostname = hostname;
        // Wraps the list read-only and clears the ownership bit, so builder and message now share
        // one list until the builder's next ip change copies it.
        if ((this.bitField0 & 0x200) == 512) {
            ip = Collections.unmodifiableList(ip);
            this.bitField0 &= ~0x200;
        }
        data.ip = ip;
        // the ip list has no presence bit, so errMsg moves down to bit 0x200
        int finalBits = (fromBits & 0x400) == 1024 ? toBits | 0x200 : toBits;
        data.errMsg = errMsg;
        data.bitField0 = finalBits;
        g();
        return data;
    }

    public final cs buildPartial_2() {
        return buildPartial();
    }

    @Override
    public final PBSDKNetBackup$PB_DnsEventData$Builder clear_2() {
        // super.clear_2() runs first, then each value and its bit are reset in field order;
        // resetting ip also clears 0x200, so the next add makes a fresh ArrayList.
        super.clear_2();
        startSec = 0;
        bitField0 &= ~1;
        startUsec = 0;
        bitField0 &= ~2;
        endSec = 0;
        bitField0 &= ~4;
        endUsec = 0;
        bitField0 &= ~8;
        pid = 0;
        bitField0 &= ~0x10;
        tid = 0;
        bitField0 &= ~0x20;
        errCode = 0;
        bitField0 &= ~0x40;
        type = 0;
        bitField0 &= ~0x80;
        hostname = "";
        bitField0 &= ~0x100;
        ip = Collections.emptyList();
        bitField0 &= ~0x200;
        errMsg = "";
        bitField0 &= ~0x400;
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

    public final PBSDKNetBackup$PB_DnsEventData$Builder clearEndSec() {
        bitField0 &= ~4;
        endSec = 0;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder clearEndUsec() {
        bitField0 &= ~8;
        endUsec = 0;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder clearErrCode() {
        bitField0 &= ~0x40;
        errCode = 0;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder clearErrMsg() {
        bitField0 &= ~0x400;
        // The default is taken from the default instance's getter rather than from a literal;
        // clearHostname does the same.
        errMsg = PBSDKNetBackup$PB_DnsEventData.getDefaultInstance().getErrMsg();
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder clearHostname() {
        bitField0 &= ~0x100;
        hostname = PBSDKNetBackup$PB_DnsEventData.getDefaultInstance().getHostname();
        k();
        return this;
    }

    /**
     * ip has no presence bit; clearing 0x200 marks the new empty list as not owned, so it is
     * copied before any add.
     */
    public final PBSDKNetBackup$PB_DnsEventData$Builder clearIp() {
        ip = Collections.emptyList();
        bitField0 &= ~0x200;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder clearPid() {
        bitField0 &= ~0x10;
        pid = 0;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder clearStartSec() {
        bitField0 &= ~1;
        startSec = 0;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder clearStartUsec() {
        bitField0 &= ~2;
        startUsec = 0;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder clearTid() {
        bitField0 &= ~0x20;
        tid = 0;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder clearType() {
        bitField0 &= ~0x80;
        type = 0;
        k();
        return this;
    }

    @Override
    public final PBSDKNetBackup$PB_DnsEventData$Builder clone_6() {
        // Goes through buildPartial, which shares ip; the new builder's empty ip then adopts that
        // list with 0x200 clear, so both builders copy before their next ip change.
        return new PBSDKNetBackup$PB_DnsEventData$Builder().mergeFrom(buildPartial());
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
    public final PBSDKNetBackup$PB_DnsEventData getDefaultInstanceForType() {
        return PBSDKNetBackup$PB_DnsEventData.getDefaultInstance();
    }

    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    @Override
    public final bj getDescriptorForType() {
        return PBSDKNetBackup$PB_DnsEventData.getDescriptor();
    }

    @Override
    public final int getEndSec() {
        return endSec;
    }

    @Override
    public final int getEndUsec() {
        return endUsec;
    }

    @Override
    public final int getErrCode() {
        return errCode;
    }

    @Override
    public final String getErrMsg() {
        // Converts a du to a String once with b() and caches it in the field, so later calls take
        // the String branch; getHostname below does the same.
        Object ref = this.errMsg;
        String s;
        if (!(ref instanceof String)) {
            s = ((du) ref).b();
            this.errMsg = s;
        } else {
            s = (String) ref;
        }
        return s;
    }

    @Override
    public final String getHostname() {
        Object ref = this.hostname;
        String s;
        if (!(ref instanceof String)) {
            s = ((du) ref).b();
            this.hostname = s;
        } else {
            s = (String) ref;
        }
        return s;
    }

    @Override
    public final int getIp(int index) {
        // Unboxes the stored Integer; an index outside 0 to getIpCount()-1 throws
        // IndexOutOfBoundsException from List.get.
        return (Integer) ip.get(index);
    }

    @Override
    public final int getIpCount() {
        return ip.size();
    }

    @Override
    public final List getIpList() {
        // A read-only view of the current list object, not a copy; once ensureIpIsMutable replaces
        // the field with a copy, an earlier view no longer follows the builder.
        return Collections.unmodifiableList(ip);
    }

    @Override
    public final int getPid() {
        return pid;
    }

    @Override
    public final int getStartSec() {
        return startSec;
    }

    @Override
    public final int getStartUsec() {
        return startUsec;
    }

    @Override
    public final int getTid() {
        return tid;
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final boolean hasEndSec() {
        return (bitField0 & 4) == 4;
    }

    @Override
    public final boolean hasEndUsec() {
        return (bitField0 & 8) == 8;
    }

    @Override
    public final boolean hasErrCode() {
        return (bitField0 & 0x40) == 64;
    }

    @Override
    public final boolean hasErrMsg() {
        return (bitField0 & 0x400) == 1024;
    }

    @Override
    public final boolean hasHostname() {
        return (bitField0 & 0x100) == 256;
    }

    @Override
    public final boolean hasPid() {
        return (bitField0 & 0x10) == 16;
    }

    @Override
    public final boolean hasStartSec() {
        return (bitField0 & 1) == 1;
    }

    @Override
    public final boolean hasStartUsec() {
        return (bitField0 & 2) == 2;
    }

    @Override
    public final boolean hasTid() {
        return (bitField0 & 0x20) == 32;
    }

    @Override
    public final boolean hasType() {
        return (bitField0 & 0x80) == 128;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the builder reports true without checking anything.
        return true;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder mergeFrom(PBSDKNetBackup$PB_DnsEventData data) {
        // Merging the default instance is skipped entirely, including its unknown fields.
        if (data != PBSDKNetBackup$PB_DnsEventData.getDefaultInstance()) {
            // Only fields whose has-bit is set in data overwrite this builder, so an unset pid in
            // data keeps the builder's current pid.
            if (data.hasStartSec()) {
                setStartSec(data.getStartSec());
            }
            if (data.hasStartUsec()) {
                setStartUsec(data.getStartUsec());
            }
            if (data.hasEndSec()) {
                setEndSec(data.getEndSec());
            }
            if (data.hasEndUsec()) {
                setEndUsec(data.getEndUsec());
            }
            if (data.hasPid()) {
                setPid(data.getPid());
            }
            if (data.hasTid()) {
                setTid(data.getTid());
            }
            if (data.hasErrCode()) {
                setErrCode(data.getErrCode());
            }
            if (data.hasType()) {
                setType(data.getType());
            }
            if (data.hasHostname()) {
                setHostname(data.getHostname());
            }
            // ip is appended, not replaced: a builder list [1,2] merged with [3] gives [1,2,3]. An
            // empty builder list adopts data's list object with 0x200 clear, so it is copied
            // before any change.
            if (!data.ip.isEmpty()) {
                if (ip.isEmpty()) {
                    ip = data.ip;
                    bitField0 &= ~0x200;
                } else {
                    ensureIpIsMutable();
                    ip.addAll(data.ip);
                }
                k();
            }
            if (data.hasErrMsg()) {
                setErrMsg(data.getErrMsg());
            }
            // Unknown fields from data are merged last, after all known fields.
            mergeUnknownFields_2(data.getUnknownFields());
        }
        return this;
    }

    @Override
    public final PBSDKNetBackup$PB_DnsEventData$Builder mergeFrom(cq other) {
        PBSDKNetBackup$PB_DnsEventData$Builder builder = this;
        if (other instanceof PBSDKNetBackup$PB_DnsEventData) {
            builder = mergeFrom((PBSDKNetBackup$PB_DnsEventData) other);
        } else {
            // super is named explicitly because this class's mergeFrom_15 forwards back to this
            // method, so an unqualified call would recurse.
            super.mergeFrom_15(other);
        }
        return builder;
    }

    @Override
    public final PBSDKNetBackup$PB_DnsEventData$Builder mergeFrom_14(dw input, ac extensionRegistry) {
        // The unknown-field builder starts from the fields already held and is written back only
        // when the loop ends.
        cd unknownFields = cc.a(getUnknownFields());
        while (true) {
            // Tags follow protobuf's (field number << 3) | wire type: 8 is field 1 as a varint, 74
            // is (9 << 3) | 2 for the hostname bytes, and 90 is field 11, errMsg.
            int tag = input.a();
            switch (tag) {
                case 0:
                    {
                        // Tag 0 ends parsing; break leaves the switch and reaches return this,
                        // while every handled field uses continue to read the next tag.
                        setUnknownFields(unknownFields.a());
                        k();
                        break;
                    }
                case 8:
                    this.bitField0 |= 1;
                    startSec = input.f();
                    continue;
                case 16:
                    this.bitField0 |= 2;
                    this.startUsec = input.f();
                    continue;
                case 24:
                    this.bitField0 |= 4;
                    endSec = input.f();
                    continue;
                case 32:
                    this.bitField0 |= 8;
                    endUsec = input.f();
                    continue;
                case 40:
                    this.bitField0 |= 0x10;
                    pid = input.f();
                    continue;
                case 48:
                    this.bitField0 |= 0x20;
                    tid = input.f();
                    continue;
                case 56:
                    this.bitField0 |= 0x40;
                    errCode = input.f();
                    continue;
                case 64:
                    this.bitField0 |= 0x80;
                    type = input.f();
                    continue;
                case 74:
                    this.bitField0 |= 0x100;
                    hostname = input.k();
                    continue;
                case 80:
                    {
                        // Tag 80 is the unpacked form of ip: each occurrence appends one value,
                        // and ip gets no presence bit.
                        ensureIpIsMutable();
                        ip.add(Integer.valueOf(input.f()));
                        continue;
                    }
                case 82:
                    {
                        // packed ip values
                        int limit = input.c(input.n());
                        while (input.r() > 0) {
                            addIp(input.f());
                        }
                        input.d(limit);
                        continue;
                    }
                case 90:
                    this.bitField0 |= 0x400;
                    errMsg = input.k();
                    continue;
                default:
                    // When a() returns false, the collected unknown fields are stored and parsing
                    // ends, as with tag 0; when it returns true, the loop goes on to the next tag.
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.a());
                        k();
                        break;
                    }
                    continue;
            }
            return this;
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

    /**
     * Each scalar setter sets its bit along with the value, so hasEndSec() is true even after
     * setEndSec(0).
     */
    public final PBSDKNetBackup$PB_DnsEventData$Builder setEndSec(int endSec) {
        bitField0 |= 4;
        this.endSec = endSec;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder setEndUsec(int endUsec) {
        bitField0 |= 8;
        this.endUsec = endUsec;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder setErrCode(int errCode) {
        bitField0 |= 0x40;
        this.errCode = errCode;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder setErrMsg(String errMsg) {
        // A null argument throws NullPointerException before any state changes; a set stores a
        // String, replacing any du held before.
        if (errMsg == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x400;
        this.errMsg = errMsg;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder setHostname(String hostname) {
        if (hostname == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x100;
        this.hostname = hostname;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder setIp(int index, int value) {
        // Replaces the element at an existing index after making sure the list is owned; an index
        // of getIpCount() or more throws from List.set.
        ensureIpIsMutable();
        ip.set(index, value);
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder setPid(int pid) {
        bitField0 |= 0x10;
        this.pid = pid;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder setStartSec(int startSec) {
        bitField0 |= 1;
        this.startSec = startSec;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder setStartUsec(int startUsec) {
        bitField0 |= 2;
        this.startUsec = startUsec;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder setTid(int tid) {
        bitField0 |= 0x20;
        this.tid = tid;
        k();
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder setType(int type) {
        bitField0 |= 0x80;
        this.type = type;
        k();
        return this;
    }
}
