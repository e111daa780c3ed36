/*
 * Accumulates the five text fields of a device-information message (osVersion, appVersion,
 * imeiMeid, bandName and model), with one bitField bit per field marking it set. Values arrive
 * through the setters, through mergeFrom from another message, or from the wire through
 * mergeFrom_14, and the clear methods reset both value and bit. buildPartial copies every value
 * and the set bits into a new PBSDKData$DeviceInfo, while build and access$1000 also throw when
 * the built message's isInitialized returns false. Numbered overloads such as clear_3, clone_5 and
 * mergeFrom_16 only forward to one implementation under the return types their supertypes declare.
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

public final class PBSDKData$DeviceInfo$Builder extends ah
  implements PBSDKData$DeviceInfoOrBuilder
{
  /**
   * Each text field holds either a String from a setter or a du value read by mergeFrom_14; the
   * getters replace a du with its String on first read.
   */
  private Object appVersion = "";
  // one bit per field that has been set
  private int bitField;
  private Object bandName = "";
  private Object imeiMeid = "";
  private Object model = "";
  private Object osVersion = "";

  PBSDKData$DeviceInfo$Builder()
  {
    PBSDKData$DeviceInfo.access$1200();
  }

  private PBSDKData$DeviceInfo$Builder(aj parent)
  {
    super(parent);
    PBSDKData$DeviceInfo.access$1200();
  }

  /**
   * The unused byte separates this package-visible overload from the private constructor it
   * delegates to.
   */
  PBSDKData$DeviceInfo$Builder(aj parent, byte unused)
  {
    this(parent);
  }

  static PBSDKData$DeviceInfo access$1000(PBSDKData$DeviceInfo$Builder builder) throws ay
  {
    // Same check as build, but it throws the value of a(info).a() instead of a(info), and the
    // method declares ay.
    PBSDKData$DeviceInfo info = builder.buildPartial();
    if (!info.isInitialized()) {
      throw a(info).a();
    }
    return info;
  }

  static PBSDKData$DeviceInfo$Builder access$1100()
  {
    return new PBSDKData$DeviceInfo$Builder();
  }

  public static final bj getDescriptor()
  {
    return PBSDKData.a;
  }

  @Override
  protected final ao a()
  {
    return PBSDKData.b;
  }

  @Override
  public final PBSDKData$DeviceInfo build()
  {
    PBSDKData$DeviceInfo info = buildPartial();
    if (!info.isInitialized()) {
      throw a(info);
    }
    return info;
  }

  @Override
  public final cs build_2()
  {
    return build();
  }

  @Override
  public final PBSDKData$DeviceInfo buildPartial()
  {
    // Every stored value is copied, set or not, so an unset field carries its current default or
    // cleared value, and only the set bits move into presenceBits. Example: after setOsVersion and
    // setModel, bitField is 0x1 | 0x10 = 17, and presenceBits becomes 17.
    PBSDKData$DeviceInfo info = new PBSDKData$DeviceInfo(this, (byte) 0);
    int fromBits = this.bitField;
    int toBits = 0;
    if ((fromBits & 0x1) == 1) {
      // 0x0 | 0x1 is just 1, and the later bits are OR-ed onto it.
      toBits = 0x0 | 0x1;
    }
    info.osVersion = this.osVersion;
    if ((fromBits & 0x2) == 2) {
      toBits |= 2;
    }
    info.appVersion = this.appVersion;
    if ((fromBits & 0x4) == 4) {
      toBits |= 4;
    }
    info.imeiMeid = this.imeiMeid;
    if ((fromBits & 0x8) == 8) {
      toBits |= 8;
    }
    info.bandName = this.bandName;
    if ((fromBits & 0x10) == 16) {
      toBits |= 16;
    }
    info.model = this.model;
    info.presenceBits = toBits;
    g();
    return info;
  }

  public final cs buildPartial_2()
  {
    return buildPartial();
  }

  @Override
  public final PBSDKData$DeviceInfo$Builder clear_2()
  {
    super.clear_2();
    // Each reset pairs an empty value with an AND mask that clears one bit: -2, -3, -5, -9 and -17
    // are ~1, ~2, ~4, ~8 and ~16, so for example 17 & -2 = 16 leaves only model set.
    this.osVersion = "";
    this.bitField &= -2;
    this.appVersion = "";
    this.bitField &= -3;
    this.imeiMeid = "";
    this.bitField &= -5;
    this.bandName = "";
    this.bitField &= -9;
    this.model = "";
    this.bitField &= -17;
    return this;
  }

  @Override
  public final cr clear_3()
  {
    return clear_2();
  }

  @Override
  public final ct clear_4()
  {
    return clear_2();
  }

  @Override
  public final dq clear()
  {
    return clear_2();
  }

  public final PBSDKData$DeviceInfo$Builder clearAppVersion()
  {
    // Restores the value from the default message rather than from a literal, and calls k() after
    // the change, as every setter does.
    this.bitField &= -3;
    this.appVersion = PBSDKData$DeviceInfo.getDefaultInstance().getAppVersion();
    k();
    return this;
  }

  public final PBSDKData$DeviceInfo$Builder clearBandName()
  {
    this.bitField &= -9;
    this.bandName = PBSDKData$DeviceInfo.getDefaultInstance().getBandName();
    k();
    return this;
  }

  public final PBSDKData$DeviceInfo$Builder clearImeiMeid()
  {
    this.bitField &= -5;
    this.imeiMeid = PBSDKData$DeviceInfo.getDefaultInstance().getImeiMeid();
    k();
    return this;
  }

  public final PBSDKData$DeviceInfo$Builder clearModel()
  {
    this.bitField &= -17;
    this.model = PBSDKData$DeviceInfo.getDefaultInstance().getModel();
    k();
    return this;
  }

  public final PBSDKData$DeviceInfo$Builder clearOsVersion()
  {
    this.bitField &= -2;
    this.osVersion = PBSDKData$DeviceInfo.getDefaultInstance().getOsVersion();
    k();
    return this;
  }

  @Override
  public final PBSDKData$DeviceInfo$Builder clone_6()
  {
    // Copies by building a partial message and merging it into a fresh builder. Because mergeFrom
    // copies only fields whose has method is true on that message, a value held without its bit is
    // not carried into the clone.
    return new PBSDKData$DeviceInfo$Builder().mergeFrom(buildPartial());
  }

  @Override
  public final cr clone_3()
  {
    return clone_6();
  }

  @Override
  public final ct clone_4()
  {
    return clone_6();
  }

  @Override
  public final dq clone_5()
  {
    return clone_6();
  }

  @Override
  public final ds clone_2()
  {
    return clone_6();
  }

  @Override
  public final Object clone()
  {
    return clone_6();
  }

  @Override
  public final String getAppVersion()
  {
    // Unlike the PBSDKData$CrashLog getters, a du value is converted with b() and stored back with
    // no cacheability check, so later calls return the kept String.
    Object value = this.appVersion;
    String str;
    if (!(value instanceof String))
    {
      str = ((du)value).b();
      this.appVersion = str;
    }
    else
    {
      str = (String)value;
    }
    return str;
  }

  @Override
  public final String getBandName()
  {
    // getBandName, getImeiMeid, getModel and getOsVersion repeat the same convert-and-store step
    // for their own fields.
    Object value = this.bandName;
    String str;
    if (!(value instanceof String))
    {
      str = ((du)value).b();
      this.bandName = str;
    }
    else
    {
      str = (String)value;
    }
    return str;
  }

  @Override
  public final PBSDKData$DeviceInfo getDefaultInstanceForType()
  {
    return PBSDKData$DeviceInfo.getDefaultInstance();
  }

  public final cs getDefaultInstanceForType_2()
  {
    return getDefaultInstanceForType();
  }

  @Override
  public final bj getDescriptorForType()
  {
    return PBSDKData$DeviceInfo.getDescriptor();
  }

  @Override
  public final String getImeiMeid()
  {
    Object value = this.imeiMeid;
    String str;
    if (!(value instanceof String))
    {
      str = ((du)value).b();
      this.imeiMeid = str;
    }
    else
    {
      str = (String)value;
    }
    return str;
  }

  @Override
  public final String getModel()
  {
    Object value = this.model;
    String str;
    if (!(value instanceof String))
    {
      str = ((du)value).b();
      this.model = str;
    }
    else
    {
      str = (String)value;
    }
    return str;
  }

  @Override
  public final String getOsVersion()
  {
    Object value = this.osVersion;
    String str;
    if (!(value instanceof String))
    {
      str = ((du)value).b();
      this.osVersion = str;
    }
    else
    {
      str = (String)value;
    }
    return str;
  }

  @Override
  public final boolean hasAppVersion()
  {
    return (this.bitField & 0x2) == 2;
  }

  @Override
  public final boolean hasBandName()
  {
    return (this.bitField & 0x8) == 8;
  }

  @Override
  public final boolean hasImeiMeid()
  {
    return (this.bitField & 0x4) == 4;
  }

  @Override
  public final boolean hasModel()
  {
    return (this.bitField & 0x10) == 16;
  }

  @Override
  public final boolean hasOsVersion()
  {
    return (this.bitField & 0x1) == 1;
  }

  @Override
  public final boolean isInitialized()
  {
    // Reports true whatever fields are set or unset, so build's check depends only on the built
    // message.
    return true;
  }

  public final PBSDKData$DeviceInfo$Builder mergeFrom(PBSDKData$DeviceInfo other)
  {
    // Merging the default instance changes nothing and is skipped. Otherwise each field set on
    // other overwrites this builder's value through its setter, which also sets the bit; fields
    // unset on other are kept, and unknown fields are merged in.
    if (other != PBSDKData$DeviceInfo.getDefaultInstance())
    {
      if (other.hasOsVersion()) {
        setOsVersion(other.getOsVersion());
      }
      if (other.hasAppVersion()) {
        setAppVersion(other.getAppVersion());
      }
      if (other.hasImeiMeid()) {
        setImeiMeid(other.getImeiMeid());
      }
      if (other.hasBandName()) {
        setBandName(other.getBandName());
      }
      if (other.hasModel()) {
        setModel(other.getModel());
      }
      mergeUnknownFields_2(other.getUnknownFields());
    }
    return this;
  }

  @Override
  public final PBSDKData$DeviceInfo$Builder mergeFrom(cq message)
  {
    // Messages of any other type go to ah's generic mergeFrom_15.
    if ((message instanceof PBSDKData$DeviceInfo)) {
      return mergeFrom((PBSDKData$DeviceInfo)message);
    }
    super.mergeFrom_15(message);
    return this;
  }

  @Override
  public final PBSDKData$DeviceInfo$Builder mergeFrom_14(dw input, ac registry)
  {
    // Starts from cc.a(getUnknownFields()) so that unrecognised tags read now are added to the
    // existing unknown fields; the loop stops at tag 0 or when a(...) returns false.
    cd unknownFields = cc.a(getUnknownFields());
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      // tag 0 marks the end of the input
      case 0:
        setUnknownFields(unknownFields.a());
        k();
        return this;
      // Each tag is the field number times 8 plus wire type 2 (length-delimited): 10, 18, 26, 34
      // and 42 are fields 1 to 5. A field that appears twice keeps its last value.
      case 10:
        this.bitField |= 1;
        // The value read is stored as it is and becomes a String only when its getter runs.
        this.osVersion = input.k();
        break;
      case 18:
        this.bitField |= 2;
        this.appVersion = input.k();
        break;
      case 26:
        this.bitField |= 4;
        this.imeiMeid = input.k();
        break;
      case 34:
        this.bitField |= 8;
        this.bandName = input.k();
        break;
      case 42:
        this.bitField |= 16;
        this.model = input.k();
        break;
      default:
        // Any other tag goes to a(...); a false result ends parsing the same way as tag 0, keeping
        // the unknown fields collected so far.
        if (!a(input, unknownFields, registry, tag))
        {
          setUnknownFields(unknownFields.a());
          k();
          return this;
        }
        break;
      }
    }
  }

  @Override
  public final ct mergeFrom(dw input, ac registry)
  {
    return mergeFrom_14(input, registry);
  }

  @Override
  public final dq mergeFrom_15(cq message)
  {
    return mergeFrom(message);
  }

  @Override
  public final dq mergeFrom_16(dw input, ac registry)
  {
    return mergeFrom_14(input, registry);
  }

  @Override
  public final ds mergeFrom_5(dw input, ac registry)
  {
    return mergeFrom_14(input, registry);
  }

  public final PBSDKData$DeviceInfo$Builder setAppVersion(String value)
  {
    // Null is rejected before any state changes, so a failed call leaves the bit and the value as
    // they were; the other setters follow the same order.
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 2;
    this.appVersion = value;
    k();
    return this;
  }

  public final PBSDKData$DeviceInfo$Builder setBandName(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 8;
    this.bandName = value;
    k();
    return this;
  }

  public final PBSDKData$DeviceInfo$Builder setImeiMeid(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 4;
    this.imeiMeid = value;
    k();
    return this;
  }

  public final PBSDKData$DeviceInfo$Builder setModel(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 16;
    this.model = value;
    k();
    return this;
  }

  public final PBSDKData$DeviceInfo$Builder setOsVersion(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 1;
    this.osVersion = value;
    k();
    return this;
  }
}
