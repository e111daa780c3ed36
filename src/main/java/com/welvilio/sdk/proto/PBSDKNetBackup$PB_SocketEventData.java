/*
 * Holds one socket event record as a protocol-buffer style message. The record has start and end
 * times split into seconds and microseconds, process and thread ids, the s value, an error code, a
 * type, remote and local address and port, and a content payload. Every static parseFrom and
 * parseDelimitedFrom overload creates a fresh builder, merges the input into it and hands it to
 * buildParsed. bitField0_ records which of the fourteen fields were set. getSerializedSize and
 * writeTo both test those bits, so only set fields reach the output, in field-number order,
 * followed by unknown fields, and the computed size is cached.
 */
package com.welvilio.sdk.proto;

import i.ac;
import i.ag;
import i.aj;
import i.ao;
import i.ay;
import i.bj;
import i.cr;
import i.du;
import i.dw;
import i.dx;

import java.io.IOException;
import java.io.InputStream;

public final class PBSDKNetBackup$PB_SocketEventData extends ag implements PBSDKNetBackup$PB_SocketEventDataOrBuilder
{
  /**
   * Shared instance that getDefaultInstance and getDefaultInstanceForType both return; its
   * bitField0_ is never set, so every has method on it reports false.
   */
  private static final PBSDKNetBackup$PB_SocketEventData defaultInstance = new PBSDKNetBackup$PB_SocketEventData();
  
  // presence bits, one per field in field-number order
  int bitField0_;
  int startSec_;
  int startUsec_;
  int endSec_;
  int endUsec_;
  int pid_;
  int tid_;
  int s_;
  int errCode_;
  int type_;
  int remoteIp_;
  int remotePort_;
  int localIP_;
  int localPort_;
  du content_;
  /**
   * Cache for isInitialized, where -1 means not yet computed; isInitialized only ever stores 1
   * here.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Cache for getSerializedSize, -1 until the first call; nothing in this class resets it, so the
   * stored total reflects the fields as they were at that first call.
   */
  private int memoizedSerializedSize = -1;
  
  static
  {
    defaultInstance.startSec_ = 0;
    defaultInstance.startUsec_ = 0;
    defaultInstance.endSec_ = 0;
    defaultInstance.endUsec_ = 0;
    defaultInstance.pid_ = 0;
    defaultInstance.tid_ = 0;
    defaultInstance.s_ = 0;
    defaultInstance.errCode_ = 0;
    defaultInstance.type_ = 0;
    defaultInstance.remoteIp_ = 0;
    defaultInstance.remotePort_ = 0;
    defaultInstance.localIP_ = 0;
    defaultInstance.localPort_ = 0;
    defaultInstance.content_ = du.a;
  }
  
  /**
   * Within this class only the default instance is built through this constructor.
   */
  private PBSDKNetBackup$PB_SocketEventData() {}
  
  private PBSDKNetBackup$PB_SocketEventData(PBSDKNetBackup$PB_SocketEventData$Builder paramBuilder)
  {
    super(paramBuilder);
  }
  
  /**
   * The extra byte parameter is ignored; it gives the builder a package-visible entry point while
   * the one-argument constructor stays private.
   */
  PBSDKNetBackup$PB_SocketEventData(PBSDKNetBackup$PB_SocketEventData$Builder paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }
  
  static boolean usesFieldBuilders()
  {
    return false;
  }
  
  public static PBSDKNetBackup$PB_SocketEventData getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public static final bj getDescriptor()
  {
    return PBSDKNetBackup.socketEventDataDescriptor;
  }
  
  public static PBSDKNetBackup$PB_SocketEventData$Builder newBuilder()
  {
    return PBSDKNetBackup$PB_SocketEventData$Builder.createBuilder();
  }
  
  public static PBSDKNetBackup$PB_SocketEventData$Builder newBuilder(PBSDKNetBackup$PB_SocketEventData paramPB_SocketEventData)
  {
    return newBuilder().mergeFrom(paramPB_SocketEventData);
  }
  
