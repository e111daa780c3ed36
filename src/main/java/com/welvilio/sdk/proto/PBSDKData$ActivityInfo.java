/*
 * Holds one activity record, with two long values (startTimeUs, endTimeUs), an int activityId and
 * a name, and converts it to and from a serialized form. A bit in bitField records which of the
 * four fields were set. Every parse entry point fills a fresh PBSDKData$ActivityInfo$Builder and
 * passes it to buildParsed. getSerializedSize and writeTo walk the set fields in field-number
 * order 1 to 4, then the unknown fields. The name is stored either as a String or as a du and is
 * switched in place by its two accessors, while size and initialization results are cached after
 * their first computation.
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

public final class PBSDKData$ActivityInfo extends ag implements PBSDKData$ActivityInfoOrBuilder
{
  /**
   * Shared instance returned by getDefaultInstance and getDefaultInstanceForType; its bitField is
   * never set and stays 0, so every has* method is false on it and isInitialized reports false.
   */
  private static final PBSDKData$ActivityInfo defaultInstance = new PBSDKData$ActivityInfo();
  int activityId;
  /**
   * Holds either a String or a du; getActivityName and getActivityNameBytes replace one form with
   * the other in place, so code reading this field directly must handle both types.
   */
  Object activityName;
  /**
   * Presence bits: 0x1 startTimeUs, 0x2 endTimeUs, 0x4 activityId, 0x8 activityName. The getters
   * return the stored value whether or not its bit is set.
   */
  int bitField;
  long endTimeUs;
  /**
   * -1 means not yet computed, 0 means at least one of the four fields is missing, 1 means all
   * four are present.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; any other value is the byte count cached by getSerializedSize.
   */
  private int memoizedSerializedSize = -1;
  long startTimeUs;

  /**
   * Gives the default instance zero values and an empty name without setting any presence bit.
   */
  static
  {
    defaultInstance.startTimeUs = 0L;
    defaultInstance.endTimeUs = 0L;
    defaultInstance.activityId = 0;
    defaultInstance.activityName = "";
  }

  private PBSDKData$ActivityInfo()
  {
  }

  private PBSDKData$ActivityInfo(PBSDKData$ActivityInfo$Builder paramBuilder)
  {
    super(paramBuilder);
  }

  PBSDKData$ActivityInfo(PBSDKData$ActivityInfo$Builder paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }

  static boolean useFieldBuilders()
  {
    return false;
  }

  // Converts a cached String name to its byte form once and keeps the bytes.
  private du getActivityNameBytes()
  {
    Object localObject1 = this.activityName;
    du localdu;
    // getActivityName may later store a String here again when ByteStringCacheUtil allows it, so
    // the stored form can switch back and forth between calls.
    if ((localObject1 instanceof String))
    {
      localdu = du.a((String)localObject1);
      this.activityName = localdu;
    }
    else
    {
      localdu = (du)localObject1;
    }
    return localdu;
  }

  public static PBSDKData$ActivityInfo getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final bj getDescriptor()
  {
    return PBSDKData.activityInfoDescriptor;
  }

  public static PBSDKData$ActivityInfo$Builder newBuilder()
  {
    return PBSDKData$ActivityInfo$Builder.create();
  }

  public static PBSDKData$ActivityInfo$Builder newBuilder(PBSDKData$ActivityInfo paramActivityInfo)
  {
    return newBuilder().mergeFrom(paramActivityInfo);
  }

  /**
   * Returns null instead of throwing when mergeDelimitedFrom reports false; otherwise the
   * builder's contents go through buildParsed.
   */
  public static PBSDKData$ActivityInfo parseDelimitedFrom(InputStream paramInputStream)
    throws IOException
  {
    PBSDKData$ActivityInfo$Builder localBuilder = newBuilder();
    PBSDKData$ActivityInfo localActivityInfo;
    if (localBuilder.mergeDelimitedFrom(paramInputStream))
      localActivityInfo = PBSDKData$ActivityInfo$Builder.buildParsed(localBuilder);
    else
      localActivityInfo = null;
    return localActivityInfo;
  }

  public static PBSDKData$ActivityInfo parseDelimitedFrom(InputStream paramInputStream, ac paramac)
    throws IOException
  {
    PBSDKData$ActivityInfo$Builder localBuilder = newBuilder();
    PBSDKData$ActivityInfo localActivityInfo;
    if (localBuilder.mergeDelimitedFrom(paramInputStream, paramac))
      localActivityInfo = PBSDKData$ActivityInfo$Builder.buildParsed(localBuilder);
    else
      localActivityInfo = null;
    return localActivityInfo;
  }

  /**
   * Each parseFrom overload merges its input into a new builder through a matching mergeFrom
   * variant and hands the builder to buildParsed; the overloads taking ac only pass that argument
   * along.
   */
  public static PBSDKData$ActivityInfo parseFrom(du paramdu)
    throws ay
  {
    return PBSDKData$ActivityInfo$Builder.buildParsed((PBSDKData$ActivityInfo$Builder)newBuilder().mergeFrom_12(paramdu));
  }

  public static PBSDKData$ActivityInfo parseFrom(du paramdu, ac paramac)
    throws ay
  {
    return PBSDKData$ActivityInfo$Builder.buildParsed((PBSDKData$ActivityInfo$Builder)newBuilder().mergeFrom_13(paramdu, paramac));
  }

  public static PBSDKData$ActivityInfo parseFrom(dw paramdw)
    throws ay
  {
    return PBSDKData$ActivityInfo$Builder.buildParsed((PBSDKData$ActivityInfo$Builder)newBuilder().mergeFrom(paramdw));
  }

  public static PBSDKData$ActivityInfo parseFrom(dw paramdw, ac paramac)
    throws ay
  {
    return PBSDKData$ActivityInfo$Builder.buildParsed(newBuilder().mergeFrom_14(paramdw, paramac));
  }

  public static PBSDKData$ActivityInfo parseFrom(InputStream paramInputStream)
    throws ay
  {
    return PBSDKData$ActivityInfo$Builder.buildParsed((PBSDKData$ActivityInfo$Builder)newBuilder().mergeFrom_17(paramInputStream));
  }

  public static PBSDKData$ActivityInfo parseFrom(InputStream paramInputStream, ac paramac)
    throws ay
  {
    return PBSDKData$ActivityInfo$Builder.buildParsed((PBSDKData$ActivityInfo$Builder)newBuilder().mergeFrom_18(paramInputStream, paramac));
  }

  public static PBSDKData$ActivityInfo parseFrom(byte[] paramArrayOfByte)
    throws ay
  {
    return PBSDKData$ActivityInfo$Builder.buildParsed((PBSDKData$ActivityInfo$Builder)newBuilder().mergeFrom_19(paramArrayOfByte));
  }

  public static PBSDKData$ActivityInfo parseFrom(byte[] paramArrayOfByte, ac paramac)
    throws ay
  {
    return PBSDKData$ActivityInfo$Builder.buildParsed((PBSDKData$ActivityInfo$Builder)newBuilder().mergeFrom_22(paramArrayOfByte, paramac));
  }

  @Override
  protected final cr a(aj paramaj)
  {
    return new PBSDKData$ActivityInfo$Builder(paramaj, (byte)0);
  }

  @Override
  protected final ao c()
  {
    return PBSDKData.activityInfoFieldAccessorTable;
  }

  @Override
  public final int getActivityId()
  {
    return this.activityId;
  }

  @Override
  public final String getActivityName()
  {
    Object localObject1 = this.activityName;
    String str;
    if ((localObject1 instanceof String))
    {
      str = (String)localObject1;
    }
    else
    {
      // Each call decodes the du with b(). The String result replaces the stored du only when
      // ByteStringCacheUtil.isCacheable approves; otherwise the bytes stay and later calls decode
      // again.
      du localdu = (du)localObject1;
      str = localdu.b();
      if (ByteStringCacheUtil.isCacheable(localdu))
        this.activityName = str;
    }
    return str;
  }

  @Override
  public final PBSDKData$ActivityInfo getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  /**
   * Bridge for callers typed as cs, returning the same shared default instance.
   */
  public final cs getDefaultInstanceForType_2()
  {
    return getDefaultInstanceForType();
  }

  @Override
  public final long getEndTimeUs()
  {
    return this.endTimeUs;
  }

  @Override
  public final int getSerializedSize()
  {
    // Any value other than -1 is returned at once, so a field change after the first call would
    // not be reflected in the size.
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    i = 0;
    // Only fields whose presence bit is set add to the total. For example, with bitField 0x5 the
    // size is dx.b(1, startTimeUs) plus dx.d(3, activityId) plus the unknown-field size.
    if ((this.bitField & 0x1) == 1)
      i = 0 + dx.b(1, this.startTimeUs);
    int j = i;
    if ((this.bitField & 0x2) == 2)
      j = i + dx.b(2, this.endTimeUs);
    i = j;
    if ((this.bitField & 0x4) == 4)
      i = j + dx.d(3, this.activityId);
    j = i;
    // Goes through getActivityNameBytes, which also leaves activityName stored as a du.
    if ((this.bitField & 0x8) == 8)
      j = i + dx.b(4, getActivityNameBytes());
    i = j + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = i;
    return i;
  }

  @Override
  public final long getStartTimeUs()
  {
    return this.startTimeUs;
  }

  @Override
  public final boolean hasActivityId()
  {
    boolean bool;
    if ((this.bitField & 0x4) == 4)
      bool = true;
    else
      bool = false;
    return bool;
  }

  @Override
  public final boolean hasActivityName()
  {
    boolean bool;
    if ((this.bitField & 0x8) == 8)
      bool = true;
    else
      bool = false;
    return bool;
  }

  @Override
  public final boolean hasEndTimeUs()
  {
    boolean bool;
    if ((this.bitField & 0x2) == 2)
      bool = true;
    else
      bool = false;
    return bool;
  }

  @Override
  public final boolean hasStartTimeUs()
  {
    boolean bool;
    if ((this.bitField & 0x1) == 1)
      bool = true;
    else
      bool = false;
    return bool;
  }

  @Override
  public final boolean isInitialized()
  {
    boolean bool = true;
    // The four presence checks run only on the first call. The first missing field stores 0 and
    // returns false, and a full set stores 1.
    int i = this.memoizedIsInitialized;
    if (i != -1)
    {
      if (i != 1)
        bool = false;
    }
    else if (!hasStartTimeUs())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else if (!hasEndTimeUs())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else if (!hasActivityId())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else if (!hasActivityName())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else
    {
      this.memoizedIsInitialized = 1;
    }
    return bool;
  }

  @Override
  public final PBSDKData$ActivityInfo$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public final ct newBuilderForType_2()
  {
    return newBuilderForType();
  }

  @Override
  public final PBSDKData$ActivityInfo$Builder toBuilder()
  {
    return newBuilder(this);
  }

  public final cr toBuilder_2()
  {
    return toBuilder();
  }

  @Override
  public final void writeTo(dx paramdx)
    throws IOException
  {
    // Called only for its side effect of filling memoizedSerializedSize before anything is
    // written; the return value is ignored.
    getSerializedSize();
    // Writes the same fields, in the same order and under the same presence bits, as
    // getSerializedSize counts, so the cached size matches the bytes written.
    if ((this.bitField & 0x1) == 1)
      paramdx.a(1, this.startTimeUs);
    if ((this.bitField & 0x2) == 2)
      paramdx.a(2, this.endTimeUs);
    if ((this.bitField & 0x4) == 4)
      paramdx.a(3, this.activityId);
    if ((this.bitField & 0x8) == 8)
      paramdx.a(4, getActivityNameBytes());
    getUnknownFields().writeTo(paramdx);
  }
}
