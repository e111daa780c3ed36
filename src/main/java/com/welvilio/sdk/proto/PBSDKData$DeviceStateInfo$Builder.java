/*
 * Mutable staging area for nine device-state values that produces PBSDKData$DeviceStateInfo
 * instances. bitField0 holds one presence bit per field; setters and parsing set the bit, and each
 * clear method restores the default value and drops the bit. Values arrive through the typed
 * setters, through mergeFrom from another message (copying only its present fields), or through
 * mergeFrom_14, which reads tagged input until it stops. buildPartial copies every value and the
 * set bits into a new message, and build also checks isInitialized on the result.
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
import i.dw;

public final class PBSDKData$DeviceStateInfo$Builder extends ah implements PBSDKData$DeviceStateInfoOrBuilder {
   /**
    * Presence bits: 1 gpsLongitude, 2 gpsLatitude, 4 netType, 8 accessMode, 16 signal, 32
    * appMemory, 64 appCpu, 128 systemAvailableMemory, 256 systemCpu.
    */
   private int bitField0;
   private double gpsLongitude;
   private double gpsLatitude;
   private int netType;
   /**
    * Never null in the shown code: it starts as Wap in both constructors and after clear_2,
    * setAccessMode rejects null, and parsing assigns only a non-null mode.
    */
   private PBSDKData$AccessMode accessMode;
   private int signal;
   private float appMemory;
   private float appCpu;
   private float systemAvailableMemory;
   private float systemCpu;


   /**
    * Both constructors start accessMode at Wap, so an unset field reads as that default rather
    * than null.
    */
   PBSDKData$DeviceStateInfo$Builder() {
      PBSDKData$AccessMode defaultMode = PBSDKData$AccessMode.Wap;
      this.accessMode = defaultMode;
      PBSDKData$DeviceStateInfo.access$1400();
   }

   private PBSDKData$DeviceStateInfo$Builder(aj parent) {
      super(parent);
      PBSDKData$AccessMode defaultMode = PBSDKData$AccessMode.Wap;
      this.accessMode = defaultMode;
      PBSDKData$DeviceStateInfo.access$1400();
   }

   PBSDKData$DeviceStateInfo$Builder(aj parent, byte marker) {
      this(parent);
   }

   /**
    * Works like build, but on failure it throws a(result).a(), which matches the checked ay
    * exception it declares.
    */
   static PBSDKData$DeviceStateInfo buildParsed(PBSDKData$DeviceStateInfo$Builder builder) throws ay {
      PBSDKData$DeviceStateInfo result = builder.buildPartial();
      if(!result.isInitialized()) {
         throw a(result).a();
      }
      return result;
   }

   static PBSDKData$DeviceStateInfo$Builder create() {
      return new PBSDKData$DeviceStateInfo$Builder();
   }

   public static final bj getDescriptor() {
      return PBSDKData.deviceStateInfoDescriptor;
   }

   @Override
   protected final ao a() {
      return PBSDKData.deviceStateInfoAccessorTable;
   }

   @Override
   public final PBSDKData$DeviceStateInfo build() {
      PBSDKData$DeviceStateInfo result = this.buildPartial();
      if(result.isInitialized()) {
         return result;
      } else {
         throw a(result);
      }
   }

   @Override
   public final cs build_2() {
      return build();
   }

   @Override
   public final PBSDKData$DeviceStateInfo buildPartial() {
      PBSDKData$DeviceStateInfo result = new PBSDKData$DeviceStateInfo(this, (byte)0);
      // Every value is copied whether or not its bit is set; only the bits decide what the message
      // reports as present. Each bit moves to the same position in the result, so bitField0 9
      // (1|8) gives toBits 9, with gpsLongitude and accessMode present.
      int fromBits = this.bitField0;
      int toBits = 0;
      // Each bit test sits just before the copy of its field: bit 1 pairs with gpsLongitude, bit 2
      // with gpsLatitude, and so on up to 256 with systemCpu.
      if((fromBits & 1) == 1) {
         toBits = 0 | 1;
      }

      result.gpsLongitude = this.gpsLongitude;
      if((fromBits & 2) == 2) {
         toBits |= 2;
      }

      result.gpsLatitude = this.gpsLatitude;
      if((fromBits & 4) == 4) {
         toBits |= 4;
      }

      result.netType = this.netType;
      if((fromBits & 8) == 8) {
         toBits |= 8;
      }

      result.accessMode = this.accessMode;
      if((fromBits & 16) == 16) {
         toBits |= 16;
      }

      result.signal = this.signal;
      if((fromBits & 32) == 32) {
         toBits |= 32;
      }

      result.appMemory = this.appMemory;
      if((fromBits & 64) == 64) {
         toBits |= 64;
      }

      result.appCpu = this.appCpu;
      if((fromBits & 128) == 128) {
         toBits |= 128;
      }

      result.systemAvailableMemory = this.systemAvailableMemory;
      if((fromBits & 256) == 256) {
         toBits |= 256;
      }

      result.systemCpu = this.systemCpu;
      // The result's presence bits are assigned once, after all the values have been copied.
      result.bitField0 = toBits;
      this.g();
      return result;
   }

   public final cs buildPartial_2() {
      return buildPartial();
   }

   @Override
   public final PBSDKData$DeviceStateInfo$Builder clear_2() {
      // The inherited clear runs first. Then each field returns to its default and loses its bit.
      // Each mask is the complement of one bit: -9 is ~8, so bitField0 &= -9 turns 0x1FF into
      // 0x1F7 and drops only accessMode.
      super.clear_2();
      this.gpsLongitude = 0.0D;
      int bits = this.bitField0;
      this.bitField0 = bits & -2;
      this.gpsLatitude = 0.0D;
      this.bitField0 &= -3;
      this.netType = 0;
      this.bitField0 &= -5;
      // accessMode resets to Wap, matching the constructors, not to null.
      PBSDKData$AccessMode defaultMode = PBSDKData$AccessMode.Wap;
      this.accessMode = defaultMode;
      this.bitField0 &= -9;
      this.signal = 0;
      this.bitField0 &= -17;
      this.appMemory = 0.0F;
      this.bitField0 &= -33;
      this.appCpu = 0.0F;
      this.bitField0 &= -65;
      this.systemAvailableMemory = 0.0F;
      this.bitField0 &= -129;
      this.systemCpu = 0.0F;
      this.bitField0 &= -257;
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

   /**
    * Each clear method drops one bit with its complement mask and restores the default value: Wap
    * here, zero for the numeric fields.
    */
   public final PBSDKData$DeviceStateInfo$Builder clearAccessMode() {
      this.bitField0 &= -9;
      PBSDKData$AccessMode defaultMode = PBSDKData$AccessMode.Wap;
      this.accessMode = defaultMode;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder clearAppCpu() {
      this.bitField0 &= -65;
      this.appCpu = 0.0F;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder clearAppMemory() {
      this.bitField0 &= -33;
      this.appMemory = 0.0F;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder clearGpsLatitude() {
      this.bitField0 &= -3;
      this.gpsLatitude = 0.0D;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder clearGpsLongitude() {
      this.bitField0 &= -2;
      this.gpsLongitude = 0.0D;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder clearNetType() {
      this.bitField0 &= -5;
      this.netType = 0;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder clearSignal() {
      this.bitField0 &= -17;
      this.signal = 0;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder clearSystemAvailableMemory() {
      this.bitField0 &= -129;
      this.systemAvailableMemory = 0.0F;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder clearSystemCpu() {
      this.bitField0 &= -257;
      this.systemCpu = 0.0F;
      this.k();
      return this;
   }

   @Override
   public final PBSDKData$DeviceStateInfo$Builder clone_6() {
      // Builds a snapshot message and merges it into a fresh builder, so only present fields and
      // unknown fields carry over; unset fields take the new builder's defaults.
      return (new PBSDKData$DeviceStateInfo$Builder()).mergeFrom(this.buildPartial());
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

   /**
    * Getters return the stored value whether or not its bit is set, so an unset field reads as its
    * default; the has methods tell the two cases apart.
    */
   @Override
   public final PBSDKData$AccessMode getAccessMode() {
      return this.accessMode;
   }

   @Override
   public final float getAppCpu() {
      return this.appCpu;
   }

   @Override
   public final float getAppMemory() {
      return this.appMemory;
   }

   @Override
   public final PBSDKData$DeviceStateInfo getDefaultInstanceForType() {
      return PBSDKData$DeviceStateInfo.getDefaultInstance();
   }

   public final cs getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
   }

   @Override
   public final bj getDescriptorForType() {
      return PBSDKData$DeviceStateInfo.getDescriptor();
   }

   @Override
   public final double getGpsLatitude() {
      return this.gpsLatitude;
   }

   @Override
   public final double getGpsLongitude() {
      return this.gpsLongitude;
   }

   @Override
   public final int getNetType() {
      return this.netType;
   }

   @Override
   public final int getSignal() {
      return this.signal;
   }

   @Override
   public final float getSystemAvailableMemory() {
      return this.systemAvailableMemory;
   }

   @Override
   public final float getSystemCpu() {
      return this.systemCpu;
   }

   /**
    * Each has method tests the single bit listed for its field at bitField0.
    */
   @Override
   public final boolean hasAccessMode() {
      return (this.bitField0 & 8) == 8;
   }

   @Override
   public final boolean hasAppCpu() {
      return (this.bitField0 & 64) == 64;
   }

   @Override
   public final boolean hasAppMemory() {
      return (this.bitField0 & 32) == 32;
   }

   @Override
   public final boolean hasGpsLatitude() {
      return (this.bitField0 & 2) == 2;
   }

   @Override
   public final boolean hasGpsLongitude() {
      return (this.bitField0 & 1) == 1;
   }

   @Override
   public final boolean hasNetType() {
      return (this.bitField0 & 4) == 4;
   }

   @Override
   public final boolean hasSignal() {
      return (this.bitField0 & 16) == 16;
   }

   @Override
   public final boolean hasSystemAvailableMemory() {
      return (this.bitField0 & 128) == 128;
   }

   @Override
   public final boolean hasSystemCpu() {
      return (this.bitField0 & 256) == 256;
   }

   @Override
   public final boolean isInitialized() {
      // None of the nine fields is checked here, so this always returns true.
      return true;
   }

   public final PBSDKData$DeviceStateInfo$Builder mergeFrom(PBSDKData$DeviceStateInfo other) {
      // Merging the default instance does nothing; this is checked by identity. For any other
      // message, each field whose has method is true is copied through its setter and overwrites
      // this builder's value, even when the incoming value is zero.
      if(other != PBSDKData$DeviceStateInfo.getDefaultInstance()) {
         if(other.hasGpsLongitude()) {
            this.setGpsLongitude(other.getGpsLongitude());
         }

         if(other.hasGpsLatitude()) {
            this.setGpsLatitude(other.getGpsLatitude());
         }

         if(other.hasNetType()) {
            this.setNetType(other.getNetType());
         }

         if(other.hasAccessMode()) {
            this.setAccessMode(other.getAccessMode());
         }

         if(other.hasSignal()) {
            this.setSignal(other.getSignal());
         }

         if(other.hasAppMemory()) {
            this.setAppMemory(other.getAppMemory());
         }

         if(other.hasAppCpu()) {
            this.setAppCpu(other.getAppCpu());
         }

         if(other.hasSystemAvailableMemory()) {
            this.setSystemAvailableMemory(other.getSystemAvailableMemory());
         }

         if(other.hasSystemCpu()) {
            this.setSystemCpu(other.getSystemCpu());
         }

         // Unknown fields from other are merged after the known fields.
         this.mergeUnknownFields_2(other.getUnknownFields());
      }

      return this;
   }

   @Override
   public final PBSDKData$DeviceStateInfo$Builder mergeFrom(cq other) {
      // A message of this type takes the typed merge path; any other cq goes to the inherited
      // mergeFrom_15.
      if(other instanceof PBSDKData$DeviceStateInfo) {
         return this.mergeFrom((PBSDKData$DeviceStateInfo)other);
      } else {
         super.mergeFrom_15(other);
         return this;
      }
   }

   // Reads tagged fields until the end of input (tag 0) or an unhandled tag; unknown enum values are kept as unknown fields.
   @Override
   public final PBSDKData$DeviceStateInfo$Builder mergeFrom_14(dw input, ac extensionRegistry) {
      // Unknown fields are gathered in a cd that cc.a builds from the current ones, and both exits
      // store it back with setUnknownFields.
      cd unknownFields = cc.a(this.getUnknownFields());

      while(true) {
         // Each tag is the field number times 8 plus a wire type: 9 is field 1 with type 1, 24 is
         // field 3 with type 0, and 53 is field 6 with type 5. A repeated tag overwrites the
         // earlier value, so the last one wins.
         int tag = input.a();
         switch(tag) {
         // Tag 0 ends the input: the collected unknown fields are stored and the builder is
         // returned.
         case 0:
            this.setUnknownFields(unknownFields.a());
            this.k();
            return this;
         case 9:
            this.bitField0 |= 1;
            this.gpsLongitude = input.b();
            break;
         case 17:
            this.bitField0 |= 2;
            this.gpsLatitude = input.b();
            break;
         case 24:
            this.bitField0 |= 4;
            this.netType = input.f();
            break;
         case 32:
            // An access-mode number with no matching constant, where valueOf returns null, is kept
            // under field 4 (32 / 8) in the unknown fields, and accessMode and its bit stay as
            // they were.
            int rawValue = input.m();
            PBSDKData$AccessMode mode = PBSDKData$AccessMode.valueOf(rawValue);
            if(mode == null) {
               unknownFields.a(4, rawValue);
            } else {
               this.bitField0 |= 8;
               this.accessMode = mode;
            }
            break;
         case 40:
            this.bitField0 |= 16;
            this.signal = input.l();
            break;
         case 53:
            this.bitField0 |= 32;
            this.appMemory = input.c();
            break;
         case 61:
            this.bitField0 |= 64;
            this.appCpu = input.c();
            break;
         case 69:
            this.bitField0 |= 128;
            this.systemAvailableMemory = input.c();
            break;
         case 77:
            this.bitField0 |= 256;
            this.systemCpu = input.c();
            break;
         default:
            // Unmatched tags go to the inherited a(...). When it returns false, parsing stops
            // early and the values read so far are kept.
            if(!this.a(input, unknownFields, extensionRegistry, tag)) {
               this.setUnknownFields(unknownFields.a());
               this.k();
               return this;
            }
         }
      }
   }

   @Override
   public final ct mergeFrom(dw input, ac extensionRegistry) {
      return mergeFrom_14(input, extensionRegistry);
   }

   @Override
   public final dq mergeFrom_15(cq other) {
      return mergeFrom(other);
   }

   @Override
   public final dq mergeFrom_16(dw input, ac extensionRegistry) {
      return mergeFrom_14(input, extensionRegistry);
   }

   @Override
   public final ds mergeFrom_5(dw input, ac extensionRegistry) {
      return mergeFrom_14(input, extensionRegistry);
   }

   public final PBSDKData$DeviceStateInfo$Builder setAccessMode(PBSDKData$AccessMode value) {
      // Null is rejected before any state changes, so neither the bit nor the stored mode is
      // touched.
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 8;
         this.accessMode = value;
         this.k();
         return this;
      }
   }

   public final PBSDKData$DeviceStateInfo$Builder setAppCpu(float value) {
      // There is no range check: any float, including 0 or NaN, is stored and marks the field
      // present. The other numeric setters follow the same pattern.
      this.bitField0 |= 64;
      this.appCpu = value;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder setAppMemory(float value) {
      this.bitField0 |= 32;
      this.appMemory = value;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder setGpsLatitude(double value) {
      // Only clearGpsLatitude or a full clear_2 removes bit 2 once this has set it.
      this.bitField0 |= 2;
      this.gpsLatitude = value;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder setGpsLongitude(double value) {
      this.bitField0 |= 1;
      this.gpsLongitude = value;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder setNetType(int value) {
      this.bitField0 |= 4;
      this.netType = value;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder setSignal(int value) {
      this.bitField0 |= 16;
      this.signal = value;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder setSystemAvailableMemory(float value) {
      this.bitField0 |= 128;
      this.systemAvailableMemory = value;
      this.k();
      return this;
   }

   public final PBSDKData$DeviceStateInfo$Builder setSystemCpu(float value) {
      this.bitField0 |= 256;
      this.systemCpu = value;
      this.k();
      return this;
   }
}
