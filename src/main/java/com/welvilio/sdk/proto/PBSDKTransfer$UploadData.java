/*
 * Holds one upload record: a statmainid kept as a String or a du value, a monitorTime, optional
 * devInfo, activityResults and crashInfos messages, and two repeated lists, actionResults and
 * netResults. The singular fields record their presence in bitField, while the lists have no bit
 * and are counted and written element by element. Each static parse method fills a new
 * PBSDKTransfer$UploadData$Builder and finishes it through access$1000. getSerializedSize and
 * writeTo visit fields in the same order, 1 through 7 and then the unknown fields. Both the size
 * and the isInitialized result are cached after the first call.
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
import java.util.Collections;
import java.util.List;

public final class PBSDKTransfer$UploadData extends ag implements PBSDKTransfer$UploadDataOrBuilder {
  private static final PBSDKTransfer$UploadData DEFAULT_INSTANCE;
  
  /**
   * Presence bits are 0x1 for statmainid, 0x2 for monitorTime, 0x4 for devInfo, 0x8 for
   * activityResults and 0x10 for crashInfos. actionResults and netResults have no bit and are
   * written only when they hold elements.
   */
  int bitField;
  
  /**
   * Holds either a String or a du. getStatmainidBytes always stores the du it builds, while
   * getStatmainid stores its String only when ByteStringCacheUtil.isValidUtf8 accepts the bytes.
   */
  Object statmainid;
  
  /**
   * Meaningful only when bit 0x2 is set; the default instance holds 0L.
   */
  long monitorTime;
  
  PBSDKData$DeviceInfo devInfo;
  
  PBSDKData$ActivityResult activityResults;
  
  /**
   * Raw list of PBSDKData$ActionResult elements, which are cast on each indexed read; the default
   * instance uses Collections.emptyList.
   */
  List actionResults;
  
  /**
   * Raw list of PBSDKData$NetResult elements, which are cast on each indexed read; the default
   * instance uses Collections.emptyList.
   */
  List netResults;
  
  PBSDKData$CrashLog crashInfos;
  
  private byte memoizedIsInitialized = -1;
  
  /**
   * -1 until getSerializedSize first runs; after that, the stored total is returned unchanged.
   */
  private int memoizedSerializedSize = -1;
  
  private PBSDKTransfer$UploadData() {}
  
  private PBSDKTransfer$UploadData(PBSDKTransfer$UploadData$Builder builder) { super(builder); }
  
  PBSDKTransfer$UploadData(PBSDKTransfer$UploadData$Builder builder, byte ignored) { this(builder); }
  
  static boolean access$1800() { return false; }
  
  static boolean access$2100() { return false; }
  
  static boolean access$2200() { return false; }
  
  /**
   * Converts a String statmainid with du.a and keeps the result in the field, so the size pass and
   * writeTo share one conversion.
   */
  private du getStatmainidBytes() {
    Object value = this.statmainid;
    du bytes;
    if (value instanceof String) {
      bytes = du.a((String)value);
      this.statmainid = bytes;
    } else {
      bytes = (du)value;
    } 
    return bytes;
  }
  
  public static PBSDKTransfer$UploadData getDefaultInstance() { return DEFAULT_INSTANCE; }
  
  public static final bj getDescriptor() { return PBSDKTransfer.uploadDataDescriptor; }
  
  public static PBSDKTransfer$UploadData$Builder newBuilder() { return PBSDKTransfer$UploadData$Builder.access$1100(); }
  
  public static PBSDKTransfer$UploadData$Builder newBuilder(PBSDKTransfer$UploadData data) { return newBuilder().mergeFrom(data); }
  
  /**
   * Returns null rather than a message when mergeDelimitedFrom reports false.
   */
  public static PBSDKTransfer$UploadData parseDelimitedFrom(InputStream stream) throws IOException {
    PBSDKTransfer$UploadData$Builder builder = newBuilder();
    return builder.mergeDelimitedFrom(stream) ? PBSDKTransfer$UploadData$Builder.access$1000(builder) : null;
  }
  
  public static PBSDKTransfer$UploadData parseDelimitedFrom(InputStream stream, ac registry) throws IOException {
    PBSDKTransfer$UploadData$Builder builder = newBuilder();
    return builder.mergeDelimitedFrom(stream, registry) ? PBSDKTransfer$UploadData$Builder.access$1000(builder) : null;
  }
  
  /**
   * Each parseFrom overload merges its input with the matching mergeFrom variant and finishes the
   * builder through access$1000; failures surface as ay.
   */
  public static PBSDKTransfer$UploadData parseFrom(du byteString) throws ay { return PBSDKTransfer$UploadData$Builder.access$1000((PBSDKTransfer$UploadData$Builder)newBuilder().mergeFrom_12(byteString)); }
  
  public static PBSDKTransfer$UploadData parseFrom(du byteString, ac registry) throws ay { return PBSDKTransfer$UploadData$Builder.access$1000((PBSDKTransfer$UploadData$Builder)newBuilder().mergeFrom_13(byteString, registry)); }
  
  public static PBSDKTransfer$UploadData parseFrom(dw input) throws ay { return PBSDKTransfer$UploadData$Builder.access$1000((PBSDKTransfer$UploadData$Builder)newBuilder().mergeFrom(input)); }
  
  public static PBSDKTransfer$UploadData parseFrom(dw input, ac registry) throws ay { return PBSDKTransfer$UploadData$Builder.access$1000(newBuilder().mergeFrom_14(input, registry)); }
  
  public static PBSDKTransfer$UploadData parseFrom(InputStream stream) throws ay { return PBSDKTransfer$UploadData$Builder.access$1000((PBSDKTransfer$UploadData$Builder)newBuilder().mergeFrom_17(stream)); }
  
  public static PBSDKTransfer$UploadData parseFrom(InputStream stream, ac registry) throws ay { return PBSDKTransfer$UploadData$Builder.access$1000((PBSDKTransfer$UploadData$Builder)newBuilder().mergeFrom_18(stream, registry)); }
  
  public static PBSDKTransfer$UploadData parseFrom(byte[] data) throws ay { return PBSDKTransfer$UploadData$Builder.access$1000((PBSDKTransfer$UploadData$Builder)newBuilder().mergeFrom_19(data)); }
  
  public static PBSDKTransfer$UploadData parseFrom(byte[] data, ac registry) throws ay { return PBSDKTransfer$UploadData$Builder.access$1000((PBSDKTransfer$UploadData$Builder)newBuilder().mergeFrom_22(data, registry)); }
  
  @Override
  protected final cr a(aj parent) { return new PBSDKTransfer$UploadData$Builder(parent, (byte)0); }
  
  @Override
  protected final ao c() { return PBSDKTransfer.uploadDataFieldAccessorTable; }
  
  /**
   * The index is passed straight to List.get, so an index outside 0 to getActionResultsCount()-1
   * fails the same way List.get does.
   */
  @Override
  public final PBSDKData$ActionResult getActionResults(int index) { return (PBSDKData$ActionResult)this.actionResults.get(index); }
  
  @Override
  public final int getActionResultsCount() { return this.actionResults.size(); }
  
  @Override
  public final List getActionResultsList() { return this.actionResults; }
  
  @Override
  public final PBSDKData$ActionResultOrBuilder getActionResultsOrBuilder(int index) { return (PBSDKData$ActionResultOrBuilder)this.actionResults.get(index); }
  
  /**
   * Returns the same list as getActionResultsList, whose elements serve as both message and
   * OrBuilder views.
   */
  @Override
  public final List getActionResultsOrBuilderList() { return this.actionResults; }
  
  @Override
  public final PBSDKData$ActivityResult getActivityResults() { return this.activityResults; }
  
  @Override
  public final PBSDKData$ActivityResultOrBuilder getActivityResultsOrBuilder() { return this.activityResults; }
  
  @Override
  public final PBSDKData$CrashLog getCrashInfos() { return this.crashInfos; }
  
  @Override
  public final PBSDKData$CrashLogOrBuilder getCrashInfosOrBuilder() { return this.crashInfos; }
  
  @Override
  public final PBSDKTransfer$UploadData getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
  
  public final cs getDefaultInstanceForType_2() { return getDefaultInstanceForType(); }
  
  @Override
  public final PBSDKData$DeviceInfo getDevInfo() { return this.devInfo; }
  
  @Override
  public final PBSDKData$DeviceInfoOrBuilder getDevInfoOrBuilder() { return this.devInfo; }
  
  @Override
  public final long getMonitorTime() { return this.monitorTime; }
  
  @Override
  public final PBSDKData$NetResult getNetResults(int index) { return (PBSDKData$NetResult)this.netResults.get(index); }
  
  @Override
  public final int getNetResultsCount() { return this.netResults.size(); }
  
  @Override
  public final List getNetResultsList() { return this.netResults; }
  
  @Override
  public final PBSDKData$NetResultOrBuilder getNetResultsOrBuilder(int index) { return (PBSDKData$NetResultOrBuilder)this.netResults.get(index); }
  
  @Override
  public final List getNetResultsOrBuilderList() { return this.netResults; }
  
  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1)
      return size; 
    int i;
    // Example: with bitField 0x12, monitorTime (field 2) and crashInfos (field 7) are counted and
    // fields 1, 3 and 4 are skipped, while every actionResults and netResults element is still
    // added.
    if ((this.bitField & 0x1) == 1) {
      i = 0 + dx.b(1, getStatmainidBytes());
    } else {
      i = 0;
    } 
    size = i;
    if ((this.bitField & 0x2) == 2)
      size = i + dx.b(2, this.monitorTime); 
    i = size;
    if ((this.bitField & 0x4) == 4)
      i = size + dx.d(3, this.devInfo); 
    int j = i;
    if ((this.bitField & 0x8) == 8)
      j = i + dx.d(4, this.activityResults); 
    // Repeated fields add one term per element under the same field number; an empty list adds
    // nothing.
    for (i = 0; i < this.actionResults.size(); i++)
      j += dx.d(5, (cs)this.actionResults.get(i)); 
    for (i = 0; i < this.netResults.size(); i++)
      j += dx.d(6, (cs)this.netResults.get(i)); 
    size = j;
    if ((this.bitField & 0x10) == 16)
      size = j + dx.d(7, this.crashInfos); 
    // Unknown fields are added last, matching where writeTo emits them.
    i = size + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = i;
    return i;
  }
  
  /**
   * Returns a stored String directly. Otherwise it decodes the du with b() and caches the String
   * only when ByteStringCacheUtil.isValidUtf8 accepts the bytes.
   */
  @Override
  public final String getStatmainid() {
    Object value = this.statmainid;
    if (value instanceof String)
      return (String)value; 
    du bytes = (du)value;
    value = bytes.b();
    if (ByteStringCacheUtil.isValidUtf8(bytes))
      this.statmainid = value; 
    return (String)value;
  }
  
  @Override
  public final boolean hasActivityResults() { return ((this.bitField & 0x8) == 8); }
  
  @Override
  public final boolean hasCrashInfos() { return ((this.bitField & 0x10) == 16); }
  
  @Override
  public final boolean hasDevInfo() { return ((this.bitField & 0x4) == 4); }
  
  @Override
  public final boolean hasMonitorTime() { return ((this.bitField & 0x2) == 2); }
  
  @Override
  public final boolean hasStatmainid() { return ((this.bitField & 0x1) == 1); }
  
  @Override
  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b != -1)
      return (b == 1); 
    // activityResults is checked only when its bit is set, and every actionResults element must
    // report initialized; netResults, devInfo and crashInfos are not consulted.
    if (hasActivityResults() && !getActivityResults().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    } 
    for (int i = 0; i < getActionResultsCount(); i++) {
      if (!getActionResults(i).isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      } 
    } 
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public final PBSDKTransfer$UploadData$Builder newBuilderForType() { return newBuilder(); }
  
  public final ct newBuilderForType_2() { return newBuilderForType(); }
  
  @Override
  public final PBSDKTransfer$UploadData$Builder toBuilder() { return newBuilder(this); }
  
  public final cr toBuilder_2() { return toBuilder(); }
  
  @Override
  public final void writeTo(dx output) throws IOException {
    // Called only to fill memoizedSerializedSize before writing; the returned value is discarded.
    getSerializedSize();
    if ((this.bitField & 0x1) == 1)
      output.a(1, getStatmainidBytes()); 
    if ((this.bitField & 0x2) == 2)
      output.a(2, this.monitorTime); 
    if ((this.bitField & 0x4) == 4)
      output.b(3, this.devInfo); 
    if ((this.bitField & 0x8) == 8)
      output.b(4, this.activityResults); 
    int i;
    // The lists are written between field 4 and field 7, one entry per element, in the same order
    // that getSerializedSize sums them.
    for (i = 0; i < this.actionResults.size(); i++)
      output.b(5, (cs)this.actionResults.get(i)); 
    for (i = 0; i < this.netResults.size(); i++)
      output.b(6, (cs)this.netResults.get(i)); 
    if ((this.bitField & 0x10) == 16)
      output.b(7, this.crashInfos); 
    getUnknownFields().writeTo(output);
  }
  
  static  {
    // The shared default instance keeps bitField at 0, so every has* method reports false, while
    // the getters return nested defaults and empty lists instead of null.
    PBSDKTransfer$UploadData pBSDKTransfer$UploadData = new PBSDKTransfer$UploadData();
    DEFAULT_INSTANCE = pBSDKTransfer$UploadData;
    pBSDKTransfer$UploadData.statmainid = "";
    DEFAULT_INSTANCE.monitorTime = 0L;
    DEFAULT_INSTANCE.devInfo = PBSDKData$DeviceInfo.getDefaultInstance();
    DEFAULT_INSTANCE.activityResults = PBSDKData$ActivityResult.getDefaultInstance();
    DEFAULT_INSTANCE.actionResults = Collections.emptyList();
    DEFAULT_INSTANCE.netResults = Collections.emptyList();
    DEFAULT_INSTANCE.crashInfos = PBSDKData$CrashLog.getDefaultInstance();
  }
}
