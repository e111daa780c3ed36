/*
 * Holds a response with up to three optional fields: a device id kept either as a String or as a
 * du value, a PBSDKTransfer$ConfigResponse and a PBSDKTransfer$UploadDataResponse. Presence of
 * each field is tracked by bits 0x1, 0x2 and 0x4 of bitField. Each static parse method merges its
 * input into a fresh PBSDKTransfer$SDKResponse$Builder and finishes it through access$1000, while
 * toBuilder copies an instance back into a builder. getSerializedSize and writeTo walk the same
 * present fields in field-number order 1, 2, 3, then the unknown fields. Both the size and the
 * isInitialized result are cached on first use in memoized fields, where -1 means not yet
 * computed.
 */
package com.welvilio.sdk.proto;

import com.welvilio.agent.android.ByteStringCacheUtil;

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

public final class PBSDKTransfer$SDKResponse extends ag implements PBSDKTransfer$SDKResponseOrBuilder {
  private static final PBSDKTransfer$SDKResponse DEFAULT_INSTANCE;
  
  /**
   * Presence flags are 0x1 for deviceId, 0x2 for configResponse and 0x4 for uploadDataResponse;
   * the has* methods, getSerializedSize and writeTo all test these bits rather than the field
   * values.
   */
  int bitField;
  
  /**
   * Holds either a String or a du. getDeviceIdBytes always stores the du it builds, while
   * getDeviceId stores its decoded String only when ByteStringCacheUtil.isValidUtf8 accepts the
   * bytes.
   */
  Object deviceId;
  
  PBSDKTransfer$ConfigResponse configResponse;
  
  PBSDKTransfer$UploadDataResponse uploadDataResponse;
  
  /**
   * -1 means not yet checked; isInitialized then stores 1 for true or 0 for false.
   */
  private byte memoizedIsInitialized = -1;
  
  /**
   * -1 means not yet computed. getSerializedSize stores its sum here, and from then on returns the
   * stored value without recounting the fields.
   */
  private int memoizedSerializedSize = -1;
  
  private PBSDKTransfer$SDKResponse() {}
  
  private PBSDKTransfer$SDKResponse(PBSDKTransfer$SDKResponse$Builder builder) { super(builder); }
  
  PBSDKTransfer$SDKResponse(PBSDKTransfer$SDKResponse$Builder builder, byte ignored) { this(builder); }
  
  static boolean access$1400() { return false; }
  
  /**
   * Converts a String device id with du.a and keeps the result in deviceId, so the size pass and
   * writeTo share one conversion.
   */
  private du getDeviceIdBytes() {
    Object value = this.deviceId;
    du bytes;
    if (value instanceof String) {
      bytes = du.a((String)value);
      this.deviceId = bytes;
    } else {
      bytes = (du)value;
    } 
    return bytes;
  }
  
  public static PBSDKTransfer$SDKResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
  
  public static final bj getDescriptor() { return PBSDKTransfer.sdkResponseDescriptor; }
  
  public static PBSDKTransfer$SDKResponse$Builder newBuilder() { return PBSDKTransfer$SDKResponse$Builder.access$1100(); }
  
  public static PBSDKTransfer$SDKResponse$Builder newBuilder(PBSDKTransfer$SDKResponse response) { return newBuilder().mergeFrom(response); }
  
  public static PBSDKTransfer$SDKResponse parseDelimitedFrom(InputStream stream) throws IOException {
    PBSDKTransfer$SDKResponse$Builder builder = newBuilder();
    // Returns null rather than a message when mergeDelimitedFrom reports false, so callers must
    // check the result for null.
    return builder.mergeDelimitedFrom(stream) ? PBSDKTransfer$SDKResponse$Builder.access$1000(builder) : null;
  }
  
  public static PBSDKTransfer$SDKResponse parseDelimitedFrom(InputStream stream, ac registry) throws IOException {
    PBSDKTransfer$SDKResponse$Builder builder = newBuilder();
    return builder.mergeDelimitedFrom(stream, registry) ? PBSDKTransfer$SDKResponse$Builder.access$1000(builder) : null;
  }
  
  /**
   * Each parseFrom overload merges its input into a new builder with the matching mergeFrom
   * variant and finishes it through access$1000; failures surface as ay.
   */
  public static PBSDKTransfer$SDKResponse parseFrom(du byteString) throws ay { return PBSDKTransfer$SDKResponse$Builder.access$1000((PBSDKTransfer$SDKResponse$Builder)newBuilder().mergeFrom_12(byteString)); }
  
  public static PBSDKTransfer$SDKResponse parseFrom(du byteString, ac registry) throws ay { return PBSDKTransfer$SDKResponse$Builder.access$1000((PBSDKTransfer$SDKResponse$Builder)newBuilder().mergeFrom_13(byteString, registry)); }
  
  public static PBSDKTransfer$SDKResponse parseFrom(dw input) throws ay { return PBSDKTransfer$SDKResponse$Builder.access$1000((PBSDKTransfer$SDKResponse$Builder)newBuilder().mergeFrom(input)); }
  
  public static PBSDKTransfer$SDKResponse parseFrom(dw input, ac registry) throws ay { return PBSDKTransfer$SDKResponse$Builder.access$1000(newBuilder().mergeFrom_14(input, registry)); }
  
