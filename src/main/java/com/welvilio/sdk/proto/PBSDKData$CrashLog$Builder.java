/*
 * Mutable builder for a crash log with five optional fields: a long start time and four strings
 * (errordump, exceptionName, causedBy, activityStream). Each field has its own presence bit in
 * bitField, 0x1 through 0x10 in that order; setters set the bit and value, clear methods unset the
 * bit and restore a default, and both call k(). Input reaches the fields through
 * mergeFrom(CrashLog), which copies only present fields, or mergeFrom_14, which reads tagged
 * values until the input ends. buildPartial copies every value and the presence bits into a new
 * CrashLog, and build and access$1000 add an isInitialized check on the result.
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
import i.dq;
import i.ds;
import i.du;
import i.dw;

public final class PBSDKData$CrashLog$Builder extends ah
  implements PBSDKData$CrashLogOrBuilder
{
  /**
   * String fields are declared Object because mergeFrom_14 stores the values from input.k(); the
   * getters convert them to String on first read and keep the String.
   */
  private Object activityStream_ = "";
  private int bitField;
  private Object causedBy_ = "";
  private Object errordump_ = "";
  private Object exceptionName_ = "";
  private long startTimeUs_;

  PBSDKData$CrashLog$Builder()
  {
    PBSDKData$CrashLog.access$1300();
  }

  private PBSDKData$CrashLog$Builder(aj parent)
  {
    super(parent);
    PBSDKData$CrashLog.access$1300();
  }

  PBSDKData$CrashLog$Builder(aj parent, byte marker)
  {
    this(parent);
  }

  /**
   * Same as build except for what is thrown: a(log).a() rather than a(log), matching the declared
   * ay.
   */
  static PBSDKData$CrashLog access$1000(PBSDKData$CrashLog$Builder builder)
    throws ay
  {
    PBSDKData$CrashLog log = builder.buildPartial();
    if (!log.isInitialized())
      throw a(log).a();
    return log;
  }

  static PBSDKData$CrashLog$Builder access$1100()
  {
    return new PBSDKData$CrashLog$Builder();
  }

  public static final bj getDescriptor()
  {
    return PBSDKData.crashLogDescriptor;
  }

  protected final ao a()
  {
    return PBSDKData.crashLogAccessorTable;
  }

  public final PBSDKData$CrashLog build()
  {
    PBSDKData$CrashLog log = buildPartial();
    if (!log.isInitialized())
      throw a(log);
    return log;
  }

  public final cs build_2()
  {
    return build();
  }

  public final PBSDKData$CrashLog buildPartial()
  {
    PBSDKData$CrashLog log = new PBSDKData$CrashLog(this, (byte)0);
    // Example: fromBits 0x5 (start time and exception name set) starts toBits at 1 and adds 4,
    // giving 0x5; values are copied whether or not their bit is set, so unset fields carry their
    // current defaults.
    int fromBits = this.bitField;
    // Presence bits of the fields that were set are copied to the message.
    int toBits = 1;
    if ((fromBits & 1) != 1)
      toBits = 0;
    log.startTimeUs_ = this.startTimeUs_;
    if ((fromBits & 0x2) == 2)
      toBits |= 2;
    log.errordump_ = this.errordump_;
    if ((fromBits & 0x4) == 4)
      toBits |= 4;
    log.exceptionName_ = this.exceptionName_;
    if ((fromBits & 0x8) == 8)
      toBits |= 8;
    log.causedBy_ = this.causedBy_;
    if ((fromBits & 0x10) == 16)
      toBits |= 16;
    log.activityStream_ = this.activityStream_;
    log.bitField = toBits;
    g();
    return log;
  }

  public final cs buildPartial_2()
  {
    return buildPartial();
  }

  public final PBSDKData$CrashLog$Builder clear_2()
  {
    // The base state is cleared first, then each field is reset and its bit cleared.
    super.clear_2();
    this.startTimeUs_ = 0L;
    // Each mask is the complement of one presence bit: 0xFFFFFFFE clears 0x1, 0xFFFFFFFD clears
    // 0x2, 0xFFFFFFFB 0x4, 0xFFFFFFF7 0x8, 0xFFFFFFEF 0x10.
    this.bitField = (0xFFFFFFFE & this.bitField);
    this.errordump_ = "";
    this.bitField = (0xFFFFFFFD & this.bitField);
    this.exceptionName_ = "";
    this.bitField = (0xFFFFFFFB & this.bitField);
    this.causedBy_ = "";
    this.bitField = (0xFFFFFFF7 & this.bitField);
    this.activityStream_ = "";
    this.bitField = (0xFFFFFFEF & this.bitField);
    return this;
  }

  public final cr clear_3()
  {
    return clear_2();
  }

  public final ct clear_4()
  {
    return clear_2();
  }

  public final dq clear()
  {
    return clear_2();
  }

  public final PBSDKData$CrashLog$Builder clearActivityStream()
  {
    this.bitField = (0xFFFFFFEF & this.bitField);
    // The default value comes from the default CrashLog instance rather than a literal "", unlike
    // clear_2.
    this.activityStream_ = PBSDKData$CrashLog.getDefaultInstance().getActivityStream();
    k();
    return this;
  }

  public final PBSDKData$CrashLog$Builder clearCausedBy()
  {
    this.bitField = (0xFFFFFFF7 & this.bitField);
    this.causedBy_ = PBSDKData$CrashLog.getDefaultInstance().getCausedBy();
    k();
    return this;
  }

  public final PBSDKData$CrashLog$Builder clearErrordump()
  {
    this.bitField = (0xFFFFFFFD & this.bitField);
    this.errordump_ = PBSDKData$CrashLog.getDefaultInstance().getErrordump();
    k();
    return this;
  }

  public final PBSDKData$CrashLog$Builder clearExceptionName()
  {
    this.bitField = (0xFFFFFFFB & this.bitField);
    this.exceptionName_ = PBSDKData$CrashLog.getDefaultInstance().getExceptionName();
    k();
    return this;
  }

  public final PBSDKData$CrashLog$Builder clearStartTimeUs()
  {
    this.bitField = (0xFFFFFFFE & this.bitField);
    this.startTimeUs_ = 0L;
    k();
    return this;
  }

  /**
   * The copy goes through a partial message, so only fields that message reports as present, plus
   * unknown fields, reach the new builder via mergeFrom.
   */
  public final PBSDKData$CrashLog$Builder clone_6()
  {
    return new PBSDKData$CrashLog$Builder().mergeFrom(buildPartial());
  }

  public final cr clone_3()
  {
    return clone_6();
  }

  public final ct clone_4()
  {
    return clone_6();
  }

  public final dq clone_5()
  {
    return clone_6();
  }

  public final ds clone_2()
  {
    return clone_6();
  }

  public final Object clone()
  {
    return clone_6();
  }

  public final String getActivityStream()
  {
    Object ref = this.activityStream_;
    if (!(ref instanceof String))
    {
      // The du value is converted once and replaced by its String, so later calls skip the
      // conversion.
      String s = ((du)ref).b();
      this.activityStream_ = s;
      ref = s;
    }
    return (String)ref;
  }

  public final String getCausedBy()
  {
    Object ref = this.causedBy_;
    if (!(ref instanceof String))
    {
      String s = ((du)ref).b();
      this.causedBy_ = s;
      ref = s;
    }
    return (String)ref;
  }

  public final PBSDKData$CrashLog getDefaultInstanceForType()
  {
    return PBSDKData$CrashLog.getDefaultInstance();
  }

  public final cs getDefaultInstanceForType_2()
  {
    return getDefaultInstanceForType();
  }

  public final bj getDescriptorForType()
  {
    return PBSDKData$CrashLog.getDescriptor();
  }

  public final String getErrordump()
  {
    Object ref = this.errordump_;
    if (!(ref instanceof String))
    {
      String s = ((du)ref).b();
      this.errordump_ = s;
      ref = s;
    }
    return (String)ref;
  }

  public final String getExceptionName()
  {
    Object ref = this.exceptionName_;
    if (!(ref instanceof String))
    {
      String s = ((du)ref).b();
      this.exceptionName_ = s;
      ref = s;
    }
    return (String)ref;
  }

  public final long getStartTimeUs()
  {
    return this.startTimeUs_;
  }

  public final boolean hasActivityStream()
  {
    return (0x10 & this.bitField) == 16;
  }

  public final boolean hasCausedBy()
  {
    return (0x8 & this.bitField) == 8;
  }

  public final boolean hasErrordump()
  {
    return (0x2 & this.bitField) == 2;
  }

  public final boolean hasExceptionName()
  {
    return (0x4 & this.bitField) == 4;
  }

  public final boolean hasStartTimeUs()
  {
    return (0x1 & this.bitField) == 1;
  }

  /**
   * Returns true unconditionally, so build's check depends only on the built message's own
   * isInitialized.
   */
  public final boolean isInitialized()
  {
    return true;
  }

  public final PBSDKData$CrashLog$Builder mergeFrom(PBSDKData$CrashLog other)
  {
    // Merging the shared default instance is a no-op and returns early.
    if (other == PBSDKData$CrashLog.getDefaultInstance())
      return this;
    // Only present fields are copied, each overwriting this builder's value and setting its bit;
    // example: other with only errordump "x" set changes errordump to "x", sets 0x2, and leaves
    // the other four fields as they were.
    if (other.hasStartTimeUs())
      setStartTimeUs(other.getStartTimeUs());
    if (other.hasErrordump())
      setErrordump(other.getErrordump());
    if (other.hasExceptionName())
      setExceptionName(other.getExceptionName());
    if (other.hasCausedBy())
      setCausedBy(other.getCausedBy());
    if (other.hasActivityStream())
      setActivityStream(other.getActivityStream());
    mergeUnknownFields_2(other.getUnknownFields());
    return this;
  }

  public final PBSDKData$CrashLog$Builder mergeFrom(cq other)
  {
    PBSDKData$CrashLog$Builder builder = this;
    // A CrashLog takes the field-by-field path; any other message is handed to the base merge.
    if (other instanceof PBSDKData$CrashLog)
      builder = mergeFrom((PBSDKData$CrashLog)other);
    else
      super.mergeFrom_15(other);
    return builder;
  }

  public final PBSDKData$CrashLog$Builder mergeFrom_14(dw input, ac registry)
  {
    // Existing unknown fields are copied into a new set first, so unknown tags read here are added
    // to them rather than replacing them.
    cd unknownFields = cc.a(getUnknownFields());
    while (true)
    {
      int tag = input.a();
      // Tags are field number times 8 plus wire type: 8 is field 1 as a varint, and 18, 26, 34, 42
      // are fields 2 to 5 as length-delimited values.
      switch (tag)
      {
      default:
        // When a(...) returns false the loop ends just as on tag 0: the collected unknown fields
        // are stored and k() is called before returning.
        if (!a(input, unknownFields, registry, tag))
        {
          setUnknownFields(unknownFields.a());
          k();
          return this;
        }
        break;
      // Tag 0 marks the end of the input.
      case 0:
        setUnknownFields(unknownFields.a());
        k();
        return this;
      case 8:
        this.bitField = (0x1 | this.bitField);
        this.startTimeUs_ = input.d();
        break;
      case 18:
        this.bitField = (0x2 | this.bitField);
        this.errordump_ = input.k();
        break;
      case 26:
        this.bitField = (0x4 | this.bitField);
        this.exceptionName_ = input.k();
        break;
      case 34:
        this.bitField = (0x8 | this.bitField);
        this.causedBy_ = input.k();
        break;
      case 42:
        this.bitField = (0x10 | this.bitField);
        this.activityStream_ = input.k();
      }
    }
  }

  public final ct mergeFrom(dw input, ac registry)
  {
    return mergeFrom_14(input, registry);
  }

  public final dq mergeFrom_15(cq other)
  {
    return mergeFrom(other);
  }

  public final dq mergeFrom_16(dw input, ac registry)
  {
    return mergeFrom_14(input, registry);
  }

  public final ds mergeFrom_5(dw input, ac registry)
  {
    return mergeFrom_14(input, registry);
  }

  public final PBSDKData$CrashLog$Builder setActivityStream(String value)
  {
    // A null value throws before the bit or field changes, leaving the builder as it was.
    if (value == null)
      throw new NullPointerException();
    this.bitField = (0x10 | this.bitField);
    this.activityStream_ = value;
    k();
    return this;
  }

  public final PBSDKData$CrashLog$Builder setCausedBy(String value)
  {
    if (value == null)
      throw new NullPointerException();
    this.bitField = (0x8 | this.bitField);
    this.causedBy_ = value;
    k();
    return this;
  }

  public final PBSDKData$CrashLog$Builder setErrordump(String value)
  {
    if (value == null)
      throw new NullPointerException();
    this.bitField = (0x2 | this.bitField);
    this.errordump_ = value;
    k();
    return this;
  }

  public final PBSDKData$CrashLog$Builder setExceptionName(String value)
  {
    if (value == null)
      throw new NullPointerException();
    this.bitField = (0x4 | this.bitField);
    this.exceptionName_ = value;
    k();
    return this;
  }

  public final PBSDKData$CrashLog$Builder setStartTimeUs(long value)
  {
    // No range check: setting 0 still marks the field present, so hasStartTimeUs returns true even
    // though the value equals the cleared default.
    this.bitField = (0x1 | this.bitField);
    this.startTimeUs_ = value;
    k();
    return this;
  }
}
