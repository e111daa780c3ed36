/*
 * Builds PBSDKTransfer$UploadData messages from a string id, a long time value, three nested
 * messages (device info, activity results, crash log) and two repeated lists (action results and
 * net results). Each value starts in a plain field. Once its nested builder is requested, the
 * value moves into that builder, the plain field becomes null, and every later read or write goes
 * through the builder. bitFlags records which fields are present and which lists this builder
 * owns. buildPartial copies the values into a new message and remaps those bits; build and
 * access$1000 add the isInitialized check; mergeFrom_14 fills the builder from tagged input until
 * it reads tag 0.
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
import i.cx;
import i.db;
import i.dq;
import i.ds;
import i.du;
import i.dw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PBSDKTransfer$UploadData$Builder extends ah implements PBSDKTransfer$UploadDataOrBuilder {
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x40 mark statmainid, monitorTime, devInfo, activityResults and
     * crashInfos as set. Bits 0x10 and 0x20 mean something else: actionResults or netResults
     * currently holds this builder's own ArrayList, which may be changed in place. While 0x10 or
     * 0x20 is clear, the next edit to that list copies it first.
     */
    private int bitFlags;
    private long monitorTime;
    /**
     * Holds either a String or a du. setStatmainid stores a String, mergeFrom_14 stores whatever
     * input.k() returns, and getStatmainid swaps a du for its String form on the first read.
     */
    private Object statmainid;
    /**
     * Null once devInfoFieldBuilder exists, because the value has moved into that nested builder.
     */
    private PBSDKData$DeviceInfo devInfo;
    /**
     * Created lazily by getDevInfoFieldBuilder and never reset to null, so whether it exists
     * decides which path every devInfo accessor takes.
     */
    private db devInfoFieldBuilder;
    private PBSDKData$ActivityResult activityResults;
    private db activityResultsFieldBuilder;
    /**
     * Starts as the shared immutable empty list. It may also be another message's list or an
     * unmodifiable wrapper left by buildPartial, so it is written in place only while bit 0x10 is
     * set.
     */
    private List actionResults;
    /**
     * Unlike the three singular nested builders, mergeFrom can discard this one and leave it null
     * or create it again.
     */
    private cx actionResultsFieldBuilder;
    /**
     * Follows the same sharing rules as actionResults, using bit 0x20.
     */
    private List netResults;
    private cx netResultsFieldBuilder;
    private PBSDKData$CrashLog crashInfos;
    private db crashInfosFieldBuilder;

    /**
     * Every field starts at its empty default with no bits set. maybeInitFieldBuilders may then
     * move the three messages and both lists straight into nested builders.
     */
    PBSDKTransfer$UploadData$Builder() {
        this.statmainid = "";
        this.devInfo = PBSDKData$DeviceInfo.getDefaultInstance();
        this.activityResults = PBSDKData$ActivityResult.getDefaultInstance();
        this.actionResults = Collections.emptyList();
        this.netResults = Collections.emptyList();
        this.crashInfos = PBSDKData$CrashLog.getDefaultInstance();
        maybeInitFieldBuilders();
    }

    /**
     * Uses the same defaults as the no-argument constructor, but first hands parent to the ah
     * superclass.
     */
    private PBSDKTransfer$UploadData$Builder(aj parent) {
        super(parent);
        this.statmainid = "";
        this.devInfo = PBSDKData$DeviceInfo.getDefaultInstance();
        this.activityResults = PBSDKData$ActivityResult.getDefaultInstance();
        this.actionResults = Collections.emptyList();
        this.netResults = Collections.emptyList();
        this.crashInfos = PBSDKData$CrashLog.getDefaultInstance();
        maybeInitFieldBuilders();
    }

    /**
     * The unused byte only tells this package-visible overload apart from the private constructor
     * it forwards to.
     */
    PBSDKTransfer$UploadData$Builder(aj parent, byte unused) {
        this(parent);
    }

    /**
     * Runs the same check as build, but throws the ay returned by a(result).a() rather than the
     * value of a(result), which matches the ay in its throws clause.
     */
    static PBSDKTransfer$UploadData access$1000(PBSDKTransfer$UploadData$Builder builder) throws ay {
        PBSDKTransfer$UploadData result = builder.buildPartial();
        if (!result.isInitialized()) {
            throw a(result).a();
        }
        return result;
    }

    static PBSDKTransfer$UploadData$Builder access$1100() {
        return new PBSDKTransfer$UploadData$Builder();
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.uploadDataDescriptor;
    }

    /**
     * When PBSDKTransfer$UploadData.access$1800() returns true, all five nested builders are
     * created now instead of on first use, which also nulls all five plain fields.
     */
    private void maybeInitFieldBuilders() {
        if (PBSDKTransfer$UploadData.access$1800()) {
            getDevInfoFieldBuilder();
            getActivityResultsFieldBuilder();
            getActionResultsFieldBuilder();
            getNetResultsFieldBuilder();
            getCrashInfosFieldBuilder();
        }
    }

    /**
     * Moves the current devInfo into a new db built with j() and i(), then nulls the plain field
     * so only one copy is live. Later calls return the same db.
     */
    private db getDevInfoFieldBuilder() {
        if (this.devInfoFieldBuilder == null) {
            this.devInfoFieldBuilder = new db(this.devInfo, j(), i());
            this.devInfo = null;
        }
        return this.devInfoFieldBuilder;
    }

    /**
     * Same lazy move as getDevInfoFieldBuilder, applied to activityResults.
     */
    private db getActivityResultsFieldBuilder() {
        if (this.activityResultsFieldBuilder == null) {
            this.activityResultsFieldBuilder = new db(this.activityResults, j(), i());
            this.activityResults = null;
        }
        return this.activityResultsFieldBuilder;
    }

    /**
     * Copy-on-write step. If bit 0x10 is clear, the list may be shared or unmodifiable, so it is
     * copied into a new ArrayList and 0x10 is set. Example: buildPartial wraps a two-element list
     * and clears 0x10; the next add copies both elements, appends a third to the copy, and leaves
     * the built message's list at two.
     */
    private void ensureActionResultsIsMutable() {
        if ((0x10 & this.bitFlags) != 16) {
            this.actionResults = new ArrayList(this.actionResults);
            this.bitFlags = (0x10 | this.bitFlags);
        }
    }

    /**
     * The boolean passed to cx reports whether the current list is this builder's own mutable copy
     * (bit 0x10). It is read before the plain field is nulled.
     */
    private cx getActionResultsFieldBuilder() {
        if (this.actionResultsFieldBuilder == null) {
            this.actionResultsFieldBuilder = new cx(this.actionResults, (0x10 & this.bitFlags) == 16, j(), i());
            this.actionResults = null;
        }
        return this.actionResultsFieldBuilder;
    }

    /**
     * Same copy-on-write step for netResults, keyed on bit 0x20.
     */
    private void ensureNetResultsIsMutable() {
        if ((0x20 & this.bitFlags) != 32) {
            this.netResults = new ArrayList(this.netResults);
            this.bitFlags = (0x20 | this.bitFlags);
        }
    }

    /**
     * Passes ownership bit 0x20 to the new cx, then nulls netResults so only the cx holds the
     * list.
     */
    private cx getNetResultsFieldBuilder() {
        if (this.netResultsFieldBuilder == null) {
            this.netResultsFieldBuilder = new cx(this.netResults, (0x20 & this.bitFlags) == 32, j(), i());
            this.netResults = null;
        }
        return this.netResultsFieldBuilder;
    }

    /**
     * Same lazy move as getDevInfoFieldBuilder, applied to crashInfos.
     */
    private db getCrashInfosFieldBuilder() {
        if (this.crashInfosFieldBuilder == null) {
            this.crashInfosFieldBuilder = new db(this.crashInfos, j(), i());
            this.crashInfos = null;
        }
        return this.crashInfosFieldBuilder;
    }

    /**
     * Snapshots the current values with buildPartial and merges them into a new parentless
     * builder. buildPartial wraps any owned list and clears 0x10 and 0x20, so the clone and this
     * builder share those lists until one of them edits a list; ensure...IsMutable then copies it
     * first.
     */
    @Override
    public final PBSDKTransfer$UploadData$Builder clone_6() {
        return new PBSDKTransfer$UploadData$Builder().mergeFrom(buildPartial());
    }

    /**
     * clone_3, clone_4, clone_5, clone_2 and clone each return the clone_6 result under a
     * different declared type.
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
    protected final ao a() {
        return PBSDKTransfer.uploadDataFieldAccessorTable;
    }

    public final PBSDKTransfer$UploadData getDefaultInstanceForType() {
        return PBSDKTransfer$UploadData.getDefaultInstance();
    }

    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    public final bj getDescriptorForType() {
        return PBSDKTransfer$UploadData.getDescriptor();
    }

    /**
     * Two things are checked. activityResults is checked only when bit 0x8 is set, and each action
     * result is checked in order, stopping at the first failure. devInfo, netResults and
     * crashInfos are not examined, and an empty action list passes. Example: with activityResults
     * absent and three action results where index 1 fails, the loop returns false at i = 1.
     */
    public final boolean isInitialized() {
        int i = 0;
        if ((!hasActivityResults()) || (getActivityResults().isInitialized())) {
            while (i < getActionResultsCount()) {
                if (!getActionResults(i).isInitialized()) {
                    return false;
                }
                i++;
            }
            return true;
        }
        return false;
    }

    /**
     * An UploadData takes the field-by-field path. Any other message goes to ah's mergeFrom_15,
     * not to this class's override, which would loop back here.
     */
    public final PBSDKTransfer$UploadData$Builder mergeFrom(cq other) {
        if ((other instanceof PBSDKTransfer$UploadData)) {
            return mergeFrom((PBSDKTransfer$UploadData) other);
        }
        super.mergeFrom_15(other);
        return this;
    }

    /**
     * Throws whatever a(result) returns when isInitialized fails. buildPartial has already run by
     * then, so the list ownership bits are cleared even when this throws.
     */
    public final PBSDKTransfer$UploadData build() {
        PBSDKTransfer$UploadData result = buildPartial();
        if (!result.isInitialized()) {
            throw a(result);
        }
        return result;
    }

    /**
     * Returns build() under the cs type.
     */
    @Override
    public final cs build_2() {
        return build();
    }

    public final PBSDKTransfer$UploadData buildPartial() {
        // toBitFlags starts at 1 and drops to 0 when statmainid is unset, so message bit 0x1
        // mirrors builder bit 0x1. The statmainid value itself is copied either way.
        int toBitFlags = 1;
        PBSDKTransfer$UploadData result = new PBSDKTransfer$UploadData(this, (byte) 0);
        int fromBitFlags = this.bitFlags;
        if ((fromBitFlags & 0x1) != 1) {
            toBitFlags = 0;
        }
        result.statmainid = this.statmainid;
        // Bits 0x2, 0x4 and 0x8 carry across at the same positions. monitorTime and each nested
        // value are copied whether or not their bit is set.
        if ((fromBitFlags & 0x2) == 2) {
            toBitFlags |= 2;
        }
        result.monitorTime = this.monitorTime;
        if ((fromBitFlags & 0x4) == 4) {
            toBitFlags |= 4;
        }
        // When a nested builder exists, the value comes from its d(), because the plain field is
        // then null.
        if (this.devInfoFieldBuilder == null) {
            result.devInfo = this.devInfo;
        } else {
            result.devInfo = (PBSDKData$DeviceInfo) this.devInfoFieldBuilder.d();
        }
        if ((fromBitFlags & 0x8) == 8) {
            toBitFlags |= 8;
        }
        if (this.activityResultsFieldBuilder == null) {
            result.activityResults = this.activityResults;
        } else {
            result.activityResults = (PBSDKData$ActivityResult) this.activityResultsFieldBuilder.d();
        }
        // Lists have no presence bit in the message. An owned list is wrapped unmodifiable and
        // 0x10 is cleared, so the message and this builder share one read-only list and the next
        // edit here copies it. 0xFFFFFFEF equals ~0x10.
        if (this.actionResultsFieldBuilder == null) {
            if ((0x10 & this.bitFlags) == 16) {
                this.actionResults = Collections.unmodifiableList(this.actionResults);
                this.bitFlags &= 0xFFFFFFEF;
            }
            result.actionResults = this.actionResults;
        } else {
            result.actionResults = this.actionResultsFieldBuilder.f();
        }
        // Same sharing step for netResults with bit 0x20; 0xFFFFFFDF equals ~0x20.
        if (this.netResultsFieldBuilder == null) {
            if ((0x20 & this.bitFlags) == 32) {
                this.netResults = Collections.unmodifiableList(this.netResults);
                this.bitFlags &= 0xFFFFFFDF;
            }
            result.netResults = this.netResults;
        } else {
            result.netResults = this.netResultsFieldBuilder.f();
        }
        // the message keeps the crashInfos presence bit at 0x10, not 0x40
        if ((fromBitFlags & 0x40) == 64) {
            toBitFlags |= 16;
        }
        if (this.crashInfosFieldBuilder == null) {
            result.crashInfos = this.crashInfos;
        } else {
            result.crashInfos = (PBSDKData$CrashLog) this.crashInfosFieldBuilder.d();
        }
        // The builder's list-ownership bits are not carried over; in the message, bit 0x10 means
        // crashInfos.
        result.bitField = toBitFlags;
        g();
        return result;
    }

    public final cs buildPartial_2() {
        return buildPartial();
    }

    @Override
    public final PBSDKTransfer$UploadData$Builder clear_2() {
        super.clear_2();
        this.statmainid = "";
        this.bitFlags &= ~1;
        this.monitorTime = 0L;
        this.bitFlags &= ~2;
        if (this.devInfoFieldBuilder == null) {
            this.devInfo = PBSDKData$DeviceInfo.getDefaultInstance();
        } else {
            this.devInfoFieldBuilder.g();
        }
        this.bitFlags &= ~4;
        if (this.activityResultsFieldBuilder == null) {
            this.activityResults = PBSDKData$ActivityResult.getDefaultInstance();
        } else {
            this.activityResultsFieldBuilder.g();
        }
        this.bitFlags &= ~8;
        if (this.actionResultsFieldBuilder == null) {
            // Going back to the shared empty list also clears 0x10, so the next add copies the
            // list instead of writing into Collections.emptyList().
            this.actionResults = Collections.emptyList();
            this.bitFlags &= ~0x10;
        } else {
            this.actionResultsFieldBuilder.e();
        }
        if (this.netResultsFieldBuilder == null) {
            this.netResults = Collections.emptyList();
            this.bitFlags &= ~0x20;
        } else {
            this.netResultsFieldBuilder.e();
        }
        if (this.crashInfosFieldBuilder == null) {
            this.crashInfos = PBSDKData$CrashLog.getDefaultInstance();
        } else {
            this.crashInfosFieldBuilder.g();
        }
        this.bitFlags &= ~0x40;
        return this;
    }

    /**
     * clear_3, clear_4 and clear each return clear_2() under a different declared type.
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

    public final PBSDKTransfer$UploadData$Builder mergeFrom(PBSDKTransfer$UploadData other) {
        // Merging the default instance would change nothing, so this returns at once. The check
        // compares references.
        if (other == PBSDKTransfer$UploadData.getDefaultInstance()) {
            return this;
        }
        // Scalar fields are overwritten only when set in other. Nested messages go through the
        // merge methods, so sub-fields set here but not in other survive.
        if (other.hasStatmainid()) {
            setStatmainid(other.getStatmainid());
        }
        if (other.hasMonitorTime()) {
            setMonitorTime(other.getMonitorTime());
        }
        if (other.hasDevInfo()) {
            mergeDevInfo(other.getDevInfo());
        }
        if (other.hasActivityResults()) {
            mergeActivityResults(other.getActivityResults());
        }
        // With no nested builder: if this list is empty, other's list object is adopted as is and
        // 0x10 is cleared, so nothing is copied until the next edit. Otherwise this list is made
        // owned and other's elements are appended. Example: merging [c] into [a, b] gives [a, b,
        // c]; merging [c] into [] shares other's list.
        if (this.actionResultsFieldBuilder == null) {
            if (!other.actionResults.isEmpty()) {
                if (this.actionResults.isEmpty()) {
                    this.actionResults = other.actionResults;
                    this.bitFlags = (0xFFFFFFEF & this.bitFlags);
                } else {
                    ensureActionResultsIsMutable();
                    this.actionResults.addAll(other.actionResults);
                }
                k();
            }
        } else if (!other.actionResults.isEmpty()) {
            // When the cx's d() is true, b() is called, the cx is discarded, and other's list is
            // adopted as above. A new cx is then created only if
            // PBSDKTransfer$UploadData.access$2100() returns true; otherwise the plain-list path
            // takes over. When d() is false, other's list is handed to the cx's a().
            if (this.actionResultsFieldBuilder.d()) {
                this.actionResultsFieldBuilder.b();
                this.actionResultsFieldBuilder = null;
                this.actionResults = other.actionResults;
                this.bitFlags = (0xFFFFFFEF & this.bitFlags);
                this.actionResultsFieldBuilder = PBSDKTransfer$UploadData.access$2100() ? getActionResultsFieldBuilder() : null;
            } else {
                this.actionResultsFieldBuilder.a(other.actionResults);
            }
        }
        // Same list merge for netResults, using bit 0x20 and access$2200().
        if (this.netResultsFieldBuilder == null) {
            if (!other.netResults.isEmpty()) {
                if (this.netResults.isEmpty()) {
                    this.netResults = other.netResults;
                    this.bitFlags = (0xFFFFFFDF & this.bitFlags);
                } else {
                    ensureNetResultsIsMutable();
                    this.netResults.addAll(other.netResults);
                }
                k();
            }
        } else if (!other.netResults.isEmpty()) {
            if (this.netResultsFieldBuilder.d()) {
                this.netResultsFieldBuilder.b();
                this.netResultsFieldBuilder = null;
                this.netResults = other.netResults;
                this.bitFlags = (0xFFFFFFDF & this.bitFlags);
                this.netResultsFieldBuilder = PBSDKTransfer$UploadData.access$2200() ? getNetResultsFieldBuilder() : null;
            } else {
                this.netResultsFieldBuilder.a(other.netResults);
            }
        }
        if (other.hasCrashInfos()) {
            mergeCrashInfos(other.getCrashInfos());
        }
        // Unknown fields from other are merged last, after every known field.
        mergeUnknownFields_2(other.getUnknownFields());
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder mergeFrom_14(dw input, ac extensionRegistry) {
        // unknownFields starts from cc.a(getUnknownFields()), so unknown fields already held here
        // are kept alongside new ones. setUnknownFields stores the result on both exit paths.
        cd unknownFields = cc.a(getUnknownFields());
        while (true) {
            // Each tag is (field number << 3) | wire type. A tag of 0 means the input has ended.
            int tag = input.a();
            switch (tag) {
                case 0:
                    setUnknownFields(unknownFields.a());
                    k();
                    return this;
                // Field 1, wire type 2 (1 << 3 | 2 = 10). The bit is set first, then the raw
                // input.k() value is stored without converting it to String.
                case 10:
                    this.bitFlags = (0x1 | this.bitFlags);
                    this.statmainid = input.k();
                    break;
                // Field 2, wire type 0 (2 << 3 = 16), read with input.d().
                case 16:
                    this.bitFlags = (0x2 | this.bitFlags);
                    this.monitorTime = input.d();
                    break;
                // Field 3 (3 << 3 | 2 = 26). If devInfo is already present, its fields are loaded
                // first, so a repeated occurrence merges into the earlier value instead of
                // replacing it.
                case 26: {
                    PBSDKData$DeviceInfo$Builder builder = PBSDKData$DeviceInfo.newBuilder();
                    if (hasDevInfo()) {
                        builder.mergeFrom(getDevInfo());
                    }
                    input.a(builder, extensionRegistry);
                    setDevInfo(builder.buildPartial());
                    break;
                }
                // Field 4 (34) follows the same merge-then-set pattern for activityResults.
                case 34: {
                    PBSDKData$ActivityResult$Builder builder = PBSDKData$ActivityResult.newBuilder();
                    if (hasActivityResults()) {
                        builder.mergeFrom(getActivityResults());
                    }
                    input.a(builder, extensionRegistry);
                    setActivityResults(builder.buildPartial());
                    break;
                }
                // Field 5 (42): each occurrence is parsed into a fresh builder and appended, so
                // repeated tags grow the list in input order.
                case 42: {
                    PBSDKData$ActionResult$Builder builder = PBSDKData$ActionResult.newBuilder();
                    input.a(builder, extensionRegistry);
                    addActionResults(builder.buildPartial());
                    break;
                }
                // Field 6 (50) appends to netResults the same way.
                case 50: {
                    PBSDKData$NetResult$Builder builder = PBSDKData$NetResult.newBuilder();
                    input.a(builder, extensionRegistry);
                    addNetResults(builder.buildPartial());
                    break;
                }
                // Field 7 (58) merges into any crashInfos already present, as field 3 does for
                // devInfo.
                case 58: {
                    PBSDKData$CrashLog$Builder builder = PBSDKData$CrashLog.newBuilder();
                    if (hasCrashInfos()) {
                        builder.mergeFrom(getCrashInfos());
                    }
                    input.a(builder, extensionRegistry);
                    setCrashInfos(builder.buildPartial());
                    break;
                }
                // Any other tag is handed to a(...) together with unknownFields. A false result
                // ends parsing just as tag 0 does.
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
     * mergeFrom(dw, ac), mergeFrom_16 and mergeFrom_5 forward to mergeFrom_14; mergeFrom_15
     * forwards to mergeFrom(cq).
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

    public final boolean hasStatmainid() {
        return (0x1 & this.bitFlags) == 1;
    }

    public final String getStatmainid() {
        Object ref = this.statmainid;
        if (!(ref instanceof String)) {
            // decode once and cache the string form
            String value = ((du) ref).b();
            this.statmainid = value;
            return value;
        }
        return (String) ref;
    }

    /**
     * Rejects null before touching bitFlags, so a failed call leaves the builder unchanged.
     */
    public final PBSDKTransfer$UploadData$Builder setStatmainid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitFlags = (0x1 | this.bitFlags);
        this.statmainid = value;
        k();
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder clearStatmainid() {
        this.bitFlags = (0xFFFFFFFE & this.bitFlags);
        // Takes the value from the default message instance rather than writing a literal here.
        this.statmainid = PBSDKTransfer$UploadData.getDefaultInstance().getStatmainid();
        k();
        return this;
    }

    public final boolean hasMonitorTime() {
        return (0x2 & this.bitFlags) == 2;
    }

    public final long getMonitorTime() {
        return this.monitorTime;
    }

    public final PBSDKTransfer$UploadData$Builder setMonitorTime(long value) {
        this.bitFlags = (0x2 | this.bitFlags);
        this.monitorTime = value;
        k();
        return this;
    }

    /**
     * Restores 0 and drops bit 0x2, so hasMonitorTime can tell an explicitly set 0 apart from an
     * unset value.
     */
    public final PBSDKTransfer$UploadData$Builder clearMonitorTime() {
        this.bitFlags = (0xFFFFFFFD & this.bitFlags);
        this.monitorTime = 0L;
        k();
        return this;
    }

    public final boolean hasDevInfo() {
        return (0x4 & this.bitFlags) == 4;
    }

    /**
     * Returns the default instance, not null, when devInfo was never set; hasDevInfo is the
     * presence test.
     */
    public final PBSDKData$DeviceInfo getDevInfo() {
        if (this.devInfoFieldBuilder == null) {
            return this.devInfo;
        }
        return (PBSDKData$DeviceInfo) this.devInfoFieldBuilder.c();
    }

    /**
     * The null check runs only on the plain-field path; with a nested builder, the value goes to
     * its a() unchecked. Bit 0x4 is set on both paths.
     */
    public final PBSDKTransfer$UploadData$Builder setDevInfo(PBSDKData$DeviceInfo value) {
        if (this.devInfoFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.devInfo = value;
            k();
        } else {
            this.devInfoFieldBuilder.a(value);
        }
        this.bitFlags = (0x4 | this.bitFlags);
        return this;
    }

    /**
     * Stores the result of builder.build() at the time of the call.
     */
    public final PBSDKTransfer$UploadData$Builder setDevInfo(PBSDKData$DeviceInfo$Builder builder) {
        if (this.devInfoFieldBuilder == null) {
            this.devInfo = builder.build();
            k();
        } else {
            this.devInfoFieldBuilder.a(builder.build());
        }
        this.bitFlags = (0x4 | this.bitFlags);
        return this;
    }

    /**
     * Merges only when devInfo is already set and is not the default instance by reference. In
     * that case a copy is built from the current value with value merged over it. Otherwise value
     * simply replaces it; for example, if hasDevInfo() is false, devInfo becomes value itself.
     */
    public final PBSDKTransfer$UploadData$Builder mergeDevInfo(PBSDKData$DeviceInfo value) {
        if (this.devInfoFieldBuilder == null) {
            if (((this.bitFlags & 0x4) == 4) && (this.devInfo != PBSDKData$DeviceInfo.getDefaultInstance())) {
                this.devInfo = PBSDKData$DeviceInfo.newBuilder(this.devInfo).mergeFrom(value).buildPartial();
            } else {
                this.devInfo = value;
            }
            k();
        } else {
            this.devInfoFieldBuilder.b(value);
        }
        this.bitFlags = (0x4 | this.bitFlags);
        return this;
    }

    /**
     * Resets to the default instance and drops bit 0x4. An existing nested builder is kept and
     * reset through g().
     */
    public final PBSDKTransfer$UploadData$Builder clearDevInfo() {
        if (this.devInfoFieldBuilder == null) {
            this.devInfo = PBSDKData$DeviceInfo.getDefaultInstance();
            k();
        } else {
            this.devInfoFieldBuilder.g();
        }
        this.bitFlags = (0xFFFFFFFB & this.bitFlags);
        return this;
    }

    /**
     * Marks devInfo present before returning, so just asking for the builder makes hasDevInfo true
     * and buildPartial copy the value. It also creates the nested builder permanently, moving
     * devInfo out of the plain field.
     */
    public final PBSDKData$DeviceInfo$Builder getDevInfoBuilder() {
        this.bitFlags = (0x4 | this.bitFlags);
        k();
        return (PBSDKData$DeviceInfo$Builder) getDevInfoFieldBuilder().e();
    }

    /**
     * Does not create the nested builder; when none exists, the stored message itself is returned.
     */
    public final PBSDKData$DeviceInfoOrBuilder getDevInfoOrBuilder() {
        if (this.devInfoFieldBuilder != null) {
            return (PBSDKData$DeviceInfoOrBuilder) this.devInfoFieldBuilder.f();
        }
        return this.devInfo;
    }

    public final boolean hasActivityResults() {
        return (0x8 & this.bitFlags) == 8;
    }

    public final PBSDKData$ActivityResult getActivityResults() {
        if (this.activityResultsFieldBuilder == null) {
            return this.activityResults;
        }
        return (PBSDKData$ActivityResult) this.activityResultsFieldBuilder.c();
    }

    public final PBSDKTransfer$UploadData$Builder setActivityResults(PBSDKData$ActivityResult value) {
        if (this.activityResultsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.activityResults = value;
            k();
        } else {
            this.activityResultsFieldBuilder.a(value);
        }
        this.bitFlags = (0x8 | this.bitFlags);
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder setActivityResults(PBSDKData$ActivityResult$Builder builder) {
        if (this.activityResultsFieldBuilder == null) {
            this.activityResults = builder.build();
            k();
        } else {
            this.activityResultsFieldBuilder.a(builder.build());
        }
        this.bitFlags = (0x8 | this.bitFlags);
        return this;
    }

    /**
     * Same merge rule as mergeDevInfo, keyed on bit 0x8 and the ActivityResult default instance.
     */
    public final PBSDKTransfer$UploadData$Builder mergeActivityResults(PBSDKData$ActivityResult value) {
        if (this.activityResultsFieldBuilder == null) {
            if (((this.bitFlags & 0x8) == 8) && (this.activityResults != PBSDKData$ActivityResult.getDefaultInstance())) {
                this.activityResults = PBSDKData$ActivityResult.newBuilder(this.activityResults).mergeFrom(value).buildPartial();
            } else {
                this.activityResults = value;
            }
            k();
        } else {
            this.activityResultsFieldBuilder.b(value);
        }
        this.bitFlags = (0x8 | this.bitFlags);
        return this;
    }

    /**
     * Drops bit 0x8; an existing nested builder is kept and reset through g().
     */
    public final PBSDKTransfer$UploadData$Builder clearActivityResults() {
        if (this.activityResultsFieldBuilder == null) {
            this.activityResults = PBSDKData$ActivityResult.getDefaultInstance();
            k();
        } else {
            this.activityResultsFieldBuilder.g();
        }
        this.bitFlags = (0xFFFFFFF7 & this.bitFlags);
        return this;
    }

    /**
     * Like getDevInfoBuilder, sets bit 0x8 as a side effect and moves the value into the nested
     * builder.
     */
    public final PBSDKData$ActivityResult$Builder getActivityResultsBuilder() {
        this.bitFlags = (0x8 | this.bitFlags);
        k();
        return (PBSDKData$ActivityResult$Builder) getActivityResultsFieldBuilder().e();
    }

    public final PBSDKData$ActivityResultOrBuilder getActivityResultsOrBuilder() {
        if (this.activityResultsFieldBuilder != null) {
            return (PBSDKData$ActivityResultOrBuilder) this.activityResultsFieldBuilder.f();
        }
        return this.activityResults;
    }

    /**
     * Returns a read-only view of the current list object. Edits made in place while 0x10 is set
     * show through the view; a later copy-on-write replacement does not.
     */
    public final List getActionResultsList() {
        if (this.actionResultsFieldBuilder == null) {
            return Collections.unmodifiableList(this.actionResults);
        }
        return this.actionResultsFieldBuilder.g();
    }

    public final int getActionResultsCount() {
        if (this.actionResultsFieldBuilder == null) {
            return this.actionResults.size();
        }
        return this.actionResultsFieldBuilder.c();
    }

    /**
     * Throws IndexOutOfBoundsException from List.get when index is outside 0 to count - 1.
     */
    public final PBSDKData$ActionResult getActionResults(int index) {
        if (this.actionResultsFieldBuilder == null) {
            return (PBSDKData$ActionResult) this.actionResults.get(index);
        }
        return (PBSDKData$ActionResult) this.actionResultsFieldBuilder.a(index);
    }

    /**
     * index must already exist, because List.set cannot extend the list.
     */
    public final PBSDKTransfer$UploadData$Builder setActionResults(int index, PBSDKData$ActionResult value) {
        if (this.actionResultsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureActionResultsIsMutable();
            this.actionResults.set(index, value);
            k();
        } else {
            this.actionResultsFieldBuilder.a(index, value);
        }
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder setActionResults(int index, PBSDKData$ActionResult$Builder builder) {
        if (this.actionResultsFieldBuilder == null) {
            ensureActionResultsIsMutable();
            this.actionResults.set(index, builder.build());
            k();
        } else {
            this.actionResultsFieldBuilder.a(index, builder.build());
        }
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder addActionResults(PBSDKData$ActionResult value) {
        if (this.actionResultsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureActionResultsIsMutable();
            this.actionResults.add(value);
            k();
        } else {
            this.actionResultsFieldBuilder.a(value);
        }
        return this;
    }

    /**
     * index may range from 0 to count inclusive; an index equal to count appends.
     */
    public final PBSDKTransfer$UploadData$Builder addActionResults(int index, PBSDKData$ActionResult value) {
        if (this.actionResultsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureActionResultsIsMutable();
            this.actionResults.add(index, value);
            k();
        } else {
            this.actionResultsFieldBuilder.b(index, value);
        }
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder addActionResults(PBSDKData$ActionResult$Builder builder) {
        if (this.actionResultsFieldBuilder == null) {
            ensureActionResultsIsMutable();
            this.actionResults.add(builder.build());
            k();
        } else {
            this.actionResultsFieldBuilder.a(builder.build());
        }
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder addActionResults(int index, PBSDKData$ActionResult$Builder builder) {
        if (this.actionResultsFieldBuilder == null) {
            ensureActionResultsIsMutable();
            this.actionResults.add(index, builder.build());
            k();
        } else {
            this.actionResultsFieldBuilder.b(index, builder.build());
        }
        return this;
    }

    /**
     * Makes the list owned, then passes values and the list to ah.a.
     */
    public final PBSDKTransfer$UploadData$Builder addAllActionResults(Iterable values) {
        if (this.actionResultsFieldBuilder == null) {
            ensureActionResultsIsMutable();
            ah.a(values, this.actionResults);
            k();
        } else {
            this.actionResultsFieldBuilder.a(values);
        }
        return this;
    }

    /**
     * Goes back to the shared empty list and drops 0x10, so no copy is made until the next add.
     */
    public final PBSDKTransfer$UploadData$Builder clearActionResults() {
        if (this.actionResultsFieldBuilder == null) {
            this.actionResults = Collections.emptyList();
            this.bitFlags = (0xFFFFFFEF & this.bitFlags);
            k();
        } else {
            this.actionResultsFieldBuilder.e();
        }
        return this;
    }

    /**
     * Even a removal first makes the list owned, so a shared list is copied before the element is
     * taken out.
     */
    public final PBSDKTransfer$UploadData$Builder removeActionResults(int index) {
        if (this.actionResultsFieldBuilder == null) {
            ensureActionResultsIsMutable();
            this.actionResults.remove(index);
            k();
        } else {
            this.actionResultsFieldBuilder.d(index);
        }
        return this;
    }

    /**
     * Forces the nested cx into existence. After that, actionResults is null and every list
     * accessor goes through the cx.
     */
    public final PBSDKData$ActionResult$Builder getActionResultsBuilder(int index) {
        return (PBSDKData$ActionResult$Builder) getActionResultsFieldBuilder().b(index);
    }

    public final PBSDKData$ActionResultOrBuilder getActionResultsOrBuilder(int index) {
        if (this.actionResultsFieldBuilder == null) {
            return (PBSDKData$ActionResultOrBuilder) this.actionResults.get(index);
        }
        return (PBSDKData$ActionResultOrBuilder) this.actionResultsFieldBuilder.c(index);
    }

    public final List getActionResultsOrBuilderList() {
        if (this.actionResultsFieldBuilder != null) {
            return this.actionResultsFieldBuilder.i();
        }
        return Collections.unmodifiableList(this.actionResults);
    }

    /**
     * Also creates the nested cx; the new element starts from the ActionResult default instance.
     */
    public final PBSDKData$ActionResult$Builder addActionResultsBuilder() {
        return (PBSDKData$ActionResult$Builder) getActionResultsFieldBuilder().b(PBSDKData$ActionResult.getDefaultInstance());
    }

    public final PBSDKData$ActionResult$Builder addActionResultsBuilder(int index) {
        return (PBSDKData$ActionResult$Builder) getActionResultsFieldBuilder().c(index, PBSDKData$ActionResult.getDefaultInstance());
    }

    public final List getActionResultsBuilderList() {
        return getActionResultsFieldBuilder().h();
    }

    /**
     * Same view rules as getActionResultsList, keyed on bit 0x20.
     */
    public final List getNetResultsList() {
        if (this.netResultsFieldBuilder == null) {
            return Collections.unmodifiableList(this.netResults);
        }
        return this.netResultsFieldBuilder.g();
    }

    public final int getNetResultsCount() {
        if (this.netResultsFieldBuilder == null) {
            return this.netResults.size();
        }
        return this.netResultsFieldBuilder.c();
    }

    public final PBSDKData$NetResult getNetResults(int index) {
        if (this.netResultsFieldBuilder == null) {
            return (PBSDKData$NetResult) this.netResults.get(index);
        }
        return (PBSDKData$NetResult) this.netResultsFieldBuilder.a(index);
    }

    public final PBSDKTransfer$UploadData$Builder setNetResults(int index, PBSDKData$NetResult value) {
        if (this.netResultsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNetResultsIsMutable();
            this.netResults.set(index, value);
            k();
        } else {
            this.netResultsFieldBuilder.a(index, value);
        }
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder setNetResults(int index, PBSDKData$NetResult$Builder builder) {
        if (this.netResultsFieldBuilder == null) {
            ensureNetResultsIsMutable();
            this.netResults.set(index, builder.build());
            k();
        } else {
            this.netResultsFieldBuilder.a(index, builder.build());
        }
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder addNetResults(PBSDKData$NetResult value) {
        if (this.netResultsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNetResultsIsMutable();
            this.netResults.add(value);
            k();
        } else {
            this.netResultsFieldBuilder.a(value);
        }
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder addNetResults(int index, PBSDKData$NetResult value) {
        if (this.netResultsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNetResultsIsMutable();
            this.netResults.add(index, value);
            k();
        } else {
            this.netResultsFieldBuilder.b(index, value);
        }
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder addNetResults(PBSDKData$NetResult$Builder builder) {
        if (this.netResultsFieldBuilder == null) {
            ensureNetResultsIsMutable();
            this.netResults.add(builder.build());
            k();
        } else {
            this.netResultsFieldBuilder.a(builder.build());
        }
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder addNetResults(int index, PBSDKData$NetResult$Builder builder) {
        if (this.netResultsFieldBuilder == null) {
            ensureNetResultsIsMutable();
            this.netResults.add(index, builder.build());
            k();
        } else {
            this.netResultsFieldBuilder.b(index, builder.build());
        }
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder addAllNetResults(Iterable values) {
        if (this.netResultsFieldBuilder == null) {
            ensureNetResultsIsMutable();
            ah.a(values, this.netResults);
            k();
        } else {
            this.netResultsFieldBuilder.a(values);
        }
        return this;
    }

    /**
     * Goes back to the shared empty list and drops 0x20, as clearActionResults does for its list.
     */
    public final PBSDKTransfer$UploadData$Builder clearNetResults() {
        if (this.netResultsFieldBuilder == null) {
            this.netResults = Collections.emptyList();
            this.bitFlags = (0xFFFFFFDF & this.bitFlags);
            k();
        } else {
            this.netResultsFieldBuilder.e();
        }
        return this;
    }

    /**
     * Like removeActionResults, copies a shared list before removing from it.
     */
    public final PBSDKTransfer$UploadData$Builder removeNetResults(int index) {
        if (this.netResultsFieldBuilder == null) {
            ensureNetResultsIsMutable();
            this.netResults.remove(index);
            k();
        } else {
            this.netResultsFieldBuilder.d(index);
        }
        return this;
    }

    /**
     * Forces creation of the nested cx for netResults, which nulls the plain list.
     */
    public final PBSDKData$NetResult$Builder getNetResultsBuilder(int index) {
        return (PBSDKData$NetResult$Builder) getNetResultsFieldBuilder().b(index);
    }

    public final PBSDKData$NetResultOrBuilder getNetResultsOrBuilder(int index) {
        if (this.netResultsFieldBuilder == null) {
            return (PBSDKData$NetResultOrBuilder) this.netResults.get(index);
        }
        return (PBSDKData$NetResultOrBuilder) this.netResultsFieldBuilder.c(index);
    }

    public final List getNetResultsOrBuilderList() {
        if (this.netResultsFieldBuilder != null) {
            return this.netResultsFieldBuilder.i();
        }
        return Collections.unmodifiableList(this.netResults);
    }

    public final PBSDKData$NetResult$Builder addNetResultsBuilder() {
        return (PBSDKData$NetResult$Builder) getNetResultsFieldBuilder().b(PBSDKData$NetResult.getDefaultInstance());
    }

    public final PBSDKData$NetResult$Builder addNetResultsBuilder(int index) {
        return (PBSDKData$NetResult$Builder) getNetResultsFieldBuilder().c(index, PBSDKData$NetResult.getDefaultInstance());
    }

    public final List getNetResultsBuilderList() {
        return getNetResultsFieldBuilder().h();
    }

    public final boolean hasCrashInfos() {
        return (0x40 & this.bitFlags) == 64;
    }

    public final PBSDKData$CrashLog getCrashInfos() {
        if (this.crashInfosFieldBuilder == null) {
            return this.crashInfos;
        }
        return (PBSDKData$CrashLog) this.crashInfosFieldBuilder.c();
    }

    public final PBSDKTransfer$UploadData$Builder setCrashInfos(PBSDKData$CrashLog value) {
        if (this.crashInfosFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.crashInfos = value;
            k();
        } else {
            this.crashInfosFieldBuilder.a(value);
        }
        this.bitFlags = (0x40 | this.bitFlags);
        return this;
    }

    public final PBSDKTransfer$UploadData$Builder setCrashInfos(PBSDKData$CrashLog$Builder builder) {
        if (this.crashInfosFieldBuilder == null) {
            this.crashInfos = builder.build();
            k();
        } else {
            this.crashInfosFieldBuilder.a(builder.build());
        }
        this.bitFlags = (0x40 | this.bitFlags);
        return this;
    }

    /**
     * Same merge rule as mergeDevInfo, keyed on bit 0x40 and the CrashLog default instance.
     */
    public final PBSDKTransfer$UploadData$Builder mergeCrashInfos(PBSDKData$CrashLog value) {
        if (this.crashInfosFieldBuilder == null) {
            if (((this.bitFlags & 0x40) == 64) && (this.crashInfos != PBSDKData$CrashLog.getDefaultInstance())) {
                this.crashInfos = PBSDKData$CrashLog.newBuilder(this.crashInfos).mergeFrom(value).buildPartial();
            } else {
                this.crashInfos = value;
            }
            k();
        } else {
            this.crashInfosFieldBuilder.b(value);
        }
        this.bitFlags = (0x40 | this.bitFlags);
        return this;
    }

    /**
     * Drops bit 0x40; an existing nested builder is kept and reset through g().
     */
    public final PBSDKTransfer$UploadData$Builder clearCrashInfos() {
        if (this.crashInfosFieldBuilder == null) {
            this.crashInfos = PBSDKData$CrashLog.getDefaultInstance();
            k();
        } else {
            this.crashInfosFieldBuilder.g();
        }
        this.bitFlags = (0xFFFFFFBF & this.bitFlags);
        return this;
    }

    /**
     * Sets bit 0x40 before handing out the nested builder, so the crash log counts as present even
     * if the caller never edits it.
     */
    public final PBSDKData$CrashLog$Builder getCrashInfosBuilder() {
        this.bitFlags = (0x40 | this.bitFlags);
        k();
        return (PBSDKData$CrashLog$Builder) getCrashInfosFieldBuilder().e();
    }

    /**
     * Returns the stored message when no nested builder exists, without creating one.
     */
    public final PBSDKData$CrashLogOrBuilder getCrashInfosOrBuilder() {
        if (this.crashInfosFieldBuilder != null) {
            return (PBSDKData$CrashLogOrBuilder) this.crashInfosFieldBuilder.f();
        }
        return this.crashInfos;
    }
}
