/*
 * Collects the fields of a NetRecord (an int type plus optional DNS and socket event sub-messages)
 * and turns them into NetRecord instances. Each field has a presence bit in bitField0_ (1 type, 2
 * DNS, 4 socket). Setters, mergers and the wire parser raise these bits, clear methods drop them,
 * and buildPartial copies them into the record's presenceBits. Each sub-message lives either as a
 * plain value in dnsMsg_/socketMsg_ or, once a get...FieldBuilder method has created a db wrapper,
 * inside that wrapper with the plain field nulled, so every accessor checks the wrapper first. The
 * suffixed overrides at the end all funnel into clear_2, clone_6, mergeFrom_14, build and
 * buildPartial.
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

public final class PBSDKNetBackup$NetRecord$Builder extends ah implements PBSDKNetBackup$NetRecordOrBuilder {
    /**
     * Presence bits: 1 means type was set, 2 dnsMsg, 4 socketMsg; they are cleared with the
     * complements -2, -3 and -5.
     */
    private int bitField0_;
    /**
     * Null until getDnsMsgFieldBuilder runs; from then on it holds the DNS value and dnsMsg_ stays
     * null.
     */
    private db dnsMsgBuilder_;
    /**
     * Read only while dnsMsgBuilder_ is null; it starts as the default instance, so hasDnsMsg, not
     * a null check, tells whether the field was set.
     */
    private PBSDKNetBackup$PB_DnsEventData dnsMsg_ = PBSDKNetBackup$PB_DnsEventData.getDefaultInstance();
    private db socketMsgBuilder_;
    private PBSDKNetBackup$PB_SocketEventData socketMsg_ = PBSDKNetBackup$PB_SocketEventData.getDefaultInstance();
    /**
     * Copied into the record by buildPartial whether or not bit 1 is set, which is why clearType
     * also resets it to 0.
     */
    private int type_;

    PBSDKNetBackup$NetRecord$Builder() {
        maybeForceBuilderInitialization();
    }

    private PBSDKNetBackup$NetRecord$Builder(aj ajVar) {
        super(ajVar);
        maybeForceBuilderInitialization();
    }

    /**
     * The byte argument is not used; the call only forwards to the private constructor.
     */
    PBSDKNetBackup$NetRecord$Builder(aj ajVar, byte b) {
        this(ajVar);
    }

    /**
     * Like build, but an uninitialized result is reported by throwing the checked ay obtained from
     * a(buildPartial).a().
     */
    static PBSDKNetBackup$NetRecord buildParsed(PBSDKNetBackup$NetRecord$Builder builder) throws ay {
        PBSDKNetBackup$NetRecord buildPartial = builder.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw a(buildPartial).a();
        }
        return buildPartial;
    }

    static PBSDKNetBackup$NetRecord$Builder create() {
        return new PBSDKNetBackup$NetRecord$Builder();
    }

    /**
     * When alwaysUseFieldBuilders is true, both sub-messages are wrapped at once, so dnsMsg_ and
     * socketMsg_ are null from construction on and all access goes through the wrappers.
     */
    private void maybeForceBuilderInitialization() {
        if (PBSDKNetBackup$NetRecord.alwaysUseFieldBuilders()) {
            getDnsMsgFieldBuilder();
            getSocketMsgFieldBuilder();
        }
    }

    public static final bj getDescriptor() {
        return PBSDKNetBackup.netRecordDescriptor;
    }

    @Override
    protected final ao a() {
        return PBSDKNetBackup.netRecordFieldAccessorTable;
    }

    @Override
    public final PBSDKNetBackup$NetRecord$Builder clear_2() {
        super.clear_2();
        // Each field is reset and its bit dropped: -2, -3 and -5 are ~1, ~2 and ~4, so a
        // bitField0_ of 7 becomes 0 after all three steps.
        this.type_ = 0;
        this.bitField0_ &= -2;
        // An existing wrapper is kept and reset with g(); writing dnsMsg_ instead would change
        // nothing visible, because every read consults the wrapper first.
        if (this.dnsMsgBuilder_ == null) {
            this.dnsMsg_ = PBSDKNetBackup$PB_DnsEventData.getDefaultInstance();
        } else {
            this.dnsMsgBuilder_.g();
        }
        this.bitField0_ &= -3;
        if (this.socketMsgBuilder_ == null) {
            this.socketMsg_ = PBSDKNetBackup$PB_SocketEventData.getDefaultInstance();
        } else {
            this.socketMsgBuilder_.g();
        }
        this.bitField0_ &= -5;
        return this;
    }

    @Override
    public final PBSDKNetBackup$NetRecord$Builder clone_6() {
        // The snapshot from buildPartial is merged through mergeFrom, whose hasX checks carry
        // presence over, so fields unset here stay unset in the copy.
        return new PBSDKNetBackup$NetRecord$Builder().mergeFrom(buildPartial());
    }

    @Override
    public final bj getDescriptorForType() {
        return PBSDKNetBackup$NetRecord.getDescriptor();
    }

    @Override
    public final PBSDKNetBackup$NetRecord getDefaultInstanceForType() {
        return PBSDKNetBackup$NetRecord.getDefaultInstance();
    }

    @Override
    public final PBSDKNetBackup$NetRecord build() {
        // Same result as buildPartial, except that a record whose isInitialized is false causes
        // the value from a(buildPartial) to be thrown.
        PBSDKNetBackup$NetRecord buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw a(buildPartial);
    }

    @Override
    public final PBSDKNetBackup$NetRecord buildPartial() {
        PBSDKNetBackup$NetRecord pBSDKNetBackup$NetRecord = new PBSDKNetBackup$NetRecord(this, (byte) 0);
        // Values are copied regardless of their bits; only presenceBits tells the record which
        // fields count as present. Example: after setType(3) and setSocketMsg(x), bitField0_ is 5,
        // so presenceBits is 5 and dnsMsg_ is the default DNS instance.
        int i = this.bitField0_;
        int i2 = 0;
        if ((i & 1) == 1) {
            i2 = 1;
        }
        pBSDKNetBackup$NetRecord.type_ = this.type_;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        // With a wrapper, d() supplies the DNS value; otherwise the plain field is handed to the
        // record as is.
        if (this.dnsMsgBuilder_ == null) {
            pBSDKNetBackup$NetRecord.dnsMsg_ = this.dnsMsg_;
        } else {
            pBSDKNetBackup$NetRecord.dnsMsg_ = (PBSDKNetBackup$PB_DnsEventData) this.dnsMsgBuilder_.d();
        }
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        if (this.socketMsgBuilder_ == null) {
            pBSDKNetBackup$NetRecord.socketMsg_ = this.socketMsg_;
        } else {
            pBSDKNetBackup$NetRecord.socketMsg_ = (PBSDKNetBackup$PB_SocketEventData) this.socketMsgBuilder_.d();
        }
        pBSDKNetBackup$NetRecord.presenceBits = i2;
        g();
        return pBSDKNetBackup$NetRecord;
    }

    @Override
    public final PBSDKNetBackup$NetRecord$Builder mergeFrom(cq cqVar) {
        // A NetRecord takes the typed field-by-field path; any other message goes to the
        // superclass's generic mergeFrom_15.
        if (cqVar instanceof PBSDKNetBackup$NetRecord) {
            return mergeFrom((PBSDKNetBackup$NetRecord) cqVar);
        }
        super.mergeFrom_15(cqVar);
        return this;
    }

    public final PBSDKNetBackup$NetRecord$Builder mergeFrom(PBSDKNetBackup$NetRecord pBSDKNetBackup$NetRecord) {
        // Merging the shared default instance is skipped outright. Otherwise type is overwritten,
        // the two sub-messages are merged into any existing values, and unknown fields are merged
        // in.
        if (pBSDKNetBackup$NetRecord != PBSDKNetBackup$NetRecord.getDefaultInstance()) {
            if (pBSDKNetBackup$NetRecord.hasType()) {
                setType(pBSDKNetBackup$NetRecord.getType());
            }
            if (pBSDKNetBackup$NetRecord.hasDnsMsg()) {
                mergeDnsMsg(pBSDKNetBackup$NetRecord.getDnsMsg());
            }
            if (pBSDKNetBackup$NetRecord.hasSocketMsg()) {
                mergeSocketMsg(pBSDKNetBackup$NetRecord.getSocketMsg());
            }
            mergeUnknownFields_2(pBSDKNetBackup$NetRecord.getUnknownFields());
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked here, so even an empty builder reports true.
        return true;
    }

    @Override
    public final PBSDKNetBackup$NetRecord$Builder mergeFrom_14(dw dwVar, ac acVar) {
        // Unknown fields start from those already held, so data left unrecognized by earlier
        // parses is kept; they are written back when the loop ends through tag 0 or through a
        // false result from a(...).
        cd unknownFields = cc.a(getUnknownFields());
        while (true) {
            // Each tag is field number times 8 plus wire type: 8 is field 1 as a varint, and 18
            // and 26 are fields 2 and 3 as length-delimited data.
            int tag = dwVar.a();
            switch (tag) {
                case 0:
                    // end of input
                    setUnknownFields(unknownFields.a());
                    k();
                    return this;
                case 8:
                    // field 1: type
                    this.bitField0_ |= 1;
                    this.type_ = dwVar.f();
                    break;
                case 18: {
                    // field 2: dns_msg
                    PBSDKNetBackup$PB_DnsEventData$Builder builder = PBSDKNetBackup$PB_DnsEventData.newBuilder();
                    if (hasDnsMsg()) {
                        builder.mergeFrom(getDnsMsg());
                    }
                    dwVar.a(builder, acVar);
                    // setDnsMsg also raises bit 2, so a parsed DNS entry always reads as present.
                    setDnsMsg(builder.buildPartial());
                    break;
                }
                case 26: {
                    // field 3: socket_msg
                    PBSDKNetBackup$PB_SocketEventData$Builder builder = PBSDKNetBackup$PB_SocketEventData.newBuilder();
                    if (hasSocketMsg()) {
                        builder.mergeFrom(getSocketMsg());
                    }
                    dwVar.a(builder, acVar);
                    setSocketMsg(builder.buildPartial());
                    break;
                }
                default:
                    // a(...) handles every other tag; a false result stops parsing and returns as
                    // if input had ended.
                    if (!a(dwVar, unknownFields, acVar, tag)) {
                        setUnknownFields(unknownFields.a());
                        k();
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final boolean hasType() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final int getType() {
        return this.type_;
    }

    public final PBSDKNetBackup$NetRecord$Builder setType(int i) {
        // Bit 1 lets hasType tell an explicit 0 apart from the cleared state, which also holds 0.
        this.bitField0_ |= 1;
        this.type_ = i;
        k();
        return this;
    }

    public final PBSDKNetBackup$NetRecord$Builder clearType() {
        this.bitField0_ &= -2;
        this.type_ = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasDnsMsg() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public final PBSDKNetBackup$PB_DnsEventData getDnsMsg() {
        if (this.dnsMsgBuilder_ == null) {
            return this.dnsMsg_;
        }
        // Once a wrapper exists, the value comes from its c(), because dnsMsg_ is then null.
        return (PBSDKNetBackup$PB_DnsEventData) this.dnsMsgBuilder_.c();
    }

    public final PBSDKNetBackup$NetRecord$Builder setDnsMsg(PBSDKNetBackup$PB_DnsEventData pBSDKNetBackup$PB_DnsEventData) {
        // The null check applies only on the plain-field path; with a wrapper the value goes to
        // its a() without a check here.
        if (this.dnsMsgBuilder_ == null) {
            if (pBSDKNetBackup$PB_DnsEventData == null) {
                throw new NullPointerException();
            }
            this.dnsMsg_ = pBSDKNetBackup$PB_DnsEventData;
            k();
        } else {
            this.dnsMsgBuilder_.a(pBSDKNetBackup$PB_DnsEventData);
        }
        this.bitField0_ |= 2;
        return this;
    }

    public final PBSDKNetBackup$NetRecord$Builder setDnsMsg(PBSDKNetBackup$PB_DnsEventData$Builder pBSDKNetBackup$PB_DnsEventData$Builder) {
        if (this.dnsMsgBuilder_ == null) {
            // Stores the result of build() on the passed builder, not the builder itself.
            this.dnsMsg_ = pBSDKNetBackup$PB_DnsEventData$Builder.build();
            k();
        } else {
            this.dnsMsgBuilder_.a(pBSDKNetBackup$PB_DnsEventData$Builder.build());
        }
        this.bitField0_ |= 2;
        return this;
    }

    public final PBSDKNetBackup$NetRecord$Builder mergeDnsMsg(PBSDKNetBackup$PB_DnsEventData pBSDKNetBackup$PB_DnsEventData) {
        if (this.dnsMsgBuilder_ == null) {
            // The value is replaced outright when no DNS value was set or the current one is the
            // default instance; otherwise the argument is merged into a copy of the current value
            // through a temporary builder.
            if ((this.bitField0_ & 2) != 2 || this.dnsMsg_ == PBSDKNetBackup$PB_DnsEventData.getDefaultInstance()) {
                this.dnsMsg_ = pBSDKNetBackup$PB_DnsEventData;
            } else {
                this.dnsMsg_ = PBSDKNetBackup$PB_DnsEventData.newBuilder(this.dnsMsg_).mergeFrom(pBSDKNetBackup$PB_DnsEventData).buildPartial();
            }
            k();
        } else {
            this.dnsMsgBuilder_.b(pBSDKNetBackup$PB_DnsEventData);
        }
        this.bitField0_ |= 2;
        return this;
    }

    public final PBSDKNetBackup$NetRecord$Builder clearDnsMsg() {
        if (this.dnsMsgBuilder_ == null) {
            this.dnsMsg_ = PBSDKNetBackup$PB_DnsEventData.getDefaultInstance();
            k();
        } else {
            this.dnsMsgBuilder_.g();
        }
        this.bitField0_ &= -3;
        return this;
    }

    public final PBSDKNetBackup$PB_DnsEventData$Builder getDnsMsgBuilder() {
        // Bit 2 is raised up front, so the field reads as present even if the caller never edits
        // the returned builder; afterwards dnsMsg_ is null and the wrapper holds the value.
        this.bitField0_ |= 2;
        k();
        return (PBSDKNetBackup$PB_DnsEventData$Builder) getDnsMsgFieldBuilder().e();
    }

    @Override
    public final PBSDKNetBackup$PB_DnsEventDataOrBuilder getDnsMsgOrBuilder() {
        // Returns the wrapper's f() view when a wrapper exists, else the plain value, without
        // creating a wrapper the way getDnsMsgBuilder does.
        if (this.dnsMsgBuilder_ != null) {
            return (PBSDKNetBackup$PB_DnsEventDataOrBuilder) this.dnsMsgBuilder_.f();
        }
        return this.dnsMsg_;
    }

    private db getDnsMsgFieldBuilder() {
        // Creates the wrapper from the current plain value, j() and i(), then nulls dnsMsg_ so the
        // value lives in one place only; later calls return the same wrapper.
        if (this.dnsMsgBuilder_ == null) {
            this.dnsMsgBuilder_ = new db(this.dnsMsg_, j(), i());
            this.dnsMsg_ = null;
        }
        return this.dnsMsgBuilder_;
    }

    @Override
    public final boolean hasSocketMsg() {
        // The socket accessors follow the same scheme as the DNS ones, using bit 4 and
        // socketMsgBuilder_.
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public final PBSDKNetBackup$PB_SocketEventData getSocketMsg() {
        if (this.socketMsgBuilder_ == null) {
            return this.socketMsg_;
        }
        return (PBSDKNetBackup$PB_SocketEventData) this.socketMsgBuilder_.c();
    }

    public final PBSDKNetBackup$NetRecord$Builder setSocketMsg(PBSDKNetBackup$PB_SocketEventData pBSDKNetBackup$PB_SocketEventData) {
        if (this.socketMsgBuilder_ == null) {
            // As with DNS, null is rejected only while no socket wrapper exists.
            if (pBSDKNetBackup$PB_SocketEventData == null) {
                throw new NullPointerException();
            }
            this.socketMsg_ = pBSDKNetBackup$PB_SocketEventData;
            k();
        } else {
            this.socketMsgBuilder_.a(pBSDKNetBackup$PB_SocketEventData);
        }
        this.bitField0_ |= 4;
        return this;
    }

    public final PBSDKNetBackup$NetRecord$Builder setSocketMsg(PBSDKNetBackup$PB_SocketEventData$Builder pBSDKNetBackup$PB_SocketEventData$Builder) {
        if (this.socketMsgBuilder_ == null) {
            this.socketMsg_ = pBSDKNetBackup$PB_SocketEventData$Builder.build();
            k();
        } else {
            this.socketMsgBuilder_.a(pBSDKNetBackup$PB_SocketEventData$Builder.build());
        }
        this.bitField0_ |= 4;
        return this;
    }

    public final PBSDKNetBackup$NetRecord$Builder mergeSocketMsg(PBSDKNetBackup$PB_SocketEventData pBSDKNetBackup$PB_SocketEventData) {
        if (this.socketMsgBuilder_ == null) {
            // Same replace-or-merge rule as mergeDnsMsg, keyed on bit 4 and the default socket
            // instance.
            if ((this.bitField0_ & 4) != 4 || this.socketMsg_ == PBSDKNetBackup$PB_SocketEventData.getDefaultInstance()) {
                this.socketMsg_ = pBSDKNetBackup$PB_SocketEventData;
            } else {
                this.socketMsg_ = PBSDKNetBackup$PB_SocketEventData.newBuilder(this.socketMsg_).mergeFrom(pBSDKNetBackup$PB_SocketEventData).buildPartial();
            }
            k();
        } else {
            this.socketMsgBuilder_.b(pBSDKNetBackup$PB_SocketEventData);
        }
        this.bitField0_ |= 4;
        return this;
    }

    public final PBSDKNetBackup$NetRecord$Builder clearSocketMsg() {
        if (this.socketMsgBuilder_ == null) {
            this.socketMsg_ = PBSDKNetBackup$PB_SocketEventData.getDefaultInstance();
            k();
        } else {
            this.socketMsgBuilder_.g();
        }
        this.bitField0_ &= -5;
        return this;
    }

    public final PBSDKNetBackup$PB_SocketEventData$Builder getSocketMsgBuilder() {
        // Raises bit 4 and forces the socket wrapper into existence, so socketMsg_ is null from
        // here on.
        this.bitField0_ |= 4;
        k();
        return (PBSDKNetBackup$PB_SocketEventData$Builder) getSocketMsgFieldBuilder().e();
    }

    @Override
    public final PBSDKNetBackup$PB_SocketEventDataOrBuilder getSocketMsgOrBuilder() {
        if (this.socketMsgBuilder_ != null) {
            return (PBSDKNetBackup$PB_SocketEventDataOrBuilder) this.socketMsgBuilder_.f();
        }
        return this.socketMsg_;
    }

    private db getSocketMsgFieldBuilder() {
        // Moves socketMsg_ into a new wrapper the first time only, then nulls the plain field.
        if (this.socketMsgBuilder_ == null) {
            this.socketMsgBuilder_ = new db(this.socketMsg_, j(), i());
            this.socketMsg_ = null;
        }
        return this.socketMsgBuilder_;
    }

    /**
     * The suffixed overrides from here to the end differ only in return type: parsing always runs
     * through mergeFrom_14, copying through clone_6 and clearing through clear_2.
     */
    @Override
    public final ct mergeFrom(dw dwVar, ac acVar) {
        return mergeFrom_14(dwVar, acVar);
    }

    @Override
    public final ds clone_2() {
        return clone_6();
    }

    @Override
    public final dq mergeFrom_16(dw dwVar, ac acVar) {
        return mergeFrom_14(dwVar, acVar);
    }

    @Override
    public final ct clone_4() {
        return clone_6();
    }

    @Override
    public final cr clone_3() {
        return clone_6();
    }

    @Override
    public final dq clone_5() {
        return clone_6();
    }

    /**
     * Routes back to the typed dispatch in mergeFrom(cq), not to the superclass, so a NetRecord
     * argument still merges field by field.
     */
    @Override
    public final dq mergeFrom_15(cq cqVar) {
        return mergeFrom(cqVar);
    }

    @Override
    public final ds mergeFrom_5(dw dwVar, ac acVar) {
        return mergeFrom_14(dwVar, acVar);
    }

    @Override
    public final ct clear_4() {
        return clear_2();
    }

    @Override
    public final cr clear_3() {
        return clear_2();
    }

    @Override
    public final dq clear() {
        return clear_2();
    }

    /**
     * build_2 and buildPartial_2 expose build and buildPartial under the cs return type.
     */
    @Override
    public final cs build_2() {
        return build();
    }

    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    @Override
    public final Object clone() {
        return clone_6();
    }

    /**
     * Unlike build_2, this performs no isInitialized check.
     */
    public final cs buildPartial_2() {
        return buildPartial();
    }
}
