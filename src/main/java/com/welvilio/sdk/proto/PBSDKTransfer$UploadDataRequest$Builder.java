/*
 * Accumulates a list of PBSDKTransfer$UploadData entries and turns it into an immutable
 * PBSDKTransfer$UploadDataRequest. The entries live in one of two places: the plain datas list,
 * copied into a private ArrayList on first write by ensureDatasIsMutable, or datasFieldBuilder
 * once getDatasFieldBuilder has run, after which the list methods delegate to it. buildPartial
 * hands the current list to the new message and freezes it, so a later edit copies the list again
 * instead of changing the built message. Entries arrive from the adders and setters, from merging
 * another request, or from mergeFrom_14 reading tagged fields from a stream.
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
import i.dq;
import i.ds;
import i.dw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PBSDKTransfer$UploadDataRequest$Builder extends ah implements PBSDKTransfer$UploadDataRequestOrBuilder {
    // Bit 0 is set while datas is a mutable copy owned by this builder.
    private int bitField;
    /**
     * Starts as the shared empty list; while bit 0 is clear the list must not be written to,
     * because a built message or a merged source may hold the same reference.
     */
    private List<PBSDKTransfer$UploadData> datas = Collections.emptyList();
    /**
     * Null until getDatasFieldBuilder runs; while it is non-null, the list methods use it and do
     * not consult datas.
     */
    private cx datasFieldBuilder;

    /**
     * Appends the elements of iterable in order after making the list private; when a field
     * builder exists, the whole iterable goes to it instead.
     */
    public final PBSDKTransfer$UploadDataRequest$Builder addAllDatas(Iterable<? extends PBSDKTransfer$UploadData> iterable) {
        if (this.datasFieldBuilder == null) {
            ensureDatasIsMutable();
            ah.a(iterable, this.datas);
            k();
        } else {
            this.datasFieldBuilder.a(iterable);
        }
        return this;
    }

    /**
     * On the plain-list path a null entry throws NullPointerException before the list is copied,
     * so the failed call leaves the builder unchanged; index may equal getDatasCount() to append.
     */
    public final PBSDKTransfer$UploadDataRequest$Builder addDatas(int index, PBSDKTransfer$UploadData pBSDKTransfer$UploadData) {
        if (this.datasFieldBuilder == null) {
            if (pBSDKTransfer$UploadData == null) {
                throw new NullPointerException();
            }
            // Copy before writing, because datas may still be the frozen list that a built message
            // holds.
            ensureDatasIsMutable();
            this.datas.add(index, pBSDKTransfer$UploadData);
            k();
        } else {
            this.datasFieldBuilder.b(index, pBSDKTransfer$UploadData);
        }
        return this;
    }

    public final PBSDKTransfer$UploadDataRequest$Builder addDatas(PBSDKTransfer$UploadData pBSDKTransfer$UploadData) {
        if (this.datasFieldBuilder == null) {
            if (pBSDKTransfer$UploadData == null) {
                throw new NullPointerException();
            }
            ensureDatasIsMutable();
            this.datas.add(pBSDKTransfer$UploadData);
            k();
        } else {
            this.datasFieldBuilder.a(pBSDKTransfer$UploadData);
        }
        return this;
    }

    /**
     * Forces the switch to the field builder, then appends a default UploadData entry and returns
     * the nested builder given back for it, so the caller edits the entry in place.
     */
    public final PBSDKTransfer$UploadData$Builder addDatasBuilder() {
        return (PBSDKTransfer$UploadData$Builder) getDatasFieldBuilder().b(PBSDKTransfer$UploadData.getDefaultInstance());
    }

    public final PBSDKTransfer$UploadData$Builder addDatasBuilder(int index) {
        return (PBSDKTransfer$UploadData$Builder) getDatasFieldBuilder().c(index, PBSDKTransfer$UploadData.getDefaultInstance());
    }

    /**
     * Stores the result of build() taken at call time, so later edits to the passed builder do not
     * reach this list.
     */
    public final PBSDKTransfer$UploadDataRequest$Builder addDatas(PBSDKTransfer$UploadData$Builder pBSDKTransfer$UploadData$Builder) {
        if (this.datasFieldBuilder == null) {
            ensureDatasIsMutable();
            this.datas.add(pBSDKTransfer$UploadData$Builder.build());
            k();
        } else {
            this.datasFieldBuilder.a(pBSDKTransfer$UploadData$Builder.build());
        }
        return this;
    }

    public final PBSDKTransfer$UploadDataRequest$Builder addDatas(int index, PBSDKTransfer$UploadData$Builder pBSDKTransfer$UploadData$Builder) {
        if (this.datasFieldBuilder == null) {
            ensureDatasIsMutable();
            this.datas.add(index, pBSDKTransfer$UploadData$Builder.build());
            k();
        } else {
            this.datasFieldBuilder.b(index, pBSDKTransfer$UploadData$Builder.build());
        }
        return this;
    }

    @Override
    public final PBSDKTransfer$UploadDataRequest build() {
        PBSDKTransfer$UploadDataRequest buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw a(buildPartial);
    }

    /**
     * Bridging override for another return type; it routes to build.
     */
    @Override
    public final cs build_2() {
        return build();
    }

    @Override
    public final PBSDKTransfer$UploadDataRequest buildPartial() {
        // The message receives the list reference directly; nothing is copied here.
        PBSDKTransfer$UploadDataRequest pBSDKTransfer$UploadDataRequest = new PBSDKTransfer$UploadDataRequest(this, (byte) 0);
        int bits = this.bitField;
        if (this.datasFieldBuilder == null) {
            // If the builder owns a mutable copy, it is wrapped unmodifiable and bit 0 is cleared,
            // so the next write copies again. Example: add A, buildPartial, add B: the second add
            // copies [A] into a new ArrayList, and the first message still holds [A].
            if ((this.bitField & 1) == 1) {
                this.datas = Collections.unmodifiableList(this.datas);
                this.bitField &= -2;
            }
            pBSDKTransfer$UploadDataRequest.datas = this.datas;
        } else {
            pBSDKTransfer$UploadDataRequest.datas = this.datasFieldBuilder.f();
        }
        g();
        return pBSDKTransfer$UploadDataRequest;
    }

    public final cs buildPartial_2() {
        return buildPartial();
    }

    @Override
    public final PBSDKTransfer$UploadDataRequest$Builder clear_2() {
        super.clear_2();
        // Resets to the shared empty list and clears bit 0, so the next add makes a fresh copy;
        // with a field builder present, the clear goes to it.
        if (this.datasFieldBuilder == null) {
            this.datas = Collections.emptyList();
            this.bitField &= -2;
        } else {
            this.datasFieldBuilder.e();
        }
        return this;
    }

    /**
     * This and the next two overrides only change the return type and route to clear_2.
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

    /**
     * Same reset of this one field as clear_2, without the superclass clear.
     */
    public final PBSDKTransfer$UploadDataRequest$Builder clearDatas() {
        if (this.datasFieldBuilder == null) {
            this.datas = Collections.emptyList();
            this.bitField &= -2;
            k();
        } else {
            this.datasFieldBuilder.e();
        }
        return this;
    }

    @Override
    public final PBSDKTransfer$UploadDataRequest$Builder clone_6() {
        // Copies by freezing the current state with buildPartial and merging it into a new
        // builder; since buildPartial clears bit 0, both builders share the frozen list and each
        // copies on its next write.
        return new PBSDKTransfer$UploadDataRequest$Builder().mergeFrom(buildPartial());
    }

    /**
     * These bridging overrides differ only in return type and all route to clone_6.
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

    PBSDKTransfer$UploadDataRequest$Builder() {
        // alwaysUseFieldBuilders returns false in the message class, so a new builder keeps the
        // plain list.
        maybeForceBuilderInitialization();
    }

    private PBSDKTransfer$UploadDataRequest$Builder(aj parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    PBSDKTransfer$UploadDataRequest$Builder(aj parent, byte ignored) {
        this(parent);
    }

    // Builds a parsed message, reporting missing required fields as a parse error.
    static PBSDKTransfer$UploadDataRequest buildParsed(PBSDKTransfer$UploadDataRequest$Builder builder) throws ay {
        PBSDKTransfer$UploadDataRequest request = builder.buildPartial();
        if (!request.isInitialized()) {
            throw a(request).a();
        }
        return request;
    }

    static PBSDKTransfer$UploadDataRequest$Builder create() {
        return new PBSDKTransfer$UploadDataRequest$Builder();
    }

    private void maybeForceBuilderInitialization() {
        if (PBSDKTransfer$UploadDataRequest.alwaysUseFieldBuilders()) {
            getDatasFieldBuilder();
        }
    }

    private void ensureDatasIsMutable() {
        // Copies at most once while the builder owns the list: repeated writes reuse the same
        // ArrayList until buildPartial, a clear or a merge clears bit 0 again.
        if ((this.bitField & 1) != 1) {
            this.datas = new ArrayList<>(this.datas);
            this.bitField |= 1;
        }
    }

    public static final bj getDescriptor() {
        return PBSDKTransfer.uploadDataRequestDescriptor;
    }

    @Override
    public final bj getDescriptorForType() {
        return PBSDKTransfer.uploadDataRequestDescriptor;
    }

    @Override
    public final PBSDKTransfer$UploadDataRequest getDefaultInstanceForType() {
        return PBSDKTransfer$UploadDataRequest.getDefaultInstance();
    }

    public final cs getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    @Override
    public final PBSDKTransfer$UploadData getDatas(int index) {
        // An index outside 0 to getDatasCount() minus 1 throws IndexOutOfBoundsException from the
        // list on the plain path.
        if (this.datasFieldBuilder == null) {
            return (PBSDKTransfer$UploadData) this.datas.get(index);
        }
        return (PBSDKTransfer$UploadData) this.datasFieldBuilder.a(index);
    }

    /**
     * Switches to the field builder if that has not happened yet, so list calls afterwards go
     * through datasFieldBuilder.
     */
    public final PBSDKTransfer$UploadData$Builder getDatasBuilder(int index) {
        return (PBSDKTransfer$UploadData$Builder) getDatasFieldBuilder().b(index);
    }

    public final List<PBSDKTransfer$UploadData$Builder> getDatasBuilderList() {
        return getDatasFieldBuilder().h();
    }

    @Override
    public final int getDatasCount() {
        if (this.datasFieldBuilder == null) {
            return this.datas.size();
        }
        return this.datasFieldBuilder.c();
    }

    @Override
    public final List<PBSDKTransfer$UploadData> getDatasList() {
        if (this.datasFieldBuilder == null) {
            // A read-only view, not a copy: while the builder owns the list, later adds through
            // this builder show up in it.
            return Collections.unmodifiableList(this.datas);
        }
        return this.datasFieldBuilder.g();
    }

    @Override
    public final PBSDKTransfer$UploadDataOrBuilder getDatasOrBuilder(int index) {
        if (this.datasFieldBuilder == null) {
            return (PBSDKTransfer$UploadDataOrBuilder) this.datas.get(index);
        }
        return (PBSDKTransfer$UploadDataOrBuilder) this.datasFieldBuilder.c(index);
    }

    @Override
    public final List<? extends PBSDKTransfer$UploadDataOrBuilder> getDatasOrBuilderList() {
        if (this.datasFieldBuilder != null) {
            return this.datasFieldBuilder.i();
        }
        return Collections.unmodifiableList(this.datas);
    }

    @Override
    public final boolean isInitialized() {
        // True for an empty list and false at the first uninitialized entry; unlike the message's
        // check, it is evaluated again on every call.
        for (int i = 0; i < getDatasCount(); i++) {
            if (!getDatas(i).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    // Switches the list over to a field builder; the plain list is no longer used afterwards.
    private cx getDatasFieldBuilder() {
        if (this.datasFieldBuilder == null) {
            // Hands over the current entries together with the ownership bit taken from bit 0.
            this.datasFieldBuilder = new cx(this.datas, (this.bitField & 1) == 1, j(), i());
            // With datas null, a stray plain-list access fails with NullPointerException rather
            // than reading entries that are out of date.
            this.datas = null;
        }
        return this.datasFieldBuilder;
    }

    @Override
    protected final ao a() {
        return PBSDKTransfer.uploadDataRequestFieldAccessorTable;
    }

    @Override
    public final PBSDKTransfer$UploadDataRequest$Builder mergeFrom_14(dw input, ac registry) {
        // Reads tags until tag 0 or until an unrecognized tag is declined; both exits store the
        // collected unknown fields before returning.
        cd unknownFields = cc.a(getUnknownFields());
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    setUnknownFields(unknownFields.a());
                    k();
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited entry;
                // each occurrence appends one element, so repeated occurrences accumulate in
                // stream order.
                case 10:
                    PBSDKTransfer$UploadData$Builder newBuilder = PBSDKTransfer$UploadData.newBuilder();
                    input.a(newBuilder, registry);
                    // Uses buildPartial, so uninitialized entries are accepted here and only
                    // rejected later by build or buildParsed.
                    addDatas(newBuilder.buildPartial());
                    break;
                default:
                    // Any other tag goes to a(...); a false result ends parsing the same way tag 0
                    // does.
                    if (!a(input, unknownFields, registry, tag)) {
                        setUnknownFields(unknownFields.a());
                        k();
                        return this;
                    }
                    break;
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
    public final PBSDKTransfer$UploadDataRequest$Builder mergeFrom(cq other) {
        // Takes the typed path for another UploadDataRequest; any other message goes to the
        // superclass's generic merge.
        if (other instanceof PBSDKTransfer$UploadDataRequest) {
            return mergeFrom((PBSDKTransfer$UploadDataRequest) other);
        }
        super.mergeFrom_15(other);
        return this;
    }

    public final PBSDKTransfer$UploadDataRequest$Builder mergeFrom(PBSDKTransfer$UploadDataRequest pBSDKTransfer$UploadDataRequest) {
        // Merging the default instance does nothing; the check is by identity.
        if (pBSDKTransfer$UploadDataRequest != PBSDKTransfer$UploadDataRequest.getDefaultInstance()) {
            if (this.datasFieldBuilder == null) {
                if (!pBSDKTransfer$UploadDataRequest.datas.isEmpty()) {
                    // An empty builder adopts the other message's list by reference and clears bit
                    // 0 instead of copying. Example: merging [A,B] into an empty builder shares
                    // the list, and a following addDatas(C) first copies it to a new [A,B] and
                    // then appends C.
                    if (this.datas.isEmpty()) {
                        this.datas = pBSDKTransfer$UploadDataRequest.datas;
                        this.bitField &= -2;
                    } else {
                        ensureDatasIsMutable();
                        this.datas.addAll(pBSDKTransfer$UploadDataRequest.datas);
                    }
                    k();
                }
            } else if (!pBSDKTransfer$UploadDataRequest.datas.isEmpty()) {
                // When datasFieldBuilder.d() is true, the field builder is dropped and the other
                // list is adopted by reference as above; alwaysUseFieldBuildersOnMerge returns
                // false, so datasFieldBuilder stays null afterwards.
                if (this.datasFieldBuilder.d()) {
                    this.datasFieldBuilder.b();
                    this.datasFieldBuilder = null;
                    this.datas = pBSDKTransfer$UploadDataRequest.datas;
                    this.bitField &= -2;
                    this.datasFieldBuilder = PBSDKTransfer$UploadDataRequest.alwaysUseFieldBuildersOnMerge() ? getDatasFieldBuilder() : null;
                } else {
                    this.datasFieldBuilder.a(pBSDKTransfer$UploadDataRequest.datas);
                }
            }
            mergeUnknownFields_2(pBSDKTransfer$UploadDataRequest.getUnknownFields());
        }
        return this;
    }

    /**
     * Removes the entry at index and shifts later entries left, after copying so that a frozen
     * list stays intact.
     */
    public final PBSDKTransfer$UploadDataRequest$Builder removeDatas(int index) {
        if (this.datasFieldBuilder == null) {
            ensureDatasIsMutable();
            this.datas.remove(index);
            k();
        } else {
            this.datasFieldBuilder.d(index);
        }
        return this;
    }

    /**
     * On the plain path, index must be below getDatasCount(), or ArrayList.set throws; a null
     * entry is rejected before any copy.
     */
    public final PBSDKTransfer$UploadDataRequest$Builder setDatas(int index, PBSDKTransfer$UploadData pBSDKTransfer$UploadData) {
        if (this.datasFieldBuilder == null) {
            if (pBSDKTransfer$UploadData == null) {
                throw new NullPointerException();
            }
            ensureDatasIsMutable();
            this.datas.set(index, pBSDKTransfer$UploadData);
            k();
        } else {
            this.datasFieldBuilder.a(index, pBSDKTransfer$UploadData);
        }
        return this;
    }

    /**
     * Stores build() of the passed builder at call time, like the builder overloads of addDatas.
     */
    public final PBSDKTransfer$UploadDataRequest$Builder setDatas(int index, PBSDKTransfer$UploadData$Builder pBSDKTransfer$UploadData$Builder) {
        if (this.datasFieldBuilder == null) {
            ensureDatasIsMutable();
            this.datas.set(index, pBSDKTransfer$UploadData$Builder.build());
            k();
        } else {
            this.datasFieldBuilder.a(index, pBSDKTransfer$UploadData$Builder.build());
        }
        return this;
    }
}
