/*
 * Represents one crash record as a protocol-buffer style message: a start time held as a long plus
 * four text fields, each marked present by its own bit in bitField. Messages come from newBuilder,
 * toBuilder or the parseFrom and parseDelimitedFrom helpers, which fill a fresh builder and finish
 * through PBSDKData$CrashLog$Builder.access$1000. Each text field moves between two forms: the
 * getters turn a du value into a String and may keep it, while getSerializedSize and writeTo turn
 * a String into du and keep that. The size is computed once and cached, and writeTo asks for it
 * before writing any field.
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

public final class PBSDKData$CrashLog extends ag
  implements PBSDKData$CrashLogOrBuilder
{
  private static final PBSDKData$CrashLog defaultInstance = new PBSDKData$CrashLog();
  // one bit per field that has been set
  int bitField;
  /**
   * -1 means not yet checked; isInitialized sets it to 1 on its first call, and no code here
   * stores any other value.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; once getSerializedSize stores a size it is returned on every later
   * call and never recomputed, even if fields change afterwards.
   */
  private int memoizedSerializedSize = -1;
  // string fields hold either a String or its encoded du form
  Object activityStream;
  Object causedBy;
  Object errordump;
  Object exceptionName;
  long startTimeUs;

  static
  {
    // Gives the shared default instance empty strings and a zero start time; left null, a text
    // getter would fail the String check and throw NullPointerException on b(). bitField stays 0,
    // so every has method on it returns false.
    defaultInstance.initFields();
  }

  private PBSDKData$CrashLog()
  {
  }

  private PBSDKData$CrashLog(PBSDKData$CrashLog$Builder builder)
  {
    super(builder);
  }

  /**
   * The unused byte only tells this package-visible overload apart from the private constructor it
   * delegates to.
   */
  PBSDKData$CrashLog(PBSDKData$CrashLog$Builder builder, byte unused)
  {
    this(builder);
  }

  static boolean access$1300()
  {
    return false;
  }

  /**
   * Returns errordump in du form, converting a String through du.a the first time and storing the
   * result back, so later size and write passes reuse it.
   */
  private du errordumpBytes()
  {
    Object value = this.errordump;
    if ((value instanceof String))
    {
      du bytes = du.a((String)value);
      this.errordump = bytes;
      return bytes;
    }
    return (du)value;
  }

  /**
   * exceptionNameBytes, causedByBytes and activityStreamBytes repeat the errordumpBytes swap for
   * their own fields.
   */
  private du exceptionNameBytes()
  {
    Object value = this.exceptionName;
    if ((value instanceof String))
    {
      du bytes = du.a((String)value);
      this.exceptionName = bytes;
      return bytes;
    }
    return (du)value;
  }

  private du causedByBytes()
  {
    Object value = this.causedBy;
    if ((value instanceof String))
    {
      du bytes = du.a((String)value);
      this.causedBy = bytes;
      return bytes;
    }
    return (du)value;
  }

  private du activityStreamBytes()
  {
    Object value = this.activityStream;
    if ((value instanceof String))
    {
      du bytes = du.a((String)value);
      this.activityStream = bytes;
      return bytes;
    }
    return (du)value;
  }

  public static PBSDKData$CrashLog getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final bj getDescriptor()
  {
    return PBSDKData.o;
  }

  private void initFields()
  {
    // Sets values only; bitField is not touched, so each field still reports unset.
    this.startTimeUs = 0L;
    this.errordump = "";
    this.exceptionName = "";
    this.causedBy = "";
    this.activityStream = "";
  }

  public static PBSDKData$CrashLog$Builder newBuilder()
  {
    return PBSDKData$CrashLog$Builder.access$1100();
  }

  public static PBSDKData$CrashLog$Builder newBuilder(PBSDKData$CrashLog log)
  {
    return newBuilder().mergeFrom(log);
  }

  /**
   * Returns null instead of a message when mergeDelimitedFrom returns false, so callers must check
   * for null.
   */
  public static PBSDKData$CrashLog parseDelimitedFrom(InputStream stream) throws IOException
  {
    PBSDKData$CrashLog$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream)) {
      return PBSDKData$CrashLog$Builder.access$1000(builder);
    }
    return null;
  }

  public static PBSDKData$CrashLog parseDelimitedFrom(InputStream stream, ac registry) throws IOException
  {
    PBSDKData$CrashLog$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream, registry)) {
      return PBSDKData$CrashLog$Builder.access$1000(builder);
    }
    return null;
  }

  /**
   * Each parseFrom overload merges its input into a fresh builder and passes that builder to
   * access$1000; the overloads taking a registry forward it to the matching merge method.
   */
  public static PBSDKData$CrashLog parseFrom(du data) throws ay
  {
    return PBSDKData$CrashLog$Builder.access$1000((PBSDKData$CrashLog$Builder)newBuilder().mergeFrom_12(data));
  }

  public static PBSDKData$CrashLog parseFrom(du data, ac registry) throws ay
  {
    return PBSDKData$CrashLog$Builder.access$1000((PBSDKData$CrashLog$Builder)newBuilder().mergeFrom_13(data, registry));
  }

  public static PBSDKData$CrashLog parseFrom(dw input) throws ay
  {
    return PBSDKData$CrashLog$Builder.access$1000((PBSDKData$CrashLog$Builder)newBuilder().mergeFrom(input));
  }

  public static PBSDKData$CrashLog parseFrom(dw input, ac registry) throws ay
  {
    return PBSDKData$CrashLog$Builder.access$1000(newBuilder().mergeFrom_14(input, registry));
  }

  public static PBSDKData$CrashLog parseFrom(InputStream stream) throws ay
  {
    return PBSDKData$CrashLog$Builder.access$1000((PBSDKData$CrashLog$Builder)newBuilder().mergeFrom_17(stream));
  }

  public static PBSDKData$CrashLog parseFrom(InputStream stream, ac registry) throws ay
  {
    return PBSDKData$CrashLog$Builder.access$1000((PBSDKData$CrashLog$Builder)newBuilder().mergeFrom_18(stream, registry));
  }

  public static PBSDKData$CrashLog parseFrom(byte[] bytes) throws ay
  {
    return PBSDKData$CrashLog$Builder.access$1000((PBSDKData$CrashLog$Builder)newBuilder().mergeFrom_19(bytes));
  }

  public static PBSDKData$CrashLog parseFrom(byte[] bytes, ac registry) throws ay
  {
    return PBSDKData$CrashLog$Builder.access$1000((PBSDKData$CrashLog$Builder)newBuilder().mergeFrom_22(bytes, registry));
  }

  @Override
  protected final cr a(aj parent)
  {
    // The byte argument selects the package-visible builder constructor that takes a parent.
    return new PBSDKData$CrashLog$Builder(parent, (byte) 0);
  }

  @Override
  protected final ao c()
  {
    return PBSDKData.p;
  }

  @Override
  public final String getActivityStream()
  {
    // A String is returned directly; a du value is converted with b(), and the String is kept only
    // when ByteStringCacheUtil.isCacheable accepts the du, otherwise the next call converts again.
    Object value = this.activityStream;
    String str;
    if ((value instanceof String)) {
      str = (String)value;
    } else {
      du bytes = (du)value;
      str = bytes.b();
      if (ByteStringCacheUtil.isCacheable(bytes)) {
        this.activityStream = str;
      }
    }
    return str;
  }

  @Override
  public final String getCausedBy()
  {
    Object value = this.causedBy;
    String str;
    if ((value instanceof String)) {
      str = (String)value;
    } else {
      du bytes = (du)value;
      str = bytes.b();
      if (ByteStringCacheUtil.isCacheable(bytes)) {
        this.causedBy = str;
      }
    }
    return str;
  }

  @Override
  public final PBSDKData$CrashLog getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final cs getDefaultInstanceForType_2()
  {
    return getDefaultInstanceForType();
  }

  @Override
  public final String getErrordump()
  {
    Object value = this.errordump;
    String str;
    if ((value instanceof String)) {
      str = (String)value;
    } else {
      du bytes = (du)value;
      str = bytes.b();
      if (ByteStringCacheUtil.isCacheable(bytes)) {
        this.errordump = str;
      }
    }
    return str;
  }

  @Override
  public final String getExceptionName()
  {
    Object value = this.exceptionName;
    String str;
    if ((value instanceof String)) {
      str = (String)value;
    } else {
      du bytes = (du)value;
      str = bytes.b();
      if (ByteStringCacheUtil.isCacheable(bytes)) {
        this.exceptionName = str;
      }
    }
    return str;
  }

  @Override
  public final int getSerializedSize()
  {
    // Sums the tagged size of each field whose bit is set plus the unknown fields, then caches it;
    // e.g. with only bits 0x1 and 0x4 set, the size is dx.b(1, startTimeUs) + dx.b(3,
    // exceptionNameBytes()) + the unknown-field size. The bytes methods called here also leave
    // those fields in du form.
    int size = this.memoizedSerializedSize;
    if (size == -1)
    {
      int fieldsSize = 0;
      if ((0x1 & this.bitField) == 1) {
        fieldsSize = dx.b(1, this.startTimeUs) + 0;
      }
      if ((0x2 & this.bitField) == 2) {
        fieldsSize += dx.b(2, errordumpBytes());
      }
      if ((0x4 & this.bitField) == 4) {
        fieldsSize += dx.b(3, exceptionNameBytes());
      }
      if ((0x8 & this.bitField) == 8) {
        fieldsSize += dx.b(4, causedByBytes());
      }
      if ((0x10 & this.bitField) == 16) {
        fieldsSize += dx.b(5, activityStreamBytes());
      }
      size = fieldsSize + getUnknownFields().getSerializedSize();
      this.memoizedSerializedSize = size;
    }
    return size;
  }

  @Override
  public final long getStartTimeUs()
  {
    return this.startTimeUs;
  }

  @Override
  public final boolean hasActivityStream()
  {
    return (0x10 & this.bitField) == 16;
  }

  @Override
  public final boolean hasCausedBy()
  {
    return (0x8 & this.bitField) == 8;
  }

  @Override
  public final boolean hasErrordump()
  {
    return (0x2 & this.bitField) == 2;
  }

  @Override
  public final boolean hasExceptionName()
  {
    return (0x4 & this.bitField) == 4;
  }

  @Override
  public final boolean hasStartTimeUs()
  {
    return (0x1 & this.bitField) == 1;
  }

  @Override
  public final boolean isInitialized()
  {
    // Always reports true: the first call stores 1, and every later call finds 1.
    boolean initialized = true;
    byte state = this.memoizedIsInitialized;
    if (state != -1) {
      if (state != 1) {
        initialized = false;
      }
    } else {
      this.memoizedIsInitialized = 1;
    }
    return initialized;
  }

  @Override
  public final PBSDKData$CrashLog$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public final ct newBuilderForType_2()
  {
    return newBuilderForType();
  }

  @Override
  public final PBSDKData$CrashLog$Builder toBuilder()
  {
    return newBuilder(this);
  }

  public final cr toBuilder_2()
  {
    return toBuilder();
  }

  @Override
  public final void writeTo(dx output) throws IOException
  {
    // Called for its side effects before any output: it fills memoizedSerializedSize and puts the
    // set strings in du form. Fields then go out in number order 1 to 5, each only when its bit is
    // set, followed by the unknown fields.
    getSerializedSize();
    if ((0x1 & this.bitField) == 1) {
      output.a(1, this.startTimeUs);
    }
    if ((0x2 & this.bitField) == 2) {
      output.a(2, errordumpBytes());
    }
    if ((0x4 & this.bitField) == 4) {
      output.a(3, exceptionNameBytes());
    }
    if ((0x8 & this.bitField) == 8) {
      output.a(4, causedByBytes());
    }
    if ((0x10 & this.bitField) == 16) {
      output.a(5, activityStreamBytes());
    }
    getUnknownFields().writeTo(output);
  }
}