  public static PBSDKTransfer$SDKResponse parseFrom(InputStream stream) throws ay { return PBSDKTransfer$SDKResponse$Builder.access$1000((PBSDKTransfer$SDKResponse$Builder)newBuilder().mergeFrom_17(stream)); }
  
  public static PBSDKTransfer$SDKResponse parseFrom(InputStream stream, ac registry) throws ay { return PBSDKTransfer$SDKResponse$Builder.access$1000((PBSDKTransfer$SDKResponse$Builder)newBuilder().mergeFrom_18(stream, registry)); }
  
  public static PBSDKTransfer$SDKResponse parseFrom(byte[] data) throws ay { return PBSDKTransfer$SDKResponse$Builder.access$1000((PBSDKTransfer$SDKResponse$Builder)newBuilder().mergeFrom_19(data)); }
  
  public static PBSDKTransfer$SDKResponse parseFrom(byte[] data, ac registry) throws ay { return PBSDKTransfer$SDKResponse$Builder.access$1000((PBSDKTransfer$SDKResponse$Builder)newBuilder().mergeFrom_22(data, registry)); }
  
  @Override
  protected final cr a(aj parent) { return new PBSDKTransfer$SDKResponse$Builder(parent, (byte)0); }
  
  @Override
  protected final ao c() { return PBSDKTransfer.sdkResponseFieldAccessorTable; }
  
  @Override
  public final PBSDKTransfer$ConfigResponse getConfigResponse() { return this.configResponse; }
  
  @Override
  public final PBSDKTransfer$ConfigResponseOrBuilder getConfigResponseOrBuilder() { return this.configResponse; }
  
  @Override
  public final PBSDKTransfer$SDKResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
  
  public final cs getDefaultInstanceForType_2() { return getDefaultInstanceForType(); }
  
  /**
   * Returns a stored String directly. Otherwise it decodes the du with b() and caches the String
   * only when ByteStringCacheUtil.isValidUtf8 accepts the bytes, so rejected bytes are decoded
   * again on every call.
   */
  @Override
  public final String getDeviceId() {
    Object value = this.deviceId;
    if (value instanceof String)
      return (String)value; 
    du bytes = (du)value;
    value = bytes.b();
    if (ByteStringCacheUtil.isValidUtf8(bytes))
      this.deviceId = value; 
    return (String)value;
  }
  
  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1)
      return size; 
    int i = 0;
    // Example: with bitField 0x5, the deviceId term for field 1 and the uploadDataResponse term
    // for field 3 are added, and configResponse is skipped because bit 0x2 is clear.
    if ((this.bitField & 0x1) == 1)
      i = 0 + dx.b(1, getDeviceIdBytes()); 
    int j = i;
    if ((this.bitField & 0x2) == 2)
      j = i + dx.d(2, this.configResponse); 
    i = j;
    if ((this.bitField & 0x4) == 4)
      i = j + dx.d(3, this.uploadDataResponse); 
    // Unknown fields are counted last, matching where writeTo emits them.
    i += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = i;
    return i;
  }
  
  @Override
  public final PBSDKTransfer$UploadDataResponse getUploadDataResponse() { return this.uploadDataResponse; }
  
  @Override
  public final PBSDKTransfer$UploadDataResponseOrBuilder getUploadDataResponseOrBuilder() { return this.uploadDataResponse; }
  
  @Override
  public final boolean hasConfigResponse() { return ((this.bitField & 0x2) == 2); }
  
  @Override
  public final boolean hasDeviceId() { return ((this.bitField & 0x1) == 1); }
  
  @Override
  public final boolean hasUploadDataResponse() { return ((this.bitField & 0x4) == 4); }
  
  @Override
  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b != -1)
      return (b == 1); 
    // Only configResponse is checked, and only when its bit is set; the cached result is reused by
    // every later call.
    if (hasConfigResponse() && !getConfigResponse().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    } 
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public final PBSDKTransfer$SDKResponse$Builder newBuilderForType() { return newBuilder(); }
  
  public final ct newBuilderForType_2() { return newBuilderForType(); }
  
  @Override
  public final PBSDKTransfer$SDKResponse$Builder toBuilder() { return newBuilder(this); }
  
  public final cr toBuilder_2() { return toBuilder(); }
  
  @Override
  public final void writeTo(dx output) throws IOException {
    // Called only for its side effect of filling memoizedSerializedSize before any field is
    // written; the returned value is discarded.
    getSerializedSize();
    // Fields go out in ascending field number, each only when its presence bit is set.
    if ((this.bitField & 0x1) == 1)
      output.a(1, getDeviceIdBytes()); 
    if ((this.bitField & 0x2) == 2)
      output.b(2, this.configResponse); 
    if ((this.bitField & 0x4) == 4)
      output.b(3, this.uploadDataResponse); 
    getUnknownFields().writeTo(output);
  }
  
  static  {
    // The shared default instance keeps bitField at 0, so every has* method reports false, while
    // the message getters return the nested default instances instead of null.
    PBSDKTransfer$SDKResponse pBSDKTransfer$SDKResponse = new PBSDKTransfer$SDKResponse();
    DEFAULT_INSTANCE = pBSDKTransfer$SDKResponse;
    pBSDKTransfer$SDKResponse.deviceId = "";
    DEFAULT_INSTANCE.configResponse = PBSDKTransfer$ConfigResponse.getDefaultInstance();
    DEFAULT_INSTANCE.uploadDataResponse = PBSDKTransfer$UploadDataResponse.getDefaultInstance();
  }
}
