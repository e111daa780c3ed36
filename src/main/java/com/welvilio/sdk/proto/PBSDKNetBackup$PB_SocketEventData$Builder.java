/*
 * Holds the values for a socket event message being assembled: thirteen int fields plus one
 * content field of type du, each with a presence bit in bitField. Values arrive through the
 * setters, through mergeFrom from another message, or through mergeFrom_14, which reads tagged
 * fields from a dw stream. buildPartial copies every value and every presence bit into a new
 * PBSDKNetBackup$PB_SocketEventData. build and buildParsed do the same and then throw if the
 * result reports it is not initialized. Many overloads with base-type return types (cr, ct, dq,
 * ds, cs, Object) just forward to clear_2, clone_6, build, buildPartial or mergeFrom_14.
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

public final class PBSDKNetBackup$PB_SocketEventData$Builder
  extends ah
  implements PBSDKNetBackup$PB_SocketEventDataOrBuilder
{
  /**
   * Presence bits, one per field in declaration order: 0x1 startSec, 0x2 startUsec, 0x4 endSec,
   * and so on up to 0x2000 for content, so the fourteen fields use the low 14 bits.
   */
  private int bitField;
  private int startSec;
  private int startUsec;
  private int endSec;
  private int endUsec;
  private int pid;
  private int tid;
  private int s;
  private int errCode;
  private int type;
  private int remoteIp;
  private int remotePort;
  private int localIP;
  private int localPort;
  /**
   * Starts as du.a, the same value clear_2 restores; its presence bit starts unset.
   */
  private du content = du.a;
  
  PBSDKNetBackup$PB_SocketEventData$Builder()
  {
    PBSDKNetBackup$PB_SocketEventData.usesFieldBuilders();
  }
  
  private PBSDKNetBackup$PB_SocketEventData$Builder(aj parent)
  {
    super(parent);
    PBSDKNetBackup$PB_SocketEventData.usesFieldBuilders();
  }
  
  /**
   * The byte argument is ignored; it only gives this package-visible overload a distinct signature
   * before delegating to the private one.
   */
  PBSDKNetBackup$PB_SocketEventData$Builder(aj parent, byte unused)
  {
    this(parent);
  }
  
  /**
   * Same check as build, but it throws a(result).a(), which lets the method declare the checked
   * ay.
   */
  static PBSDKNetBackup$PB_SocketEventData buildParsed(PBSDKNetBackup$PB_SocketEventData$Builder builder)
    throws ay
  {
    PBSDKNetBackup$PB_SocketEventData result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw a(result).a();
    }
    return result;
  }
  
  static PBSDKNetBackup$PB_SocketEventData$Builder createBuilder()
  {
    return new PBSDKNetBackup$PB_SocketEventData$Builder();
  }
  
  public static final bj getDescriptor()
  {
    return PBSDKNetBackup.socketEventDataDescriptor;
  }
  
  @Override
  protected final ao a()
  {
    return PBSDKNetBackup.socketEventDataFieldAccessorTable;
  }
  
  /**
   * Each value goes back to 0 (content to du.a) and its bit is masked off; for example 0xFFFFFFFE
   * clears bit 0x1, so a bitField of 0x3FFF ends as 0 once all fourteen masks are applied.
   */
  @Override
  public final PBSDKNetBackup$PB_SocketEventData$Builder clear_2()
  {
    super.clear_2();
    this.startSec = 0;
    this.bitField &= 0xFFFFFFFE;
    this.startUsec = 0;
    this.bitField &= 0xFFFFFFFD;
    this.endSec = 0;
    this.bitField &= 0xFFFFFFFB;
    this.endUsec = 0;
    this.bitField &= 0xFFFFFFF7;
    this.pid = 0;
    this.bitField &= 0xFFFFFFEF;
    this.tid = 0;
    this.bitField &= 0xFFFFFFDF;
    this.s = 0;
    this.bitField &= 0xFFFFFFBF;
    this.errCode = 0;
    this.bitField &= 0xFFFFFF7F;
    this.type = 0;
    this.bitField &= 0xFFFFFEFF;
    this.remoteIp = 0;
    this.bitField &= 0xFFFFFDFF;
    this.remotePort = 0;
    this.bitField &= 0xFFFFFBFF;
    this.localIP = 0;
    this.bitField &= 0xFFFFF7FF;
    this.localPort = 0;
    this.bitField &= 0xFFFFEFFF;
    this.content = du.a;
    this.bitField &= 0xFFFFDFFF;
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
  
  /**
   * Copies through a built message into a fresh builder. buildPartial always returns a new object,
   * so the default-instance shortcut in mergeFrom never skips it, and every field marked present
   * is carried over with its bit.
   */
  @Override
  public final PBSDKNetBackup$PB_SocketEventData$Builder clone_6()
  {
    return new PBSDKNetBackup$PB_SocketEventData$Builder().mergeFrom(buildPartial());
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
  public final bj getDescriptorForType()
  {
    return PBSDKNetBackup$PB_SocketEventData.getDescriptor();
  }
  
  @Override
  public final PBSDKNetBackup$PB_SocketEventData getDefaultInstanceForType()
  {
    return PBSDKNetBackup$PB_SocketEventData.getDefaultInstance();
  }
  
  public final cs getDefaultInstanceForType_2()
  {
    return getDefaultInstanceForType();
  }
  
  /**
   * Builds first and then checks; on failure it throws what a(result) returns instead of handing
   * back an uninitialized message.
   */
  @Override
  public final PBSDKNetBackup$PB_SocketEventData build()
  {
    PBSDKNetBackup$PB_SocketEventData result = buildPartial();
    if (!result.isInitialized()) {
      throw a(result);
    }
    return result;
  }
  
  @Override
  public final cs build_2()
  {
    return build();
  }
  
  /**
   * Values are copied whether or not they are present; only the bits decide presence in the
   * result. Example: a fromBits of 0x2005 (startSec, endSec, content) gives a toBits of 0x2005.
   */
  @Override
  public final PBSDKNetBackup$PB_SocketEventData buildPartial()
  {
    PBSDKNetBackup$PB_SocketEventData result = new PBSDKNetBackup$PB_SocketEventData(this, (byte)0);
    // Copy each value and carry over its presence bit
    int fromBits = this.bitField;
    // Bit 0x1 seeds toBits directly; every later bit is ORed in.
    int toBits = (fromBits & 0x1) == 1 ? 1 : 0;
    result.startSec = this.startSec;
    if ((fromBits & 0x2) == 2) {
      toBits |= 0x2;
    }
    result.startUsec = this.startUsec;
    if ((fromBits & 0x4) == 4) {
      toBits |= 0x4;
    }
    result.endSec = this.endSec;
    if ((fromBits & 0x8) == 8) {
      toBits |= 0x8;
    }
    result.endUsec = this.endUsec;
    if ((fromBits & 0x10) == 16) {
      toBits |= 0x10;
    }
    result.pid = this.pid;
    if ((fromBits & 0x20) == 32) {
      toBits |= 0x20;
    }
    result.tid = this.tid;
    if ((fromBits & 0x40) == 64) {
      toBits |= 0x40;
    }
    result.s = this.s;
    if ((fromBits & 0x80) == 128) {
      toBits |= 0x80;
    }
    result.errCode = this.errCode;
    if ((fromBits & 0x100) == 256) {
      toBits |= 0x100;
    }
    result.type = this.type;
    if ((fromBits & 0x200) == 512) {
      toBits |= 0x200;
    }
    result.remoteIp = this.remoteIp;
    if ((fromBits & 0x400) == 1024) {
      toBits |= 0x400;
    }
    result.remotePort = this.remotePort;
    if ((fromBits & 0x800) == 2048) {
      toBits |= 0x800;
    }
    result.localIP = this.localIP;
    if ((fromBits & 0x1000) == 4096) {
      toBits |= 0x1000;
    }
    result.localPort = this.localPort;
    if ((fromBits & 0x2000) == 8192) {
      toBits |= 0x2000;
    }
    result.content = this.content;
    // The result's presence word is written once, after all values are copied.
    result.bitField0_ = toBits;
    g();
    return result;
  }
  
  public final cs buildPartial_2()
  {
    return buildPartial();
  }
  
  /**
   * Copies only the fields that other marks present, through the setters, so absent fields in
   * other leave this builder's values and bits as they were.
   */
  public final PBSDKNetBackup$PB_SocketEventData$Builder mergeFrom(PBSDKNetBackup$PB_SocketEventData other)
  {
    // Identity check against the shared default instance; an equal but distinct message still
    // takes the field-by-field path.
    if (other == PBSDKNetBackup$PB_SocketEventData.getDefaultInstance()) {
      return this;
    }
    if (other.hasStartSec()) {
      setStartSec(other.getStartSec());
    }
    if (other.hasStartUsec()) {
      setStartUsec(other.getStartUsec());
    }
    if (other.hasEndSec()) {
      setEndSec(other.getEndSec());
    }
    if (other.hasEndUsec()) {
      setEndUsec(other.getEndUsec());
    }
    if (other.hasPid()) {
      setPid(other.getPid());
    }
    if (other.hasTid()) {
      setTid(other.getTid());
    }
    if (other.hasS()) {
      setS(other.getS());
    }
    if (other.hasErrCode()) {
      setErrCode(other.getErrCode());
    }
    if (other.hasType()) {
      setType(other.getType());
    }
    if (other.hasRemoteIp()) {
      setRemoteIp(other.getRemoteIp());
    }
    if (other.hasRemotePort()) {
      setRemotePort(other.getRemotePort());
    }
    if (other.hasLocalIP()) {
      setLocalIP(other.getLocalIP());
    }
    if (other.hasLocalPort()) {
      setLocalPort(other.getLocalPort());
    }
    if (other.hasContent()) {
      setContent(other.getContent());
    }
    // Unknown fields are merged after the known fields.
    mergeUnknownFields_2(other.getUnknownFields());
    return this;
  }
  
  /**
   * Only a PB_SocketEventData takes the typed path; any other cq goes to the superclass merge.
   */
  @Override
  public final PBSDKNetBackup$PB_SocketEventData$Builder mergeFrom(cq other)
  {
    if (other instanceof PBSDKNetBackup$PB_SocketEventData) {
      return mergeFrom((PBSDKNetBackup$PB_SocketEventData)other);
    }
    super.mergeFrom_15(other);
    return this;
  }
  
  /**
   * Returns true with no field checks, so from this builder's side a message missing any field can
   * still be built.
   */
  @Override
  public final boolean isInitialized()
  {
    return true;
  }
  
  /**
   * Reads tags one at a time and stores each recognised field with its presence bit. Known fields
   * do not call k() individually; k() runs once, after the unknown-field set is saved.
   */
  @Override
  public final PBSDKNetBackup$PB_SocketEventData$Builder mergeFrom_14(dw input, ac registry)
  {
    // Unknown fields are collected into a copy seeded with the current ones and written back only
    // when parsing stops.
    cd unknownFields = cc.a(getUnknownFields());
    // Read tagged fields until the end of input or an unhandled tag
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      // An unrecognised tag goes to a(...) together with the unknown-field set; when that call
      // returns false, parsing ends exactly as it does for tag 0.
      default: 
        if (!a(input, unknownFields, registry, tag))
        {
          setUnknownFields(unknownFields.a());
          k();
          return this;
        }
        break;
      // A tag of 0 ends the loop, saving unknown fields before returning.
      case 0: 
        setUnknownFields(unknownFields.a());
        k();
        return this;
      // Tags follow field number times 8 plus wire type: 8 is field 1 with wire type 0, 16 is
      // field 2, and so on up to 104 for field 13.
      case 8: 
        this.bitField |= 0x1;
        this.startSec = input.f();
        break;
      case 16: 
        this.bitField |= 0x2;
        this.startUsec = input.f();
        break;
      case 24: 
        this.bitField |= 0x4;
        this.endSec = input.f();
        break;
      case 32: 
        this.bitField |= 0x8;
        this.endUsec = input.f();
        break;
      case 40: 
        this.bitField |= 0x10;
        this.pid = input.f();
        break;
      case 48: 
        this.bitField |= 0x20;
        this.tid = input.f();
        break;
      case 56: 
        this.bitField |= 0x40;
        this.s = input.f();
        break;
      case 64: 
        this.bitField |= 0x80;
        this.errCode = input.f();
        break;
      case 72: 
        this.bitField |= 0x100;
        this.type = input.f();
        break;
      case 80: 
        this.bitField |= 0x200;
        this.remoteIp = input.f();
        break;
      case 88: 
        this.bitField |= 0x400;
        this.remotePort = input.f();
        break;
      case 96: 
        this.bitField |= 0x800;
        this.localIP = input.f();
        break;
      case 104: 
        this.bitField |= 0x1000;
        this.localPort = input.f();
        break;
      // 114 is field 14 with wire type 2 (14 × 8 + 2); it is the last case, so falling out of the
      // switch simply continues the loop.
      case 114: 
        this.bitField |= 0x2000;
        this.content = input.k();
      }
    }
  }
  
  /**
   * mergeFrom_14 does the parsing; this overload and the ones below only return it as a different
   * base type.
   */
  @Override
  public final ct mergeFrom(dw input, ac registry)
  {
    return mergeFrom_14(input, registry);
  }
  
  @Override
  public final dq mergeFrom_15(cq other)
  {
    return mergeFrom(other);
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
  
  /**
   * Each has method tests its own bit; a getter still returns the stored value (0 after clearing)
   * whether or not the bit is set.
   */
  @Override
  public final boolean hasStartSec()
  {
    return (this.bitField & 0x1) == 1;
  }
  
  @Override
  public final int getStartSec()
  {
    return this.startSec;
  }
  
  /**
   * Sets the bit before storing the value, then calls k(), as every setter here does.
   */
  public final PBSDKNetBackup$PB_SocketEventData$Builder setStartSec(int value)
  {
    this.bitField |= 0x1;
    this.startSec = value;
    k();
    return this;
  }
  
  /**
   * Clears bit 0x1 with the complement mask 0xFFFFFFFE and zeroes the value; every other clear
   * follows this pattern with its own bit.
   */
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearStartSec()
  {
    this.bitField &= 0xFFFFFFFE;
    this.startSec = 0;
    k();
    return this;
  }
  
  @Override
  public final boolean hasStartUsec()
  {
    return (this.bitField & 0x2) == 2;
  }
  
  @Override
  public final int getStartUsec()
  {
    return this.startUsec;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder setStartUsec(int value)
  {
    this.bitField |= 0x2;
    this.startUsec = value;
    k();
    return this;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearStartUsec()
  {
    this.bitField &= 0xFFFFFFFD;
    this.startUsec = 0;
    k();
    return this;
  }
  
  @Override
  public final boolean hasEndSec()
  {
    return (this.bitField & 0x4) == 4;
  }
  
  @Override
  public final int getEndSec()
  {
    return this.endSec;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder setEndSec(int value)
  {
    this.bitField |= 0x4;
    this.endSec = value;
    k();
    return this;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearEndSec()
  {
    this.bitField &= 0xFFFFFFFB;
    this.endSec = 0;
    k();
    return this;
  }
  
  @Override
  public final boolean hasEndUsec()
  {
    return (this.bitField & 0x8) == 8;
  }
  
  @Override
  public final int getEndUsec()
  {
    return this.endUsec;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder setEndUsec(int value)
  {
    this.bitField |= 0x8;
    this.endUsec = value;
    k();
    return this;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearEndUsec()
  {
    this.bitField &= 0xFFFFFFF7;
    this.endUsec = 0;
    k();
    return this;
  }
  
  @Override
  public final boolean hasPid()
  {
    return (this.bitField & 0x10) == 16;
  }
  
  @Override
  public final int getPid()
  {
    return this.pid;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder setPid(int value)
  {
    this.bitField |= 0x10;
    this.pid = value;
    k();
    return this;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearPid()
  {
    this.bitField &= 0xFFFFFFEF;
    this.pid = 0;
    k();
    return this;
  }
  
  @Override
  public final boolean hasTid()
  {
    return (this.bitField & 0x20) == 32;
  }
  
  @Override
  public final int getTid()
  {
    return this.tid;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder setTid(int value)
  {
    this.bitField |= 0x20;
    this.tid = value;
    k();
    return this;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearTid()
  {
    this.bitField &= 0xFFFFFFDF;
    this.tid = 0;
    k();
    return this;
  }
  
  /**
   * s is field 7 on the wire (tag 56) and uses the seventh bit, 0x40.
   */
  @Override
  public final boolean hasS()
  {
    return (this.bitField & 0x40) == 64;
  }
  
  @Override
  public final int getS()
  {
    return this.s;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder setS(int value)
  {
    this.bitField |= 0x40;
    this.s = value;
    k();
    return this;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearS()
  {
    this.bitField &= 0xFFFFFFBF;
    this.s = 0;
    k();
    return this;
  }
  
  @Override
  public final boolean hasErrCode()
  {
    return (this.bitField & 0x80) == 128;
  }
  
  @Override
  public final int getErrCode()
  {
    return this.errCode;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder setErrCode(int value)
  {
    this.bitField |= 0x80;
    this.errCode = value;
    k();
    return this;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearErrCode()
  {
    this.bitField &= 0xFFFFFF7F;
    this.errCode = 0;
    k();
    return this;
  }
  
  @Override
  public final boolean hasType()
  {
    return (this.bitField & 0x100) == 256;
  }
  
  @Override
  public final int getType()
  {
    return this.type;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder setType(int value)
  {
    this.bitField |= 0x100;
    this.type = value;
    k();
    return this;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearType()
  {
    this.bitField &= 0xFFFFFEFF;
    this.type = 0;
    k();
    return this;
  }
  
  /**
   * remoteIp is stored from tag 80 (field 10) and checked with bit 0x200.
   */
  @Override
  public final boolean hasRemoteIp()
  {
    return (this.bitField & 0x200) == 512;
  }
  
  @Override
  public final int getRemoteIp()
  {
    return this.remoteIp;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder setRemoteIp(int value)
  {
    this.bitField |= 0x200;
    this.remoteIp = value;
    k();
    return this;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearRemoteIp()
  {
    this.bitField &= 0xFFFFFDFF;
    this.remoteIp = 0;
    k();
    return this;
  }
  
  @Override
  public final boolean hasRemotePort()
  {
    return (this.bitField & 0x400) == 1024;
  }
  
  @Override
  public final int getRemotePort()
  {
    return this.remotePort;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder setRemotePort(int value)
  {
    this.bitField |= 0x400;
    this.remotePort = value;
    k();
    return this;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearRemotePort()
  {
    this.bitField &= 0xFFFFFBFF;
    this.remotePort = 0;
    k();
    return this;
  }
  
  @Override
  public final boolean hasLocalIP()
  {
    return (this.bitField & 0x800) == 2048;
  }
  
  @Override
  public final int getLocalIP()
  {
    return this.localIP;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder setLocalIP(int value)
  {
    this.bitField |= 0x800;
    this.localIP = value;
    k();
    return this;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearLocalIP()
  {
    this.bitField &= 0xFFFFF7FF;
    this.localIP = 0;
    k();
    return this;
  }
  
  /**
   * localPort is the last int field: tag 104, bit 0x1000.
   */
  @Override
  public final boolean hasLocalPort()
  {
    return (this.bitField & 0x1000) == 4096;
  }
  
  @Override
  public final int getLocalPort()
  {
    return this.localPort;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder setLocalPort(int value)
  {
    this.bitField |= 0x1000;
    this.localPort = value;
    k();
    return this;
  }
  
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearLocalPort()
  {
    this.bitField &= 0xFFFFEFFF;
    this.localPort = 0;
    k();
    return this;
  }
  
  @Override
  public final boolean hasContent()
  {
    return (this.bitField & 0x2000) == 8192;
  }
  
  @Override
  public final du getContent()
  {
    return this.content;
  }
  
  /**
   * A null value throws before the bit or field is touched, so the builder keeps its previous
   * content.
   */
  public final PBSDKNetBackup$PB_SocketEventData$Builder setContent(du value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 0x2000;
    this.content = value;
    k();
    return this;
  }
  
  /**
   * Resets content to the default instance's content rather than to a fixed value, and drops bit
   * 0x2000.
   */
  public final PBSDKNetBackup$PB_SocketEventData$Builder clearContent()
  {
    this.bitField &= 0xFFFFDFFF;
    this.content = PBSDKNetBackup$PB_SocketEventData.getDefaultInstance().getContent();
    k();
    return this;
  }
}
