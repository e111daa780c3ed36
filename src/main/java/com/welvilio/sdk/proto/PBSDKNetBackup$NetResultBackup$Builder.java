/*
 * Builds PBSDKNetBackup$NetResultBackup messages, whose single field is a repeated list of
 * NetRecord. The builder holds that list in one of two modes. In list mode, records_ is used
 * together with bit 0x1 of bitField0_, which says the list is a private ArrayList this builder may
 * edit. In field-builder mode, recordsBuilder_ is a cx created lazily by getRecordsFieldBuilder,
 * and records_ is then null. Every accessor and mutator branches on whether recordsBuilder_ is
 * null. buildPartial hands the list to a new message, and build and buildParsed add an
 * isInitialized check on top of it. mergeFrom_14 reads tagged input, turning each tag-10 entry
 * into a NetRecord appended to the list.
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

public final class PBSDKNetBackup$NetResultBackup$Builder extends
    ah
    implements PBSDKNetBackup$NetResultBackupOrBuilder {
  public static final bj
      getDescriptor() {
    return PBSDKNetBackup.netResultBackupDescriptor;
  }
  
  @Override
  protected final ao
      a() {
    return PBSDKNetBackup.netResultBackupFieldAccessorTable;
  }
  
  PBSDKNetBackup$NetResultBackup$Builder() {
    // The field builder is created up front only when alwaysUseFieldBuildersOnInit returns true;
    // otherwise the builder starts in list mode.
    maybeForceBuilderInitialization();
  }
  
  private PBSDKNetBackup$NetResultBackup$Builder(aj parent) {
    super(parent);
    maybeForceBuilderInitialization();
  }
  PBSDKNetBackup$NetResultBackup$Builder(aj parent, byte ignored) {
    this(parent);
  }
  private void maybeForceBuilderInitialization() {
    if (PBSDKNetBackup$NetResultBackup.alwaysUseFieldBuildersOnInit()) {
      getRecordsFieldBuilder();
    }
  }
  static PBSDKNetBackup$NetResultBackup$Builder create() {
    return new PBSDKNetBackup$NetResultBackup$Builder();
  }
  
  @Override
  public final PBSDKNetBackup$NetResultBackup$Builder clear_2() {
    super.clear_2();
    // In list mode the list is replaced by the shared empty list and the ownership bit is cleared,
    // so the next edit copies first. In field-builder mode, e() is called on the field builder
    // instead.
    if (recordsBuilder_ == null) {
      records_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000001);
    } else {
      recordsBuilder_.e();
    }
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
  
  @Override
  public final PBSDKNetBackup$NetResultBackup$Builder clone_6() {
    // Clones by building a partial message and merging it into a fresh builder. As a side effect,
    // buildPartial freezes this builder's list, so its next edit copies the list again.
    return create().mergeFrom(buildPartial());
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
  public final bj
      getDescriptorForType() {
    return PBSDKNetBackup$NetResultBackup.getDescriptor();
  }
  
  @Override
  public final PBSDKNetBackup$NetResultBackup getDefaultInstanceForType() {
    return PBSDKNetBackup$NetResultBackup.getDefaultInstance();
  }
  
  public final cs getDefaultInstanceForType_2() {
    return getDefaultInstanceForType();
  }
  
  @Override
  public final PBSDKNetBackup$NetResultBackup build() {
    PBSDKNetBackup$NetResultBackup result = buildPartial();
    if (!result.isInitialized()) {
      // Throws whatever a(result) returns. buildParsed below calls .a() on that same object to get
      // the ay that the parse methods declare.
      throw a(result);
    }
    return result;
  }
  
  @Override
  public final cs build_2() {
    return build();
  }
  
  static PBSDKNetBackup$NetResultBackup buildParsed(PBSDKNetBackup$NetResultBackup$Builder builder)
      throws ay {
    PBSDKNetBackup$NetResultBackup result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw a(
        result).a();
    }
    return result;
  }
  
  @Override
  public final PBSDKNetBackup$NetResultBackup buildPartial() {
    PBSDKNetBackup$NetResultBackup result = new PBSDKNetBackup$NetResultBackup(this, (byte) 0);
    int from_bitField0_ = bitField0_;
    if (recordsBuilder_ == null) {
      // When this builder owns a mutable list, the list is wrapped read-only and the bit is
      // cleared. The message and builder then share that read-only list, and any later edit on the
      // builder copies it first through ensureRecordsIsMutable.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        records_ = Collections.unmodifiableList(records_);
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.records_ = records_;
    } else {
      result.records_ = recordsBuilder_.f();
    }
    g();
    return result;
  }
  
  public final cs buildPartial_2() {
    return buildPartial();
  }
  
  @Override
  public final PBSDKNetBackup$NetResultBackup$Builder mergeFrom(cq other) {
    // A NetResultBackup gets the typed merge below; any other cq goes to the superclass merge.
    if (other instanceof PBSDKNetBackup$NetResultBackup) {
      return mergeFrom((PBSDKNetBackup$NetResultBackup)other);
    } else {
      super.mergeFrom_15(other);
      return this;
    }
  }
  
  @Override
  public final dq mergeFrom_15(cq other) {
    return mergeFrom(other);
  }
  
  public final PBSDKNetBackup$NetResultBackup$Builder mergeFrom(PBSDKNetBackup$NetResultBackup other) {
    // Merging the default instance changes nothing, not even unknown fields.
    if (other == PBSDKNetBackup$NetResultBackup.getDefaultInstance()) return this;
    if (recordsBuilder_ == null) {
      if (!other.records_.isEmpty()) {
        // An empty local list adopts the other message's list by reference, with the bit cleared,
        // so nothing is copied until an edit. Otherwise the records are appended. Example: local
        // [A] merged with [B, C] becomes a private copy [A, B, C].
        if (records_.isEmpty()) {
          records_ = other.records_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureRecordsIsMutable();
          records_.addAll(other.records_);
        }
        k();
      }
    } else {
      if (!other.records_.isEmpty()) {
        // When d() returns true, b() is called and the field builder is dropped, and the builder
        // falls back to list mode holding the other message's list. A new field builder is made
        // only if alwaysUseFieldBuildersOnMerge returns true. Otherwise the other message's
        // records go to a() on the existing field builder.
        if (recordsBuilder_.d()) {
          recordsBuilder_.b();
          recordsBuilder_ = null;
          records_ = other.records_;
          bitField0_ = (bitField0_ & ~0x00000001);
          recordsBuilder_ =
            PBSDKNetBackup$NetResultBackup.alwaysUseFieldBuildersOnMerge() ?
               getRecordsFieldBuilder() : null;
        } else {
          recordsBuilder_.a(other.records_);
        }
      }
    }
    mergeUnknownFields_2(other.getUnknownFields());
    return this;
  }
  
  @Override
  public final boolean isInitialized() {
    return true;
  }
  
  @Override
  public final PBSDKNetBackup$NetResultBackup$Builder mergeFrom_14(
      dw input,
      ac extensionRegistry) {
    // Starts from the current unknown fields. Both exit paths store the collected set back with
    // setUnknownFields before returning.
    cd unknownFields =
      cc.a(
        getUnknownFields());
    while (true) {
      // Tag 0 ends the input. Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
      // Any other tag goes to a(...), and parsing stops when that returns false.
      int tag = input.a();
      switch (tag) {
        case 0:
          {
            setUnknownFields(unknownFields.a());
            k();
            return this;
          }
        default:
          {
            if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
              setUnknownFields(unknownFields.a());
              k();
              return this;
            }
            break;
          }
        case 10:
          {
            // Each entry is parsed into a fresh NetRecord builder and added with buildPartial,
            // which does no initialization check. Records are appended in the order they are read.
            PBSDKNetBackup$NetRecord$Builder subBuilder = PBSDKNetBackup$NetRecord.newBuilder();
            input.a(subBuilder, extensionRegistry);
            addRecords(subBuilder.buildPartial());
            break;
          }
      }
    }
  }
  
  @Override
  public final ct mergeFrom(dw input, ac extensionRegistry) {
    return mergeFrom_14(input, extensionRegistry);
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
   * Bit 0x1 set means records_ is an ArrayList this builder created and may change in place.
   */
  private int bitField0_;
  
  // repeated NetRecord records = 1;
  private List records_ =
    Collections.emptyList();
  /**
   * Copy-on-write. Example: with records_ empty and the bit clear, the first call copies into a
   * new ArrayList and sets the bit, and later calls do nothing until the bit is cleared again.
   */
  private void ensureRecordsIsMutable() {
    if (!((bitField0_ & 0x00000001) == 0x00000001)) {
      records_ = new ArrayList(records_);
      bitField0_ |= 0x00000001;
    }
  }
  
  /**
   * Null while in list mode. Once getRecordsFieldBuilder sets it, records_ is null and all record
   * access goes through it.
   */
  private cx recordsBuilder_;
  
  @Override
  public final List getRecordsList() {
    if (recordsBuilder_ == null) {
      // Returns a read-only view so callers cannot edit the builder's list through it.
      return Collections.unmodifiableList(records_);
    } else {
      return recordsBuilder_.g();
    }
  }
  @Override
  public final int getRecordsCount() {
    if (recordsBuilder_ == null) {
      return records_.size();
    } else {
      return recordsBuilder_.c();
    }
  }
  @Override
  public final PBSDKNetBackup$NetRecord getRecords(int index) {
    if (recordsBuilder_ == null) {
      return (PBSDKNetBackup$NetRecord) records_.get(index);
    } else {
      return (PBSDKNetBackup$NetRecord) recordsBuilder_.a(index);
    }
  }
  public final PBSDKNetBackup$NetResultBackup$Builder setRecords(
      int index, PBSDKNetBackup$NetRecord value) {
    if (recordsBuilder_ == null) {
      // A null value is rejected here only in list mode. In field-builder mode, the value is
      // handed to the cx without a null check in this method.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRecordsIsMutable();
      records_.set(index, value);
      k();
    } else {
      recordsBuilder_.a(index, value);
    }
    return this;
  }
  public final PBSDKNetBackup$NetResultBackup$Builder setRecords(
      int index, PBSDKNetBackup$NetRecord$Builder builderForValue) {
    if (recordsBuilder_ == null) {
      ensureRecordsIsMutable();
      // Stores builderForValue.build(), the built message rather than the builder, so later
      // changes to builderForValue do not reach this list.
      records_.set(index, builderForValue.build());
      k();
    } else {
      recordsBuilder_.a(index, builderForValue.build());
    }
    return this;
  }
  public final PBSDKNetBackup$NetResultBackup$Builder addRecords(PBSDKNetBackup$NetRecord value) {
    if (recordsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRecordsIsMutable();
      records_.add(value);
      k();
    } else {
      recordsBuilder_.a(value);
    }
    return this;
  }
  public final PBSDKNetBackup$NetResultBackup$Builder addRecords(
      int index, PBSDKNetBackup$NetRecord value) {
    if (recordsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRecordsIsMutable();
      records_.add(index, value);
      k();
    } else {
      recordsBuilder_.b(index, value);
    }
    return this;
  }
  public final PBSDKNetBackup$NetResultBackup$Builder addRecords(
      PBSDKNetBackup$NetRecord$Builder builderForValue) {
    if (recordsBuilder_ == null) {
      ensureRecordsIsMutable();
      records_.add(builderForValue.build());
      k();
    } else {
      recordsBuilder_.a(builderForValue.build());
    }
    return this;
  }
  public final PBSDKNetBackup$NetResultBackup$Builder addRecords(
      int index, PBSDKNetBackup$NetRecord$Builder builderForValue) {
    if (recordsBuilder_ == null) {
      ensureRecordsIsMutable();
      records_.add(index, builderForValue.build());
      k();
    } else {
      recordsBuilder_.b(index, builderForValue.build());
    }
    return this;
  }
  public final PBSDKNetBackup$NetResultBackup$Builder addAllRecords(
      Iterable values) {
    if (recordsBuilder_ == null) {
      ensureRecordsIsMutable();
      // The list is made private before ah.a adds the values into it.
      ah.a(
        values, records_);
      k();
    } else {
      recordsBuilder_.a(values);
    }
    return this;
  }
  public final PBSDKNetBackup$NetResultBackup$Builder clearRecords() {
    if (recordsBuilder_ == null) {
      records_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000001);
      k();
    } else {
      recordsBuilder_.e();
    }
    return this;
  }
  public final PBSDKNetBackup$NetResultBackup$Builder removeRecords(int index) {
    if (recordsBuilder_ == null) {
      ensureRecordsIsMutable();
      // ensureRecordsIsMutable may copy the list before the removal. An index outside 0..size-1
      // makes the ArrayList throw.
      records_.remove(index);
      k();
    } else {
      recordsBuilder_.d(index);
    }
    return this;
  }
  public final PBSDKNetBackup$NetRecord$Builder getRecordsBuilder(
      int index) {
    // Calling this switches the builder permanently into field-builder mode.
    return (PBSDKNetBackup$NetRecord$Builder) getRecordsFieldBuilder().b(index);
  }
  @Override
  public final PBSDKNetBackup$NetRecordOrBuilder getRecordsOrBuilder(
      int index) {
    if (recordsBuilder_ == null) {
      return (PBSDKNetBackup$NetRecordOrBuilder) records_.get(index);
    } else {
      return (PBSDKNetBackup$NetRecordOrBuilder) recordsBuilder_.c(index);
    }
  }
  @Override
  public final List getRecordsOrBuilderList() {
    if (recordsBuilder_ != null) {
      return recordsBuilder_.i();
    } else {
      return Collections.unmodifiableList(records_);
    }
  }
  public final PBSDKNetBackup$NetRecord$Builder addRecordsBuilder() {
    // Appends a default NetRecord to the field builder and returns the builder for that new entry.
    // This also forces field-builder mode.
    return (PBSDKNetBackup$NetRecord$Builder) getRecordsFieldBuilder().b(
      PBSDKNetBackup$NetRecord.getDefaultInstance());
  }
  public final PBSDKNetBackup$NetRecord$Builder addRecordsBuilder(
      int index) {
    return (PBSDKNetBackup$NetRecord$Builder) getRecordsFieldBuilder().c(
      index, PBSDKNetBackup$NetRecord.getDefaultInstance());
  }
  public final List getRecordsBuilderList() {
    return getRecordsFieldBuilder().h();
  }
  // Switches the records list over to a field builder on first use.
  private cx
      getRecordsFieldBuilder() {
    if (recordsBuilder_ == null) {
      // Passes the current list, its ownership flag and the results of j() and i() to the new cx.
      // records_ is set to null so the list mode is not used afterwards.
      recordsBuilder_ = new cx(records_,
         ((bitField0_ & 0x00000001) == 0x00000001), j(), i());
      records_ = null;
    }
    return recordsBuilder_;
  }
}