  /**
   * Returns null instead of throwing when mergeDelimitedFrom returns false, so a caller reading a
   * sequence of delimited messages must check for null.
   */
  public static PBSDKNetBackup$PB_SocketEventData parseDelimitedFrom(InputStream paramInputStream)
    throws IOException
  {
    PBSDKNetBackup$PB_SocketEventData$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(paramInputStream)) {
      return PBSDKNetBackup$PB_SocketEventData$Builder.buildParsed(builder);
    }
    return null;
  }
  
  /**
   * Same as the overload above, except paramAc is passed through to mergeDelimitedFrom.
   */
  public static PBSDKNetBackup$PB_SocketEventData parseDelimitedFrom(InputStream paramInputStream, ac paramAc)
    throws IOException
  {
    PBSDKNetBackup$PB_SocketEventData$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(paramInputStream, paramAc)) {
      return PBSDKNetBackup$PB_SocketEventData$Builder.buildParsed(builder);
    }
    return null;
  }
  
  public static PBSDKNetBackup$PB_SocketEventData parseFrom(du paramDu)
    throws ay
  {
    // Each parseFrom overload follows this pattern and never returns null; failures surface as the
    // declared ay thrown from the merge or from buildParsed.
    return PBSDKNetBackup$PB_SocketEventData$Builder.buildParsed((PBSDKNetBackup$PB_SocketEventData$Builder) newBuilder().mergeFrom(paramDu));
  }
  
  public static PBSDKNetBackup$PB_SocketEventData parseFrom(du paramDu, ac paramAc)
    throws ay
  {
    return PBSDKNetBackup$PB_SocketEventData$Builder.buildParsed((PBSDKNetBackup$PB_SocketEventData$Builder) newBuilder().mergeFrom(paramDu, paramAc));
  }
  
  public static PBSDKNetBackup$PB_SocketEventData parseFrom(dw paramDw)
    throws ay
  {
    return PBSDKNetBackup$PB_SocketEventData$Builder.buildParsed((PBSDKNetBackup$PB_SocketEventData$Builder) newBuilder().mergeFrom(paramDw));
  }
  
  public static PBSDKNetBackup$PB_SocketEventData parseFrom(dw paramDw, ac paramAc)
    throws ay
  {
    return PBSDKNetBackup$PB_SocketEventData$Builder.buildParsed(newBuilder().mergeFrom(paramDw, paramAc));
  }
  
  public static PBSDKNetBackup$PB_SocketEventData parseFrom(InputStream paramInputStream)
    throws ay
  {
    return PBSDKNetBackup$PB_SocketEventData$Builder.buildParsed((PBSDKNetBackup$PB_SocketEventData$Builder) newBuilder().mergeFrom(paramInputStream));
  }
  
  public static PBSDKNetBackup$PB_SocketEventData parseFrom(InputStream paramInputStream, ac paramAc)
    throws ay
  {
    return PBSDKNetBackup$PB_SocketEventData$Builder.buildParsed((PBSDKNetBackup$PB_SocketEventData$Builder) newBuilder().mergeFrom(paramInputStream, paramAc));
  }
  
  public static PBSDKNetBackup$PB_SocketEventData parseFrom(byte[] paramArrayOfByte)
    throws ay
  {
    return PBSDKNetBackup$PB_SocketEventData$Builder.buildParsed((PBSDKNetBackup$PB_SocketEventData$Builder) newBuilder().mergeFrom(paramArrayOfByte));
  }
  
  public static PBSDKNetBackup$PB_SocketEventData parseFrom(byte[] paramArrayOfByte, ac paramAc)
    throws ay
  {
    return PBSDKNetBackup$PB_SocketEventData$Builder.buildParsed((PBSDKNetBackup$PB_SocketEventData$Builder) newBuilder().mergeFrom(paramArrayOfByte, paramAc));
  }
  
  /**
   * Creates a builder from paramAj through the builder's two-argument package-private constructor,
   * passing a dummy byte.
   */
  @Override
  protected final cr a(aj paramAj)
  {
    return new PBSDKNetBackup$PB_SocketEventData$Builder(paramAj, (byte) 0);
  }
  
  @Override
  protected final ao c()
  {
    return PBSDKNetBackup.socketEventDataAccessorTable;
  }
  
  /**
   * Getters return the stored value whether or not its presence bit is set, so pair each one with
   * its has method to tell an unset field from one set to 0.
   */
  @Override
  public final du getContent()
  {
    return this.content_;
  }
  
  @Override
  public final PBSDKNetBackup$PB_SocketEventData getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  @Override
  public final int getEndSec()
  {
    return this.endSec_;
  }
  
  @Override
  public final int getEndUsec()
  {
    return this.endUsec_;
  }
  
  @Override
  public final int getErrCode()
  {
    return this.errCode_;
  }
  
  @Override
  public final int getLocalIP()
  {
    return this.localIP_;
  }
  
  @Override
  public final int getLocalPort()
  {
    return this.localPort_;
  }
  
  @Override
  public final int getPid()
  {
    return this.pid_;
  }
  
  @Override
  public final int getRemoteIp()
  {
    return this.remoteIp_;
  }
  
  @Override
  public final int getRemotePort()
  {
    return this.remotePort_;
  }
  
  @Override
  public final int getS()
  {
    return this.s_;
  }
  
  /**
   * Adds dx.d(fieldNumber, value) for each set int field and dx.b(14, content_) for content, then
   * adds the unknown fields' size and caches the total. The i/j alternation only carries the
   * running sum. For example, with only pid (0x10) and type (0x100) set, the total is dx.d(5,
   * pid_) + dx.d(9, type_) + the unknown-field size.
   */
  @Override
  public final int getSerializedSize()
  {
    int j = this.memoizedSerializedSize;
    int i = j;
    if (j == -1)
    {
      i = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        i = 0 + dx.d(1, this.startSec_);
      }
      j = i;
      if ((this.bitField0_ & 0x2) == 2) {
        j = i + dx.d(2, this.startUsec_);
      }
      i = j;
      if ((this.bitField0_ & 0x4) == 4) {
        i = j + dx.d(3, this.endSec_);
      }
      j = i;
      if ((this.bitField0_ & 0x8) == 8) {
        j = i + dx.d(4, this.endUsec_);
      }
      i = j;
      if ((this.bitField0_ & 0x10) == 16) {
        i = j + dx.d(5, this.pid_);
      }
      j = i;
      if ((this.bitField0_ & 0x20) == 32) {
        j = i + dx.d(6, this.tid_);
      }
      i = j;
      if ((this.bitField0_ & 0x40) == 64) {
        i = j + dx.d(7, this.s_);
      }
      j = i;
      if ((this.bitField0_ & 0x80) == 128) {
        j = i + dx.d(8, this.errCode_);
      }
      i = j;
      if ((this.bitField0_ & 0x100) == 256) {
        i = j + dx.d(9, this.type_);
      }
      j = i;
      if ((this.bitField0_ & 0x200) == 512) {
        j = i + dx.d(10, this.remoteIp_);
      }
      i = j;
      if ((this.bitField0_ & 0x400) == 1024) {
        i = j + dx.d(11, this.remotePort_);
      }
      j = i;
      if ((this.bitField0_ & 0x800) == 2048) {
        j = i + dx.d(12, this.localIP_);
      }
      i = j;
      if ((this.bitField0_ & 0x1000) == 4096) {
        i = j + dx.d(13, this.localPort_);
      }
      j = i;
      if ((this.bitField0_ & 0x2000) == 8192) {
        j = i + dx.b(14, this.content_);
      }
      // Unknown fields are counted after all known fields, matching writeTo, which writes them
      // last.
      i = j + getUnknownFields().getSerializedSize();
      this.memoizedSerializedSize = i;
    }
    return i;
  }
  
  @Override
  public final int getStartSec()
  {
    return this.startSec_;
  }
  
  @Override
  public final int getStartUsec()
  {
    return this.startUsec_;
  }
  
  @Override
  public final int getTid()
  {
    return this.tid_;
  }
  
  @Override
  public final int getType()
  {
    return this.type_;
  }
  
  /**
   * Each has method tests one bit of bitField0_ and never looks at the stored value; hasContent
   * checks 0x2000 and hasStartSec checks 0x1.
   */
  @Override
  public final boolean hasContent()
  {
    return (this.bitField0_ & 0x2000) == 8192;
  }
  
  @Override
  public final boolean hasEndSec()
  {
    return (this.bitField0_ & 0x4) == 4;
  }
  
  @Override
  public final boolean hasEndUsec()
  {
    return (this.bitField0_ & 0x8) == 8;
  }
  
  @Override
  public final boolean hasErrCode()
  {
    return (this.bitField0_ & 0x80) == 128;
  }
  
  @Override
  public final boolean hasLocalIP()
  {
    return (this.bitField0_ & 0x800) == 2048;
  }
  
  @Override
  public final boolean hasLocalPort()
  {
    return (this.bitField0_ & 0x1000) == 4096;
  }
  
  @Override
  public final boolean hasPid()
  {
    return (this.bitField0_ & 0x10) == 16;
  }
  
  @Override
  public final boolean hasRemoteIp()
  {
    return (this.bitField0_ & 0x200) == 512;
  }
  
  @Override
  public final boolean hasRemotePort()
  {
    return (this.bitField0_ & 0x400) == 1024;
  }
  
  @Override
  public final boolean hasS()
  {
    return (this.bitField0_ & 0x40) == 64;
  }
  
  @Override
  public final boolean hasStartSec()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  @Override
  public final boolean hasStartUsec()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  @Override
  public final boolean hasTid()
  {
    return (this.bitField0_ & 0x20) == 32;
  }
  
  @Override
  public final boolean hasType()
  {
    return (this.bitField0_ & 0x100) == 256;
  }
  
  /**
   * No field is checked, so the first call caches 1 and every call returns true.
   */
  @Override
  public final boolean isInitialized()
  {
    byte b = this.memoizedIsInitialized;
    if (b != -1) {
      return b == 1;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public final PBSDKNetBackup$PB_SocketEventData$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  @Override
  public final PBSDKNetBackup$PB_SocketEventData$Builder toBuilder()
  {
    // Returns a new builder pre-filled through mergeFrom(this).
    return newBuilder(this);
  }
  
  @Override
  public final void writeTo(dx paramDx)
    throws IOException
  {
    // The size is computed and cached before any byte is written, and the returned value is
    // discarded here.
    getSerializedSize();
    // Fields are written in ascending field-number order, each only when its bit is set. A field
    // that holds 0 but is marked present is still written, and an unset field is skipped whatever
    // its value.
    if ((this.bitField0_ & 0x1) == 1) {
      paramDx.a(1, this.startSec_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      paramDx.a(2, this.startUsec_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      paramDx.a(3, this.endSec_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      paramDx.a(4, this.endUsec_);
    }
    if ((this.bitField0_ & 0x10) == 16) {
      paramDx.a(5, this.pid_);
    }
    if ((this.bitField0_ & 0x20) == 32) {
      paramDx.a(6, this.tid_);
    }
    if ((this.bitField0_ & 0x40) == 64) {
      paramDx.a(7, this.s_);
    }
    if ((this.bitField0_ & 0x80) == 128) {
      paramDx.a(8, this.errCode_);
    }
    if ((this.bitField0_ & 0x100) == 256) {
      paramDx.a(9, this.type_);
    }
    if ((this.bitField0_ & 0x200) == 512) {
      paramDx.a(10, this.remoteIp_);
    }
    if ((this.bitField0_ & 0x400) == 1024) {
      paramDx.a(11, this.remotePort_);
    }
    if ((this.bitField0_ & 0x800) == 2048) {
      paramDx.a(12, this.localIP_);
    }
    if ((this.bitField0_ & 0x1000) == 4096) {
      paramDx.a(13, this.localPort_);
    }
    if ((this.bitField0_ & 0x2000) == 8192) {
      // Content goes through the paramDx.a overload that takes a du, while the other thirteen
      // fields use the int overload.
      paramDx.a(14, this.content_);
    }
    // Unknown fields are always written last, after all known fields.
    getUnknownFields().writeTo(paramDx);
  }
}
