/*
 * Immutable request holding a list of UploadData entries, created by its builder's buildPartial or
 * by the static parse methods. Each parse method fills a fresh builder through a mergeFrom variant
 * and then goes through buildParsed, so a message with uninitialized entries is rejected instead
 * of returned. isInitialized and getSerializedSize cache their results in fields, relying on the
 * list staying unchanged after construction. writeTo emits each entry as field 1, followed by the
 * stored unknown fields.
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

public final class PBSDKTransfer$UploadDataRequest extends ag implements PBSDKTransfer$UploadDataRequestOrBuilder {
    /**
     * Shared empty instance; the no-arg constructor leaves datas null, so the static block below
     * sets it. Builders compare against it by identity to skip merges.
     */
    private static final PBSDKTransfer$UploadDataRequest DEFAULT_INSTANCE = new PBSDKTransfer$UploadDataRequest();
    /**
     * Package-private so the builder can assign it in buildPartial and read it in mergeFrom; the
     * getters return it as stored, without a wrapper.
     */
    List<PBSDKTransfer$UploadData> datas;
    /**
     * -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first computes the size.
     */
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.datas = Collections.emptyList();
    }

    PBSDKTransfer$UploadDataRequest(PBSDKTransfer$UploadDataRequest$Builder builder, byte ignored) {
        this(builder);
    }

    private PBSDKTransfer$UploadDataRequest(PBSDKTransfer$UploadDataRequest$Builder builder) {
        super(builder);
    }

    /**
     * Both flags are fixed at false, so builders keep a plain list unless a nested-builder method
     * forces the switch.
     */
    static boolean alwaysUseFieldBuilders() {
        return false;
    }

    static boolean alwaysUseFieldBuildersOnMerge() {
        return false;
    }

    @Override
    protected final cr a(aj parent) {
        return new PBSDKTransfer$UploadDataRequest$Builder(parent, (byte) 0);
    }

    public static PBSDKTransfer$UploadDataRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private PBSDKTransfer$UploadDataRequest() {
    }

    @Override
    public final PBSDKTransfer$UploadDataRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.uploadDataRequestDescriptor;
    }

    @Override
    protected final ao c() {
        return PBSDKTransfer.uploadDataRequestFieldAccessorTable;
    }

    @Override
    public final List<PBSDKTransfer$UploadData> getDatasList() {
        // Returned as stored; buildPartial wraps a list the builder owned as unmodifiable before
        // storing it.
        return this.datas;
    }

    @Override
    public final List<? extends PBSDKTransfer$UploadDataOrBuilder> getDatasOrBuilderList() {
        return this.datas;
    }

    @Override
    public final int getDatasCount() {
        return this.datas.size();
    }

    @Override
    public final PBSDKTransfer$UploadData getDatas(int i) {
        return (PBSDKTransfer$UploadData) this.datas.get(i);
    }

    @Override
    public final PBSDKTransfer$UploadDataOrBuilder getDatasOrBuilder(int i) {
        return (PBSDKTransfer$UploadDataOrBuilder) this.datas.get(i);
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Computed once: an empty list gives true, and the first uninitialized entry ends the scan
        // with false; either result is cached.
        for (int i = 0; i < getDatasCount(); i++) {
            if (!getDatas(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(dx dxVar) throws IOException {
        // Computes and caches the size first, so the values are already available while the
        // entries below are written.
        getSerializedSize();
        for (int i = 0; i < this.datas.size(); i++) {
            dxVar.b(1, (cs) this.datas.get(i));
        }
        getUnknownFields().writeTo(dxVar);
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Sums a per-entry size for field 1 over all entries, then adds the unknown fields; -1
        // doubles as the mark for not yet computed.
        int i2 = 0;
        for (int i3 = 0; i3 < this.datas.size(); i3++) {
            i2 += dx.d(1, (cs) this.datas.get(i3));
        }
        int serializedSize = i2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    /**
     * The parseFrom overloads differ only in input type and registry; each goes through
     * buildParsed.
     */
    public static PBSDKTransfer$UploadDataRequest parseFrom(du data) throws ay {
        return PBSDKTransfer$UploadDataRequest$Builder.buildParsed((PBSDKTransfer$UploadDataRequest$Builder) newBuilder()
                .mergeFrom_12(data));
    }

    public static PBSDKTransfer$UploadDataRequest parseFrom(du data, ac registry) throws ay {
        return PBSDKTransfer$UploadDataRequest$Builder.buildParsed((PBSDKTransfer$UploadDataRequest$Builder) newBuilder()
                .mergeFrom_13(data, registry));
    }

    public static PBSDKTransfer$UploadDataRequest parseFrom(byte[] bArr) throws ay {
        return PBSDKTransfer$UploadDataRequest$Builder.buildParsed((PBSDKTransfer$UploadDataRequest$Builder) newBuilder()
                .mergeFrom_19(bArr));
    }

    public static PBSDKTransfer$UploadDataRequest parseFrom(byte[] bArr, ac registry) throws ay {
        return PBSDKTransfer$UploadDataRequest$Builder.buildParsed((PBSDKTransfer$UploadDataRequest$Builder) newBuilder()
                .mergeFrom_22(bArr, registry));
    }

    public static PBSDKTransfer$UploadDataRequest parseFrom(InputStream inputStream) throws ay {
        return PBSDKTransfer$UploadDataRequest$Builder.buildParsed((PBSDKTransfer$UploadDataRequest$Builder) newBuilder()
                .mergeFrom_17(inputStream));
    }

    public static PBSDKTransfer$UploadDataRequest parseFrom(InputStream inputStream, ac registry) throws ay {
        return PBSDKTransfer$UploadDataRequest$Builder.buildParsed((PBSDKTransfer$UploadDataRequest$Builder) newBuilder()
                .mergeFrom_18(inputStream, registry));
    }

    /**
     * Returns null when mergeDelimitedFrom reports false, instead of throwing.
     */
    public static PBSDKTransfer$UploadDataRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        PBSDKTransfer$UploadDataRequest$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(inputStream) ? PBSDKTransfer$UploadDataRequest$Builder.buildParsed(builder) : null;
    }

    public static PBSDKTransfer$UploadDataRequest parseDelimitedFrom(InputStream inputStream, ac registry) throws IOException {
        PBSDKTransfer$UploadDataRequest$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(inputStream, registry) ? PBSDKTransfer$UploadDataRequest$Builder.buildParsed(builder)
                : null;
    }

    public static PBSDKTransfer$UploadDataRequest parseFrom(dw input) throws ay {
        return PBSDKTransfer$UploadDataRequest$Builder.buildParsed((PBSDKTransfer$UploadDataRequest$Builder) newBuilder()
                .mergeFrom(input));
    }

    public static PBSDKTransfer$UploadDataRequest parseFrom(dw input, ac registry) throws ay {
        // The only overload without a cast, since mergeFrom_14 already returns the concrete
        // builder type.
        return PBSDKTransfer$UploadDataRequest$Builder.buildParsed(newBuilder().mergeFrom_14(input, registry));
    }

    @Override
    public final PBSDKTransfer$UploadDataRequest$Builder newBuilderForType() {
        return newBuilder();
    }

    public final ct newBuilderForType_2() {
        return newBuilderForType();
    }

    public static PBSDKTransfer$UploadDataRequest$Builder newBuilder() {
        return PBSDKTransfer$UploadDataRequest$Builder.create();
    }

    public static PBSDKTransfer$UploadDataRequest$Builder newBuilder(PBSDKTransfer$UploadDataRequest pBSDKTransfer$UploadDataRequest) {
        // The builder starts from the prototype's list by reference through mergeFrom, so entries
        // are copied only when the builder first writes.
        return newBuilder().mergeFrom(pBSDKTransfer$UploadDataRequest);
    }

    @Override
    public final PBSDKTransfer$UploadDataRequest$Builder toBuilder() {
        return newBuilder(this);
    }

    public final cr toBuilder_2() {
        return toBuilder();
    }
}
