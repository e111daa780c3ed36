/*
 * Holds one network request record with three optional fields: an int type (field 1), a DNS result
 * sub-message (field 2) and a socket result sub-message (field 3), each marked present by its own
 * bit in presenceBits. Instances come from PBSDKNetBackup$NetRecord$Builder. Every static parse
 * method starts a fresh builder, merges the input into it and finishes through the builder's
 * buildParsed. getSerializedSize computes the encoded size once and caches it, and writeTo calls
 * it before emitting only the fields whose bits are set, followed by the unknown fields. A shared
 * default instance is created in the static block at the end of the class.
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

/**
 * <pre>
 * 网络请求记录
 * </pre>
 */
public final class PBSDKNetBackup$NetRecord extends ag
    implements PBSDKNetBackup$NetRecordOrBuilder {
  // Use NetRecord.newBuilder() to construct.
  private PBSDKNetBackup$NetRecord(PBSDKNetBackup$NetRecord$Builder builder) {
    // Assigns none of the three fields itself, so type_, dnsMsg_ and socketMsg_ keep their Java
    // defaults (0 and null) unless they are assigned later.
    super(builder);
  }
  /**
   * The byte argument is ignored. It only gives this package-visible overload a signature distinct
   * from the private constructor.
   */
  PBSDKNetBackup$NetRecord(PBSDKNetBackup$NetRecord$Builder builder, byte ignored) {
    this(builder);
  }
  /**
   * Used by the static initializer to create defaultInstance.
   */
  private PBSDKNetBackup$NetRecord() {}
  
  static boolean alwaysUseFieldBuilders() {
    return false;
  }
  
  /**
   * Assigned once in the static block at the end of the class. initFields gives it 0 and the
   * sub-messages' default instances rather than null.
   */
  private static final PBSDKNetBackup$NetRecord defaultInstance;
  public static PBSDKNetBackup$NetRecord getDefaultInstance() {
    return defaultInstance;
  }
  
  @Override
  public final PBSDKNetBackup$NetRecord getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  /**
   * Returns the same default instance as getDefaultInstanceForType, typed as cs.
   */
  public final cs getDefaultInstanceForType_2() {
    return getDefaultInstanceForType();
  }
  
  public static final bj
      getDescriptor() {
    return PBSDKNetBackup.netRecordDescriptor;
  }
  
  @Override
  protected final ao
      c() {
    return PBSDKNetBackup.netRecordFieldAccessorTable;
  }
  
  /**
   * Bit 0x1 marks type_, 0x2 marks dnsMsg_ and 0x4 marks socketMsg_. The has* methods, writeTo and
   * getSerializedSize consult only these bits, never the field values.
   */
  int presenceBits;
  int type_;
  /**
   * <pre>
   * 网络请求类型
   * </pre>
   */
  @Override
  public final boolean hasType() {
    // getType can return 0 whether or not this bit is set, so this check is the only way to tell
    // an explicit 0 from an absent type.
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  /**
   * <pre>
   * 网络请求类型
   * </pre>
   */
  @Override
  public final int getType() {
    return type_;
  }
  
  PBSDKNetBackup$PB_DnsEventData dnsMsg_;
  /**
   * <pre>
   * DNS网络请求结果信息数据
   * </pre>
   */
  @Override
  public final boolean hasDnsMsg() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  /**
   * <pre>
   * DNS网络请求结果信息数据
   * </pre>
   */
  @Override
  public final PBSDKNetBackup$PB_DnsEventData getDnsMsg() {
    return dnsMsg_;
  }
  /**
   * <pre>
   * DNS网络请求结果信息数据
   * </pre>
   */
  @Override
  public final PBSDKNetBackup$PB_DnsEventDataOrBuilder getDnsMsgOrBuilder() {
    // Returns the same object as getDnsMsg, because the message type itself satisfies the
    // OrBuilder interface.
    return dnsMsg_;
  }
  
  PBSDKNetBackup$PB_SocketEventData socketMsg_;
  /**
   * <pre>
   * Socket网络请求结果的信息数据
   * </pre>
   */
  @Override
  public final boolean hasSocketMsg() {
    return ((presenceBits & 0x00000004) == 0x00000004);
  }
  /**
   * <pre>
   * Socket网络请求结果的信息数据
   * </pre>
   */
  @Override
  public final PBSDKNetBackup$PB_SocketEventData getSocketMsg() {
    return socketMsg_;
  }
  /**
   * <pre>
   * Socket网络请求结果的信息数据
   * </pre>
   */
  @Override
  public final PBSDKNetBackup$PB_SocketEventDataOrBuilder getSocketMsgOrBuilder() {
    // Returns the same object as getSocketMsg.
    return socketMsg_;
  }
  
  /**
   * Only the default instance is passed through here, so its sub-message getters return default
   * instances instead of null.
   */
  private void initFields() {
    type_ = 0;
    dnsMsg_ = PBSDKNetBackup$PB_DnsEventData.getDefaultInstance();
    socketMsg_ = PBSDKNetBackup$PB_SocketEventData.getDefaultInstance();
  }
  /**
   * A value of -1 means not yet computed and 1 means initialized. This message has no required
   * fields, so the first call stores 1 and every call returns true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public final void writeTo(dx output)
                      throws IOException {
    // Fills memoizedSerializedSize before any byte is written. The returned value is not used
    // here.
    getSerializedSize();
    // Fields are written in field-number order 1, 2, 3, and a field whose bit is clear writes
    // nothing at all.
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.a(1, type_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.b(2, dnsMsg_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      output.b(3, socketMsg_);
    }
    getUnknownFields().writeTo(output);
  }
  
  /**
   * A value of -1 means not computed. The first computed size is cached for the lifetime of the
   * instance.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    // Example: with only bit 0x1 set, the size is dx.d(1, type_) plus the unknown fields' size,
    // and the two sub-messages add nothing.
    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += dx
        .d(1, type_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += dx
        .d(2, dnsMsg_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      size += dx
        .d(3, socketMsg_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }
  
  public static PBSDKNetBackup$NetRecord parseFrom(
      dw data)
      throws ay {
    // Every parseFrom overload follows this shape: a new builder, one mergeFrom variant for the
    // input type, then buildParsed. The casts narrow the broader return types of the numbered
    // mergeFrom variants.
    return PBSDKNetBackup$NetRecord$Builder.buildParsed(
        (PBSDKNetBackup$NetRecord$Builder) newBuilder().mergeFrom(data));
  }
  public static PBSDKNetBackup$NetRecord parseFrom(
      dw data,
      ac extensionRegistry)
      throws ay {
    return PBSDKNetBackup$NetRecord$Builder.buildParsed(
        newBuilder().mergeFrom_14(data, extensionRegistry));
  }
  public static PBSDKNetBackup$NetRecord parseFrom(byte[] data)
      throws ay {
    return PBSDKNetBackup$NetRecord$Builder.buildParsed(
        (PBSDKNetBackup$NetRecord$Builder) newBuilder().mergeFrom_19(data));
  }
  public static PBSDKNetBackup$NetRecord parseFrom(
      byte[] data,
      ac extensionRegistry)
      throws ay {
    return PBSDKNetBackup$NetRecord$Builder.buildParsed(
        (PBSDKNetBackup$NetRecord$Builder) newBuilder().mergeFrom_22(data, extensionRegistry));
  }
  public static PBSDKNetBackup$NetRecord parseFrom(InputStream input)
      throws ay {
    return PBSDKNetBackup$NetRecord$Builder.buildParsed(
        (PBSDKNetBackup$NetRecord$Builder) newBuilder().mergeFrom_17(input));
  }
  public static PBSDKNetBackup$NetRecord parseFrom(
      InputStream input,
      ac extensionRegistry)
      throws ay {
    return PBSDKNetBackup$NetRecord$Builder.buildParsed(
        (PBSDKNetBackup$NetRecord$Builder) newBuilder().mergeFrom_18(input, extensionRegistry));
  }
  public static PBSDKNetBackup$NetRecord parseDelimitedFrom(InputStream input)
      throws IOException {
    PBSDKNetBackup$NetRecord$Builder builder = newBuilder();
    // When mergeDelimitedFrom returns false, null is returned instead of a record, so callers must
    // handle null.
    if (builder.mergeDelimitedFrom(input)) {
      return PBSDKNetBackup$NetRecord$Builder.buildParsed(builder);
    } else {
      return null;
    }
  }
  public static PBSDKNetBackup$NetRecord parseDelimitedFrom(
      InputStream input,
      ac extensionRegistry)
      throws IOException {
    PBSDKNetBackup$NetRecord$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return PBSDKNetBackup$NetRecord$Builder.buildParsed(builder);
    } else {
      return null;
    }
  }
  public static PBSDKNetBackup$NetRecord parseFrom(
      du input)
      throws ay {
    return PBSDKNetBackup$NetRecord$Builder.buildParsed(
        (PBSDKNetBackup$NetRecord$Builder) newBuilder().mergeFrom_12(input));
  }
  public static PBSDKNetBackup$NetRecord parseFrom(
      du input,
      ac extensionRegistry)
      throws ay {
    return PBSDKNetBackup$NetRecord$Builder.buildParsed(
        (PBSDKNetBackup$NetRecord$Builder) newBuilder().mergeFrom_13(input, extensionRegistry));
  }
  
  public static PBSDKNetBackup$NetRecord$Builder newBuilder() { return PBSDKNetBackup$NetRecord$Builder.create(); }
  @Override
  public final PBSDKNetBackup$NetRecord$Builder newBuilderForType() { return newBuilder(); }
  public final ct newBuilderForType_2() { return newBuilderForType(); }
  public static PBSDKNetBackup$NetRecord$Builder newBuilder(PBSDKNetBackup$NetRecord prototype) {
    // Starts from an empty builder and merges the prototype into it. toBuilder uses this to copy
    // the current message.
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public final PBSDKNetBackup$NetRecord$Builder toBuilder() { return newBuilder(this); }
  public final cr toBuilder_2() { return toBuilder(); }
  
  @Override
  protected final cr a(
      aj parent) {
    // Creates a builder tied to the given parent. The byte 0 only selects the package-visible
    // constructor.
    PBSDKNetBackup$NetRecord$Builder builder = new PBSDKNetBackup$NetRecord$Builder(parent, (byte) 0);
    return builder;
  }
  static {
    defaultInstance = new PBSDKNetBackup$NetRecord();
    defaultInstance.initFields();
  }
}
