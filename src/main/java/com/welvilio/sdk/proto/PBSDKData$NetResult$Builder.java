/*
 * Builds immutable PBSDKData$NetResult messages from twenty-three fields: a request URL, socket
 * and address values, timing values, header strings, data sizes, error codes, a nested
 * DeviceStateInfo message and activity data. Values arrive through per-field setters, through
 * mergeFrom from another NetResult, or through mergeFrom_14, which reads tagged values from a
 * stream. Each of these paths sets the matching bit in presenceBits, and the hasX methods read
 * only those bits. buildPartial copies every value and the bits into a new message, and build adds
 * that message's own initialization check. The nested devState is held either in a plain field or,
 * once getDevStateFieldBuilder has run, inside a db wrapper, so every devState method first checks
 * which holder is active.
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

/**
 * Bit n of presenceBits belongs to the field whose stream field number is n+1. For example,
 * requestUrl (field 1) uses 0x1 and activityName (field 23) uses 0x400000. buildPartial copies
 * these bit positions unchanged into the message's bitField.
 */
public final class PBSDKData$NetResult$Builder extends ah
        implements PBSDKData$NetResultOrBuilder {
    // One bit per field, set when the field has been assigned
    private int presenceBits;
    private int socketId;
    private long localIp;
    private int localport;
    private long targetIp;
    private int targetPort;
    private long startTimeUs;
    private int dnsTimeUs;
    private int connectTimeUs;
    private int ssltimeUs;
    private int requestTimeUs;
    private int responseTimeUs;
    private int downloadTimeUs;
    private long endTimeUs;
    private int requestDataSize;
    private int responseDataSize;
    private int errorId;
    /**
     * Null until getDevStateFieldBuilder creates it. From then on it holds the nested value and
     * devState stays null, so no code may read devState directly once this is set.
     */
    private db devStateFieldBuilder;
    private int subErrorId;
    private int activityId;
    /**
     * Declared as Object because parsing stores whatever input.k() returns; the getter later
     * converts that value to a String and caches it. requestHeader, responseHeader and
     * activityName work the same way.
     */
    private Object requestUrl = "";
    private Object requestHeader = "";
    private Object responseHeader = "";
    /**
     * Starts as the shared default instance rather than null, so getDevState returns a usable
     * value before anything is set.
     */
    private PBSDKData$DeviceStateInfo devState = PBSDKData$DeviceStateInfo.getDefaultInstance();
    private Object activityName = "";

    PBSDKData$NetResult$Builder() {
        maybeForceBuilderInitialization();
    }

    private PBSDKData$NetResult$Builder(aj parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    /**
     * A private constructor cannot be called from outside this class, so this package-visible
     * overload delegates to it. The byte argument is never read.
     */
    PBSDKData$NetResult$Builder(aj parent, byte unused) {
        this(parent);
    }

    /**
     * Builds like build() does, but an uninitialized result is reported by throwing the value of
     * a(result).a(), which is declared as the checked type ay.
     */
    static PBSDKData$NetResult access$1000(PBSDKData$NetResult$Builder builder) throws ay {
        PBSDKData$NetResult result = builder.buildPartial();
        if (!result.isInitialized()) {
            throw a(result).a();
        }
        return result;
    }

    /**
     * Gives other classes a fresh, empty builder through the package-private no-argument
     * constructor.
     */
    static PBSDKData$NetResult$Builder access$1100() {
        return new PBSDKData$NetResult$Builder();
    }

    /**
     * When PBSDKData$NetResult.access$1400() returns true, the devState field builder is created
     * at once instead of on first use. Both constructors call this last, and field initializers
     * run before constructor bodies, so devState already holds the default instance when it gets
     * wrapped.
     */
    private void maybeForceBuilderInitialization() {
        if (PBSDKData$NetResult.access$1400()) {
            getDevStateFieldBuilder();
        }
    }

    public static final bj getDescriptor() {
        return PBSDKData.netResultDescriptor;
    }

    @Override
    protected final ao a() {
        return PBSDKData.netResultFieldAccessorTable;
    }

    /**
     * Resets every value to zero or an empty string and clears every presence bit, so each hasX
     * returns false afterwards. Each mask is the complement of one field's bit; for example,
     * 0xFFFFFFFB clears only 0x4, the bit for localIp.
     */
    @Override
    public final PBSDKData$NetResult$Builder clear_2() {
        super.clear_2();
        this.requestUrl = "";
        this.presenceBits &= 0xFFFFFFFE;
        this.socketId = 0;
        this.presenceBits &= 0xFFFFFFFD;
        this.localIp = 0L;
        this.presenceBits &= 0xFFFFFFFB;
        this.localport = 0;
        this.presenceBits &= 0xFFFFFFF7;
        this.targetIp = 0L;
        this.presenceBits &= 0xFFFFFFEF;
        this.targetPort = 0;
        this.presenceBits &= 0xFFFFFFDF;
        this.startTimeUs = 0L;
        this.presenceBits &= 0xFFFFFFBF;
        this.dnsTimeUs = 0;
        this.presenceBits &= 0xFFFFFF7F;
        this.connectTimeUs = 0;
        this.presenceBits &= 0xFFFFFEFF;
        this.ssltimeUs = 0;
        this.presenceBits &= 0xFFFFFDFF;
        this.requestTimeUs = 0;
        this.presenceBits &= 0xFFFFFBFF;
        this.responseTimeUs = 0;
        this.presenceBits &= 0xFFFFF7FF;
        this.downloadTimeUs = 0;
        this.presenceBits &= 0xFFFFEFFF;
        this.endTimeUs = 0L;
        this.presenceBits &= 0xFFFFDFFF;
        this.requestHeader = "";
        this.presenceBits &= 0xFFFFBFFF;
        this.requestDataSize = 0;
        this.presenceBits &= 0xFFFF7FFF;
        this.responseHeader = "";
        this.presenceBits &= 0xFFFEFFFF;
        this.responseDataSize = 0;
        this.presenceBits &= 0xFFFDFFFF;
        this.errorId = 0;
        this.presenceBits &= 0xFFFBFFFF;
        // devState is reset through whichever holder is active. While the field builder exists,
        // devState is null, so only the field builder's g() can reset the nested value.
        if (this.devStateFieldBuilder == null) {
            this.devState = PBSDKData$DeviceStateInfo.getDefaultInstance();
        } else {
            this.devStateFieldBuilder.g();
        }
        this.presenceBits &= 0xFFF7FFFF;
        this.subErrorId = 0;
        this.presenceBits &= 0xFFEFFFFF;
        this.activityId = 0;
        this.presenceBits &= 0xFFDFFFFF;
        this.activityName = "";
        this.presenceBits &= 0xFFBFFFFF;
        return this;
    }

    /**
     * These overloads return the same clear_2 result, typed for the interfaces of the superclass
     * hierarchy.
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

    @Override
    public final bj getDescriptorForType() {
        return PBSDKData$NetResult.getDescriptor();
    }

    @Override
    public final PBSDKData$NetResult getDefaultInstanceForType() {
        return PBSDKData$NetResult.getDefaultInstance();
    }

    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    /**
     * The builder always reports itself as initialized. The real check runs on the built message,
     * in build and in access$1000.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * If the built message's own isInitialized check fails, the value returned by a(result) is
     * thrown. Otherwise the buildPartial result is returned unchanged.
     */
    @Override
    public final PBSDKData$NetResult build() {
        PBSDKData$NetResult result = buildPartial();
        if (!result.isInitialized()) {
            throw a(result);
        }
        return result;
    }

    @Override
    public final cs build_2() {
        return build();
    }

    /**
     * Copies every value whether or not its bit is set, so unset fields carry whatever the builder
     * holds, normally their defaults. Only the copied bits decide hasX on the result. Bits keep
     * their positions: presenceBits 0x5 (requestUrl and localIp) becomes bitField 0x5.
     */
    @Override
    public final PBSDKData$NetResult buildPartial() {
        PBSDKData$NetResult result = new PBSDKData$NetResult(this, (byte) 0);
        int i = 0;
        int j = this.presenceBits;
        if ((j & 0x1) == 1) {
            i |= 1;
        }
        // The string fields are copied as the object they currently hold, either a String or a
        // value that has not been converted yet, with no conversion here.
        result.requestUrl = this.requestUrl;
        if ((j & 0x2) == 2) {
            i |= 2;
        }
        result.socketId = this.socketId;
        if ((j & 0x4) == 4) {
            i |= 4;
        }
        result.localIp = this.localIp;
        if ((j & 0x8) == 8) {
            i |= 8;
        }
        result.localport = this.localport;
        if ((j & 0x10) == 16) {
            i |= 16;
        }
        result.targetIp = this.targetIp;
        if ((j & 0x20) == 32) {
            i |= 32;
        }
        result.targetPort = this.targetPort;
        if ((j & 0x40) == 64) {
            i |= 64;
        }
        result.startTimeUs = this.startTimeUs;
        if ((j & 0x80) == 128) {
            i |= 128;
        }
        result.dnsTimeUs = this.dnsTimeUs;
        if ((j & 0x100) == 256) {
            i |= 256;
        }
        result.connectTimeUs = this.connectTimeUs;
        if ((j & 0x200) == 512) {
            i |= 512;
        }
        result.ssltimeUs = this.ssltimeUs;
        if ((j & 0x400) == 1024) {
            i |= 1024;
        }
        result.requestTimeUs = this.requestTimeUs;
        if ((j & 0x800) == 2048) {
            i |= 2048;
        }
        result.responseTimeUs = this.responseTimeUs;
        if ((j & 0x1000) == 4096) {
            i |= 4096;
        }
        result.downloadTimeUs = this.downloadTimeUs;
        if ((j & 0x2000) == 8192) {
            i |= 8192;
        }
        result.endTimeUs = this.endTimeUs;
        if ((j & 0x4000) == 16384) {
            i |= 16384;
        }
        result.requestHeader = this.requestHeader;
        if ((j & 0x8000) == 32768) {
            i |= 32768;
        }
        result.requestDataSize = this.requestDataSize;
        if ((j & 0x10000) == 65536) {
            i |= 65536;
        }
        result.responseHeader = this.responseHeader;
        if ((j & 0x20000) == 131072) {
            i |= 131072;
        }
        result.responseDataSize = this.responseDataSize;
        if ((j & 0x40000) == 262144) {
            i |= 262144;
        }
        result.errorId = this.errorId;
        if ((j & 0x80000) == 524288) {
            i |= 524288;
        }
        // With a field builder active, the nested message comes from its d(), since devState
        // itself is null in that state.
        if (this.devStateFieldBuilder == null) {
            result.devState = this.devState;
        } else {
            result.devState = ((PBSDKData$DeviceStateInfo) this.devStateFieldBuilder.d());
        }
        if ((j & 1048576) == 1048576) {
            i |= 1048576;
        }
        result.subErrorId = this.subErrorId;
        if ((j & 2097152) == 2097152) {
            i |= 2097152;
        }
        result.activityId = this.activityId;
        if ((j & 0x400000) == 4194304) {
            i |= 4194304;
        }
        result.activityName = this.activityName;
        result.bitField = i;
        g();
        return result;
    }

    public final cs buildPartial_2() {
        return buildPartial();
    }

    /**
     * Copies through buildPartial and then mergeFrom into a fresh builder. The clone therefore
     * receives only fields whose bits are set, and it gets its own devState holder instead of
     * sharing this builder's field builder.
     */
    @Override
    public final PBSDKData$NetResult$Builder clone_6() {
        return new PBSDKData$NetResult$Builder().mergeFrom(buildPartial());
    }

    /**
     * Each of these overloads returns the clone_6 result, typed for a different interface.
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
    public final PBSDKData$NetResult$Builder mergeFrom(cq other) {
        if (other instanceof PBSDKData$NetResult) {
            return mergeFrom((PBSDKData$NetResult) other);
        }
        super.mergeFrom_15(other);
        return this;
    }

    /**
     * Copies each field that other reports as present, overwriting this builder's value; fields
     * absent from other leave this builder untouched. If other is the shared default instance, all
     * work is skipped, including the unknown-field merge. devState is the only field merged field
     * by field, through mergeDevState, instead of replaced.
     */
    public final PBSDKData$NetResult$Builder mergeFrom(PBSDKData$NetResult other) {
        if (other == PBSDKData$NetResult.getDefaultInstance()) {
            return this;
        }
        if (other.hasRequestUrl()) {
            setRequestUrl(other.getRequestUrl());
        }
        if (other.hasSocketId()) {
            setSocketId(other.getSocketId());
        }
        if (other.hasLocalIp()) {
            setLocalIp(other.getLocalIp());
        }
        if (other.hasLocalport()) {
            setLocalport(other.getLocalport());
        }
        if (other.hasTargetIp()) {
            setTargetIp(other.getTargetIp());
        }
        if (other.hasTargetPort()) {
            setTargetPort(other.getTargetPort());
        }
        if (other.hasStartTimeUs()) {
            setStartTimeUs(other.getStartTimeUs());
        }
        if (other.hasDnsTimeUs()) {
            setDnsTimeUs(other.getDnsTimeUs());
        }
        if (other.hasConnectTimeUs()) {
            setConnectTimeUs(other.getConnectTimeUs());
        }
        if (other.hasSsltimeUs()) {
            setSsltimeUs(other.getSsltimeUs());
        }
        if (other.hasRequestTimeUs()) {
            setRequestTimeUs(other.getRequestTimeUs());
        }
        if (other.hasResponseTimeUs()) {
            setResponseTimeUs(other.getResponseTimeUs());
        }
        if (other.hasDownloadTimeUs()) {
            setDownloadTimeUs(other.getDownloadTimeUs());
        }
        if (other.hasEndTimeUs()) {
            setEndTimeUs(other.getEndTimeUs());
        }
        if (other.hasRequestHeader()) {
            setRequestHeader(other.getRequestHeader());
        }
        if (other.hasRequestDataSize()) {
            setRequestDataSize(other.getRequestDataSize());
        }
        if (other.hasResponseHeader()) {
            setResponseHeader(other.getResponseHeader());
        }
        if (other.hasResponseDataSize()) {
            setResponseDataSize(other.getResponseDataSize());
        }
        if (other.hasErrorId()) {
            setErrorId(other.getErrorId());
        }
        if (other.hasDevState()) {
            mergeDevState(other.getDevState());
        }
        if (other.hasSubErrorId()) {
            setSubErrorId(other.getSubErrorId());
        }
        if (other.hasActivityId()) {
            setActivityId(other.getActivityId());
        }
        if (other.hasActivityName()) {
            setActivityName(other.getActivityName());
        }
        // Unknown fields from other are merged after all known fields have been applied.
        mergeUnknownFields_2(other.getUnknownFields());
        return this;
    }

    /**
     * Reads tags until it meets tag 0 or a(...) returns false for an unlisted tag. Each known
     * field is assigned directly and its bit is set; a repeated tag for a scalar field overwrites
     * the earlier value. unknownFieldsBuilder starts from the builder's existing unknown fields,
     * so those are kept when the result is stored on exit.
     */
    @Override
    public final PBSDKData$NetResult$Builder mergeFrom_14(dw input, ac extensionRegistry) {
        cd unknownFieldsBuilder = cc.a(getUnknownFields());
        while (true) {
            // Each tag is (field number << 3) | wire type; 0 marks end of input
            int tag = input.a();
            switch (tag) {
                case 0:
                    setUnknownFields(unknownFieldsBuilder.a());
                    k();
                    return this;
                // Tag 10 is 1<<3 | 2: field 1 with wire type 2, which is length-delimited. Tags
                // with wire type 0, which are varints, look like 16 = 2<<3 | 0 for socketId.
                case 10:
                    this.presenceBits |= 0x1;
                    this.requestUrl = input.k();
                    break;
                case 16:
                    this.presenceBits |= 0x2;
                    this.socketId = input.l();
                    break;
                case 24:
                    this.presenceBits |= 0x4;
                    this.localIp = input.d();
                    break;
                case 32:
                    this.presenceBits |= 0x8;
                    this.localport = input.l();
                    break;
                case 40:
                    this.presenceBits |= 0x10;
                    this.targetIp = input.d();
                    break;
                case 48:
                    this.presenceBits |= 0x20;
                    this.targetPort = input.l();
                    break;
                case 56:
                    this.presenceBits |= 0x40;
                    this.startTimeUs = input.d();
                    break;
                case 64:
                    this.presenceBits |= 0x80;
                    this.dnsTimeUs = input.l();
                    break;
                case 72:
                    this.presenceBits |= 0x100;
                    this.connectTimeUs = input.l();
                    break;
                case 80:
                    this.presenceBits |= 0x200;
                    this.ssltimeUs = input.l();
                    break;
                case 88:
                    this.presenceBits |= 0x400;
                    this.requestTimeUs = input.l();
                    break;
                case 96:
                    this.presenceBits |= 0x800;
                    this.responseTimeUs = input.l();
                    break;
                case 104:
                    this.presenceBits |= 0x1000;
                    this.downloadTimeUs = input.l();
                    break;
                case 112:
                    this.presenceBits |= 0x2000;
                    this.endTimeUs = input.d();
                    break;
                // Tag 122 is 15<<3 | 2, so requestHeader is field 15, and its bit 0x4000 is bit
                // 14, keeping the field-number-minus-one layout.
                case 122:
                    this.presenceBits |= 0x4000;
                    this.requestHeader = input.k();
                    break;
                // Tag 128 is 16<<3 | 0, a varint for field 16, so requestDataSize gets bit 15,
                // which is 0x8000.
                case 128:
                    this.presenceBits |= 0x8000;
                    this.requestDataSize = input.l();
                    break;
                case 138:
                    this.presenceBits |= 0x10000;
                    this.responseHeader = input.k();
                    break;
                case 144:
                    this.presenceBits |= 0x20000;
                    this.responseDataSize = input.l();
                    break;
                case 152:
                    this.presenceBits |= 262144;
                    this.errorId = input.l();
                    break;
                // Tag 162 is 20<<3 | 2. The nested message is read into a new DeviceStateInfo
                // builder that is first seeded with the current devState if one is present. A
                // second occurrence in the stream is therefore merged into the first instead of
                // replacing it. setDevState then stores the result and sets bit 0x80000, which is
                // why this case sets no bit itself.
                case 162:
                    PBSDKData$DeviceStateInfo$Builder devStateBuilder = PBSDKData$DeviceStateInfo.newBuilder();
                    if (hasDevState()) {
                        devStateBuilder.mergeFrom(getDevState());
                    }
                    input.a(devStateBuilder, extensionRegistry);
                    setDevState(devStateBuilder.buildPartial());
                    break;
                case 168:
                    this.presenceBits |= 0x100000;
                    this.subErrorId = input.l();
                    break;
                // Tag 176 is 22<<3 | 0. activityId is read with input.f(), whereas the other int
                // fields in this switch use input.l().
                case 176:
                    this.presenceBits |= 0x200000;
                    this.activityId = input.f();
                    break;
                // Tag 186 is 23<<3 | 2, the last known field, which sets the highest bit used,
                // 0x400000.
                case 186:
                    this.presenceBits |= 0x400000;
                    this.activityName = input.k();
                    break;
                // Any tag not listed is passed to a(...) together with unknownFieldsBuilder. When
                // that returns false, reading stops early and exits the same way as tag 0, storing
                // the collected unknown fields.
                default:
                    if (a(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        break;
                    }
                    setUnknownFields(unknownFieldsBuilder.a());
                    k();
                    return this;
            }
        }
    }

    /**
     * These overloads all delegate to mergeFrom_14, or in one case to mergeFrom, typed for
     * different interfaces.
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

    @Override
    public final boolean hasRequestUrl() {
        // Presence comes only from the bit, never from the value, so after setRequestUrl("") this
        // returns true.
        return (this.presenceBits & 0x1) == 1;
    }

    /**
     * After parsing, the first call converts the stored object with b() and writes the String
     * back, so later calls return the cached String without converting again. A value set through
     * setRequestUrl is already a String and is returned as is.
     */
    @Override
    public final String getRequestUrl() {
        Object localObject = this.requestUrl;
        if (!(localObject instanceof String)) {
            String str = ((du) localObject).b();
            this.requestUrl = str;
            return str;
        }
        return (String) localObject;
    }

    /**
     * null is rejected before any state changes, so a failed call leaves the old value and the
     * presence bit in place.
     */
    public final PBSDKData$NetResult$Builder setRequestUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 0x1;
        this.requestUrl = value;
        k();
        return this;
    }

    /**
     * Restores the default instance's requestUrl instead of a literal, so the cleared value always
     * matches what an unset message reports.
     */
    public final PBSDKData$NetResult$Builder clearRequestUrl() {
        this.presenceBits &= 0xFFFFFFFE;
        this.requestUrl = PBSDKData$NetResult.getDefaultInstance().getRequestUrl();
        k();
        return this;
    }

    @Override
    public final boolean hasSocketId() {
        return (this.presenceBits & 0x2) == 2;
    }

    @Override
    public final int getSocketId() {
        return this.socketId;
    }

    /**
     * The integer setters accept any value. Setting 0 still marks the field as present, so
     * hasSocketId becomes true even though the value equals the default.
     */
    public final PBSDKData$NetResult$Builder setSocketId(int value) {
        this.presenceBits |= 0x2;
        this.socketId = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearSocketId() {
        this.presenceBits &= 0xFFFFFFFD;
        this.socketId = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasLocalIp() {
        return (this.presenceBits & 0x4) == 4;
    }

    @Override
    public final long getLocalIp() {
        return this.localIp;
    }

    /**
     * localIp is stored as a long, so the full 64-bit value passed in is kept without narrowing.
     */
    public final PBSDKData$NetResult$Builder setLocalIp(long value) {
        this.presenceBits |= 0x4;
        this.localIp = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearLocalIp() {
        this.presenceBits &= 0xFFFFFFFB;
        this.localIp = 0L;
        k();
        return this;
    }

    @Override
    public final boolean hasLocalport() {
        return (this.presenceBits & 0x8) == 8;
    }

    @Override
    public final int getLocalport() {
        return this.localport;
    }

    public final PBSDKData$NetResult$Builder setLocalport(int value) {
        this.presenceBits |= 0x8;
        this.localport = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearLocalport() {
        this.presenceBits &= 0xFFFFFFF7;
        this.localport = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasTargetIp() {
        return (this.presenceBits & 0x10) == 16;
    }

    @Override
    public final long getTargetIp() {
        return this.targetIp;
    }

    public final PBSDKData$NetResult$Builder setTargetIp(long value) {
        this.presenceBits |= 0x10;
        this.targetIp = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearTargetIp() {
        this.presenceBits &= 0xFFFFFFEF;
        this.targetIp = 0L;
        k();
        return this;
    }

    @Override
    public final boolean hasTargetPort() {
        return (this.presenceBits & 0x20) == 32;
    }

    @Override
    public final int getTargetPort() {
        return this.targetPort;
    }

    public final PBSDKData$NetResult$Builder setTargetPort(int value) {
        this.presenceBits |= 0x20;
        this.targetPort = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearTargetPort() {
        this.presenceBits &= 0xFFFFFFDF;
        this.targetPort = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasStartTimeUs() {
        return (this.presenceBits & 0x40) == 64;
    }

    @Override
    public final long getStartTimeUs() {
        return this.startTimeUs;
    }

    /**
     * startTimeUs and endTimeUs are longs while the other timing fields are ints, so a value above
     * Integer.MAX_VALUE fits only in these two.
     */
    public final PBSDKData$NetResult$Builder setStartTimeUs(long value) {
        this.presenceBits |= 0x40;
        this.startTimeUs = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearStartTimeUs() {
        this.presenceBits &= 0xFFFFFFBF;
        this.startTimeUs = 0L;
        k();
        return this;
    }

    @Override
    public final boolean hasDnsTimeUs() {
        return (this.presenceBits & 0x80) == 128;
    }

    @Override
    public final int getDnsTimeUs() {
        return this.dnsTimeUs;
    }

    public final PBSDKData$NetResult$Builder setDnsTimeUs(int value) {
        this.presenceBits |= 0x80;
        this.dnsTimeUs = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearDnsTimeUs() {
        this.presenceBits &= 0xFFFFFF7F;
        this.dnsTimeUs = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasConnectTimeUs() {
        return (this.presenceBits & 0x100) == 256;
    }

    @Override
    public final int getConnectTimeUs() {
        return this.connectTimeUs;
    }

    public final PBSDKData$NetResult$Builder setConnectTimeUs(int value) {
        this.presenceBits |= 256;
        this.connectTimeUs = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearConnectTimeUs() {
        this.presenceBits &= 0xFFFFFEFF;
        this.connectTimeUs = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasSsltimeUs() {
        return (this.presenceBits & 0x200) == 512;
    }

    @Override
    public final int getSsltimeUs() {
        return this.ssltimeUs;
    }

    public final PBSDKData$NetResult$Builder setSsltimeUs(int value) {
        this.presenceBits |= 512;
        this.ssltimeUs = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearSsltimeUs() {
        this.presenceBits &= 0xFFFFFDFF;
        this.ssltimeUs = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasRequestTimeUs() {
        return (this.presenceBits & 0x400) == 1024;
    }

    @Override
    public final int getRequestTimeUs() {
        return this.requestTimeUs;
    }

    public final PBSDKData$NetResult$Builder setRequestTimeUs(int value) {
        this.presenceBits |= 1024;
        this.requestTimeUs = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearRequestTimeUs() {
        this.presenceBits &= 0xFFFFFBFF;
        this.requestTimeUs = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasResponseTimeUs() {
        return (this.presenceBits & 0x800) == 2048;
    }

    @Override
    public final int getResponseTimeUs() {
        return this.responseTimeUs;
    }

    public final PBSDKData$NetResult$Builder setResponseTimeUs(int value) {
        this.presenceBits |= 2048;
        this.responseTimeUs = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearResponseTimeUs() {
        this.presenceBits &= 0xFFFFF7FF;
        this.responseTimeUs = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasDownloadTimeUs() {
        return (this.presenceBits & 0x1000) == 4096;
    }

    @Override
    public final int getDownloadTimeUs() {
        return this.downloadTimeUs;
    }

    public final PBSDKData$NetResult$Builder setDownloadTimeUs(int value) {
        this.presenceBits |= 4096;
        this.downloadTimeUs = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearDownloadTimeUs() {
        this.presenceBits &= 0xFFFFEFFF;
        this.downloadTimeUs = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasEndTimeUs() {
        return (this.presenceBits & 0x2000) == 8192;
    }

    @Override
    public final long getEndTimeUs() {
        return this.endTimeUs;
    }

    public final PBSDKData$NetResult$Builder setEndTimeUs(long value) {
        this.presenceBits |= 8192;
        this.endTimeUs = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearEndTimeUs() {
        this.presenceBits &= 0xFFFFDFFF;
        this.endTimeUs = 0L;
        k();
        return this;
    }

    @Override
    public final boolean hasRequestHeader() {
        return (this.presenceBits & 0x4000) == 16384;
    }

    @Override
    public final String getRequestHeader() {
        Object localObject = this.requestHeader;
        if (!(localObject instanceof String)) {
            String str = ((du) localObject).b();
            this.requestHeader = str;
            return str;
        }
        return (String) localObject;
    }

    /**
     * Same null rule as setRequestUrl: the NullPointerException is thrown before bit 0x4000 is
     * set.
     */
    public final PBSDKData$NetResult$Builder setRequestHeader(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 16384;
        this.requestHeader = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearRequestHeader() {
        this.presenceBits &= 0xFFFFBFFF;
        this.requestHeader = PBSDKData$NetResult.getDefaultInstance().getRequestHeader();
        k();
        return this;
    }

    @Override
    public final boolean hasRequestDataSize() {
        return (this.presenceBits & 0x8000) == 32768;
    }

    @Override
    public final int getRequestDataSize() {
        return this.requestDataSize;
    }

    public final PBSDKData$NetResult$Builder setRequestDataSize(int value) {
        this.presenceBits |= 32768;
        this.requestDataSize = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearRequestDataSize() {
        this.presenceBits &= 0xFFFF7FFF;
        this.requestDataSize = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasResponseHeader() {
        return (this.presenceBits & 0x10000) == 65536;
    }

    @Override
    public final String getResponseHeader() {
        Object localObject = this.responseHeader;
        if (!(localObject instanceof String)) {
            String str = ((du) localObject).b();
            this.responseHeader = str;
            return str;
        }
        return (String) localObject;
    }

    public final PBSDKData$NetResult$Builder setResponseHeader(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 65536;
        this.responseHeader = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearResponseHeader() {
        this.presenceBits &= 0xFFFEFFFF;
        this.responseHeader = PBSDKData$NetResult.getDefaultInstance().getResponseHeader();
        k();
        return this;
    }

    @Override
    public final boolean hasResponseDataSize() {
        return (this.presenceBits & 131072) == 131072;
    }

    @Override
    public final int getResponseDataSize() {
        return this.responseDataSize;
    }

    public final PBSDKData$NetResult$Builder setResponseDataSize(int value) {
        this.presenceBits |= 131072;
        this.responseDataSize = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearResponseDataSize() {
        this.presenceBits &= 0xFFFDFFFF;
        this.responseDataSize = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasErrorId() {
        // Bit 0x40000 is bit 18, so errorId is field 19, matching tag 152 = 19<<3 | 0 in
        // mergeFrom_14.
        return (this.presenceBits & 0x40000) == 262144;
    }

    @Override
    public final int getErrorId() {
        return this.errorId;
    }

    public final PBSDKData$NetResult$Builder setErrorId(int value) {
        this.presenceBits |= 0x40000;
        this.errorId = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearErrorId() {
        this.presenceBits &= 0xFFFBFFFF;
        this.errorId = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasDevState() {
        return (this.presenceBits & 0x80000) == 524288;
    }

    /**
     * While the field builder exists, the value comes from its c(), because devState itself is
     * null then.
     */
    @Override
    public final PBSDKData$DeviceStateInfo getDevState() {
        if (this.devStateFieldBuilder == null) {
            return this.devState;
        }
        return (PBSDKData$DeviceStateInfo) this.devStateFieldBuilder.c();
    }

    /**
     * Without a field builder, null is rejected here; with one, the value is passed to its a(...)
     * with no check in this code. Bit 0x80000 is set only after the store completes, so a
     * NullPointerException leaves the bit unchanged.
     */
    public final PBSDKData$NetResult$Builder setDevState(PBSDKData$DeviceStateInfo value) {
        if (this.devStateFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.devState = value;
            k();
        } else {
            this.devStateFieldBuilder.a(value);
        }
        this.presenceBits |= 0x80000;
        return this;
    }

    /**
     * Calls build() on the given builder, so anything that build rejects surfaces here before any
     * state of this builder changes.
     */
    public final PBSDKData$NetResult$Builder setDevState(PBSDKData$DeviceStateInfo$Builder builderForValue) {
        if (this.devStateFieldBuilder == null) {
            this.devState = builderForValue.build();
            k();
        } else {
            this.devStateFieldBuilder.a(builderForValue.build());
        }
        this.presenceBits |= 0x80000;
        return this;
    }

    /**
     * Without a field builder, the merge path is taken only when devState is marked present and is
     * not the default instance. In that case value is merged into a copy of devState through a new
     * DeviceStateInfo builder and buildPartial. Otherwise value replaces devState, so a fresh
     * builder simply stores it. With a field builder, the merge goes to its b(...). The presence
     * bit is set in every case.
     */
    public final PBSDKData$NetResult$Builder mergeDevState(PBSDKData$DeviceStateInfo value) {
        if (this.devStateFieldBuilder == null) {
            if (((this.presenceBits & 0x80000) == 524288) && (this.devState != PBSDKData$DeviceStateInfo.getDefaultInstance())) {
                this.devState = PBSDKData$DeviceStateInfo.newBuilder(this.devState).mergeFrom(value).buildPartial();
            } else {
                this.devState = value;
            }
            k();
        } else {
            this.devStateFieldBuilder.b(value);
        }
        this.presenceBits |= 0x80000;
        return this;
    }

    /**
     * Resets the nested value through whichever holder is active and clears bit 0x80000. A field
     * builder that already exists is kept, not discarded.
     */
    public final PBSDKData$NetResult$Builder clearDevState() {
        if (this.devStateFieldBuilder == null) {
            this.devState = PBSDKData$DeviceStateInfo.getDefaultInstance();
            k();
        } else {
            this.devStateFieldBuilder.g();
        }
        this.presenceBits &= 0xFFF7FFFF;
        return this;
    }

    /**
     * Creates the field builder if needed and marks devState present before returning the nested
     * builder. Even an untouched nested builder therefore makes hasDevState true, and its value is
     * included in the next build.
     */
    public final PBSDKData$DeviceStateInfo$Builder getDevStateBuilder() {
        this.presenceBits |= 0x80000;
        k();
        return (PBSDKData$DeviceStateInfo$Builder) getDevStateFieldBuilder().e();
    }

    /**
     * Returns the current value without creating the field builder, unlike getDevStateBuilder.
     */
    @Override
    public final PBSDKData$DeviceStateInfoOrBuilder getDevStateOrBuilder() {
        if (this.devStateFieldBuilder != null) {
            return (PBSDKData$DeviceStateInfoOrBuilder) this.devStateFieldBuilder.f();
        }
        return this.devState;
    }

    // Lazily switches devState over to a nested field builder
    private db getDevStateFieldBuilder() {
        if (this.devStateFieldBuilder == null) {
            // The current devState is handed to the new db together with j() and i(). Setting
            // devState to null afterwards leaves the field builder as the only holder, and nothing
            // in this class ever sets devStateFieldBuilder back to null.
            this.devStateFieldBuilder = new db(this.devState, j(), i());
            this.devState = null;
        }
        return this.devStateFieldBuilder;
    }

    @Override
    public final boolean hasSubErrorId() {
        // Bit 0x100000 is bit 20, so subErrorId is field 21, matching tag 168 = 21<<3 | 0.
        return (this.presenceBits & 0x100000) == 1048576;
    }

    @Override
    public final int getSubErrorId() {
        return this.subErrorId;
    }

    public final PBSDKData$NetResult$Builder setSubErrorId(int value) {
        this.presenceBits |= 1048576;
        this.subErrorId = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearSubErrorId() {
        this.presenceBits &= 0xFFEFFFFF;
        this.subErrorId = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasActivityId() {
        return (this.presenceBits & 0x200000) == 2097152;
    }

    @Override
    public final int getActivityId() {
        return this.activityId;
    }

    /**
     * Any int is accepted, including 0, which still sets bit 0x200000.
     */
    public final PBSDKData$NetResult$Builder setActivityId(int value) {
        this.presenceBits |= 2097152;
        this.activityId = value;
        k();
        return this;
    }

    public final PBSDKData$NetResult$Builder clearActivityId() {
        this.presenceBits &= 0xFFDFFFFF;
        this.activityId = 0;
        k();
        return this;
    }

    @Override
    public final boolean hasActivityName() {
        return (this.presenceBits & 0x400000) == 4194304;
    }

    @Override
    public final String getActivityName() {
        // Works like getRequestUrl: a value parsed from the stream is converted once with b(), and
        // the String is cached back into activityName.
        Object localObject = this.activityName;
        if (!(localObject instanceof String)) {
            String str = ((du) localObject).b();
            this.activityName = str;
            return str;
        }
        return (String) localObject;
    }

    public final PBSDKData$NetResult$Builder setActivityName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 4194304;
        this.activityName = value;
        k();
        return this;
    }

    /**
     * Restores the default instance's activityName and clears bit 0x400000, the highest bit this
     * builder uses.
     */
    public final PBSDKData$NetResult$Builder clearActivityName() {
        this.presenceBits &= 0xFFBFFFFF;
        this.activityName = PBSDKData$NetResult.getDefaultInstance().getActivityName();
        k();
        return this;
    }
}
