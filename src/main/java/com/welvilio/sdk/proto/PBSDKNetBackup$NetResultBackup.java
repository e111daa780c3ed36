/*
 * An immutable protobuf-style message that holds a repeated list of NetRecord entries, written as
 * field 1. Every static parse method creates a builder with newBuilder, merges the input into it
 * and passes it to buildParsed. toBuilder and newBuilder(backup) go the other way, merging an
 * existing message into a fresh builder. The serialized size and the initialization result are
 * cached per instance, with -1 meaning not yet computed, so a cached size would go stale if
 * records changed after the first getSerializedSize call.
 */
package com.welvilio.sdk.proto;

import i.ac;
import i.ag;
import i.aj;
import i.ao;
import i.ay;
import i.bj;
import i.cr;
import i.cs;
import i.ct;
import i.du;
import i.dw;
import i.dx;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class PBSDKNetBackup$NetResultBackup extends ag implements PBSDKNetBackup$NetResultBackupOrBuilder {
    /**
     * Shared empty message returned by both default-instance getters; the private no-arg
     * constructor leaves records null, so the static block below must run before it is used.
     */
    private static final PBSDKNetBackup$NetResultBackup defaultInstance = new PBSDKNetBackup$NetResultBackup();
    /**
     * Elements are cast to NetRecord or NetRecordOrBuilder when read and to cs when sized or
     * written; both list getters return this same list object.
     */
    List records;
    /**
     * -1 means not yet checked and 1 means initialized; only isInitialized writes it.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; getSerializedSize stores the total here on its first call.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.records = Collections.emptyList();
    }

    private PBSDKNetBackup$NetResultBackup() {}

    private PBSDKNetBackup$NetResultBackup(PBSDKNetBackup$NetResultBackup$Builder builder) {
        super(builder);
    }

    /**
     * The byte parameter is ignored; it only gives a package-visible constructor separate from the
     * private one.
     */
    PBSDKNetBackup$NetResultBackup(PBSDKNetBackup$NetResultBackup$Builder builder, byte ignored) {
        this(builder);
    }

    static boolean alwaysUseFieldBuildersOnInit() {
        return false;
    }

    static boolean alwaysUseFieldBuildersOnMerge() {
        return false;
    }

    public static PBSDKNetBackup$NetResultBackup getDefaultInstance() {
        return defaultInstance;
    }

    public static final bj getDescriptor() {
        return PBSDKNetBackup.netResultBackupDescriptor;
    }

    public static PBSDKNetBackup$NetResultBackup$Builder newBuilder() {
        return PBSDKNetBackup$NetResultBackup$Builder.create();
    }

    public static PBSDKNetBackup$NetResultBackup$Builder newBuilder(PBSDKNetBackup$NetResultBackup backup) {
        return newBuilder().mergeFrom(backup);
    }

    /**
     * Returns null instead of a message whenever mergeDelimitedFrom returns false, so callers must
     * check for null.
     */
    public static PBSDKNetBackup$NetResultBackup parseDelimitedFrom(InputStream stream) throws IOException {
        PBSDKNetBackup$NetResultBackup$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(stream) ? PBSDKNetBackup$NetResultBackup$Builder.buildParsed(builder) : null;
    }

    public static PBSDKNetBackup$NetResultBackup parseDelimitedFrom(InputStream stream, ac extensionRegistry) throws IOException {
        PBSDKNetBackup$NetResultBackup$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(stream, extensionRegistry) ? PBSDKNetBackup$NetResultBackup$Builder.buildParsed(builder)
                : null;
    }

    /**
     * Each parseFrom variant throws ay when the decoded message is not initialized, through the
     * builder's buildParsed check.
     */
    public static PBSDKNetBackup$NetResultBackup parseFrom(du bytes) throws ay {
        return PBSDKNetBackup$NetResultBackup$Builder.buildParsed((PBSDKNetBackup$NetResultBackup$Builder) newBuilder()
                .mergeFrom_12(bytes));
    }

    public static PBSDKNetBackup$NetResultBackup parseFrom(du bytes, ac extensionRegistry) throws ay {
        return PBSDKNetBackup$NetResultBackup$Builder.buildParsed((PBSDKNetBackup$NetResultBackup$Builder) newBuilder()
                .mergeFrom_13(bytes, extensionRegistry));
    }

    public static PBSDKNetBackup$NetResultBackup parseFrom(dw input) throws ay {
        return PBSDKNetBackup$NetResultBackup$Builder.buildParsed((PBSDKNetBackup$NetResultBackup$Builder) newBuilder()
                .mergeFrom(input));
    }

    public static PBSDKNetBackup$NetResultBackup parseFrom(dw input, ac extensionRegistry) throws ay {
        return PBSDKNetBackup$NetResultBackup$Builder.buildParsed(newBuilder().mergeFrom_14(input, extensionRegistry));
    }

    public static PBSDKNetBackup$NetResultBackup parseFrom(InputStream stream) throws ay {
        return PBSDKNetBackup$NetResultBackup$Builder.buildParsed((PBSDKNetBackup$NetResultBackup$Builder) newBuilder()
                .mergeFrom_17(stream));
    }

    public static PBSDKNetBackup$NetResultBackup parseFrom(InputStream stream, ac extensionRegistry) throws ay {
        return PBSDKNetBackup$NetResultBackup$Builder.buildParsed((PBSDKNetBackup$NetResultBackup$Builder) newBuilder()
                .mergeFrom_18(stream, extensionRegistry));
    }

    public static PBSDKNetBackup$NetResultBackup parseFrom(byte[] data) throws ay {
        return PBSDKNetBackup$NetResultBackup$Builder.buildParsed((PBSDKNetBackup$NetResultBackup$Builder) newBuilder()
                .mergeFrom_19(data));
    }

    public static PBSDKNetBackup$NetResultBackup parseFrom(byte[] data, ac extensionRegistry) throws ay {
        return PBSDKNetBackup$NetResultBackup$Builder.buildParsed((PBSDKNetBackup$NetResultBackup$Builder) newBuilder()
                .mergeFrom_22(data, extensionRegistry));
    }

    @Override
    protected final cr a(aj parent) {
        return new PBSDKNetBackup$NetResultBackup$Builder(parent, (byte) 0);
    }

    @Override
    protected final ao c() {
        return PBSDKNetBackup.netResultBackupFieldAccessorTable;
    }

    @Override
    public final PBSDKNetBackup$NetResultBackup getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * The _2 methods in this class widen the return type to cs, ct or cr and forward to the typed
     * method.
     */
    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    @Override
    public final PBSDKNetBackup$NetRecord getRecords(int index) {
        return (PBSDKNetBackup$NetRecord) records.get(index);
    }

    @Override
    public final int getRecordsCount() {
        return records.size();
    }

    @Override
    public final List getRecordsList() {
        // Returns the backing list itself, not a copy, and getRecordsOrBuilderList returns the
        // same object.
        return records;
    }

    @Override
    public final PBSDKNetBackup$NetRecordOrBuilder getRecordsOrBuilder(int index) {
        return (PBSDKNetBackup$NetRecordOrBuilder) records.get(index);
    }

    @Override
    public final List getRecordsOrBuilderList() {
        return records;
    }

    @Override
    public final int getSerializedSize() {
        // Example: two records whose dx.d(1, record) values are 12 and 20, plus unknown fields of
        // size 0, give 32, which is cached so later calls skip the loop.
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            int recordsSize = 0;
            for (int index = 0; index < records.size(); index++) {
                recordsSize += dx.d(1, (cs) records.get(index));
            }
            size = getUnknownFields().getSerializedSize() + recordsSize;
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked: the first call stores 1, and since the field only ever holds -1 or
        // 1, every call returns true.
        boolean initialized = true;
        byte cached = this.memoizedIsInitialized;
        if (cached != -1) {
            if (cached != 1) {
                initialized = false;
            }
        } else {
            this.memoizedIsInitialized = 1;
        }
        return initialized;
    }

    @Override
    public final PBSDKNetBackup$NetResultBackup$Builder newBuilderForType() {
        return newBuilder();
    }

    public final ct newBuilderForType_2() {
        return newBuilderForType();
    }

    @Override
    public final PBSDKNetBackup$NetResultBackup$Builder toBuilder() {
        return newBuilder(this);
    }

    public final cr toBuilder_2() {
        return toBuilder();
    }

    @Override
    public final void writeTo(dx output) throws IOException {
        // Called for its side effect of filling memoizedSerializedSize before any bytes are
        // written; the result is not used here.
        getSerializedSize();
        // Records are written as field 1 in list order, followed by the unknown fields, in the
        // same order getSerializedSize sums them.
        for (int index = 0; index < records.size(); index++) {
            output.b(1, (cs) records.get(index));
        }
        getUnknownFields().writeTo(output);
    }
}
