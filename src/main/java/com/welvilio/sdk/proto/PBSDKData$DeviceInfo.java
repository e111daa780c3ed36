/*
 * Holds five optional text fields that describe a device, and reads and writes them in a tagged
 * binary form. Each field is stored as either a String or a du value and is swapped between the
 * two on demand: the public getters decode and cache, and the private ...Bytes helpers encode and
 * cache for sizing and writing. presenceBits records which fields were set, and both
 * getSerializedSize and writeTo handle only those fields, in field-number order 1 to 5, followed
 * by the unknown fields. Instances come from the builder, through the parse methods and
 * newBuilder, or from the shared default instance, whose fields are all empty strings.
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

public final class PBSDKData$DeviceInfo extends ag implements PBSDKData$DeviceInfoOrBuilder {
   private static final PBSDKData$DeviceInfo defaultInstance;
   /**
    * One bit per field: 1 osVersion, 2 appVersion, 4 imeiMeid, 8 bandName, 16 model. A field
    * counts as present only when its bit is set, whatever value is stored.
    */
   int presenceBits;
   Object osVersion;
   Object appVersion;
   Object imeiMeid;
   Object bandName;
   Object model;
   /**
    * -1 means not yet checked and 1 means true; isInitialized stores 1 on its first call.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed; any other value is the byte size cached by getSerializedSize.
    */
   private int memoizedSerializedSize = -1;


   /**
    * Private, so within this class only the static initializer uses it, to create the default
    * instance.
    */
   private PBSDKData$DeviceInfo() {
   }

   private PBSDKData$DeviceInfo(PBSDKData$DeviceInfo$Builder builder) {
      super(builder);
   }

   /**
    * Package-visible path to the private builder constructor, letting same-package builder code
    * create instances.
    */
   PBSDKData$DeviceInfo(PBSDKData$DeviceInfo$Builder builder, byte marker) {
      this(builder);
   }

   static boolean access$1200() {
      return false;
   }

   // Each field holds either a String or its encoded bytes; the bytes form is cached once built.
   private du getOsVersionBytes() {
      Object value = this.osVersion;
      if(value instanceof String) {
         du bytes = du.a((String)value);
         this.osVersion = bytes;
         return bytes;
      } else {
         return (du)value;
      }
   }

   private du getAppVersionBytes() {
      Object value = this.appVersion;
      if(value instanceof String) {
         du bytes = du.a((String)value);
         this.appVersion = bytes;
         return bytes;
      } else {
         return (du)value;
      }
   }

   private du getImeiMeidBytes() {
      Object value = this.imeiMeid;
      if(value instanceof String) {
         du bytes = du.a((String)value);
         this.imeiMeid = bytes;
         return bytes;
      } else {
         return (du)value;
      }
   }

   private du getBandNameBytes() {
      Object value = this.bandName;
      if(value instanceof String) {
         du bytes = du.a((String)value);
         this.bandName = bytes;
         return bytes;
      } else {
         return (du)value;
      }
   }

   private du getModelBytes() {
      Object value = this.model;
      if(value instanceof String) {
         du bytes = du.a((String)value);
         this.model = bytes;
         return bytes;
      } else {
         return (du)value;
      }
   }

   /**
    * Shared instance with no presence bits set, so its has methods return false and its getters
    * return empty strings.
    */
   public static PBSDKData$DeviceInfo getDefaultInstance() {
      return defaultInstance;
   }

   public static final bj getDescriptor() {
      return PBSDKData.deviceInfoDescriptor;
   }

   public static PBSDKData$DeviceInfo$Builder newBuilder() {
      return PBSDKData$DeviceInfo$Builder.access$1100();
   }

   public static PBSDKData$DeviceInfo$Builder newBuilder(PBSDKData$DeviceInfo prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public static PBSDKData$DeviceInfo parseDelimitedFrom(InputStream stream) throws IOException {
      PBSDKData$DeviceInfo$Builder builder = newBuilder();
      // When mergeDelimitedFrom returns false, the method returns null instead of a message;
      // otherwise access$1000 finishes the builder's content.
      return builder.mergeDelimitedFrom(stream)?PBSDKData$DeviceInfo$Builder.access$1000(builder):null;
   }

   public static PBSDKData$DeviceInfo parseDelimitedFrom(InputStream stream, ac extensionRegistry) throws IOException {
      PBSDKData$DeviceInfo$Builder builder = newBuilder();
      return builder.mergeDelimitedFrom(stream, extensionRegistry)?PBSDKData$DeviceInfo$Builder.access$1000(builder):null;
   }

   public static PBSDKData$DeviceInfo parseFrom(du data) throws ay {
      // Each parseFrom overload reads into a fresh builder and finishes it through access$1000.
      // The casts narrow the inherited merge methods' return types back to this builder.
      return PBSDKData$DeviceInfo$Builder.access$1000((PBSDKData$DeviceInfo$Builder)newBuilder().mergeFrom_12(data));
   }

   public static PBSDKData$DeviceInfo parseFrom(du data, ac extensionRegistry) throws ay {
      return PBSDKData$DeviceInfo$Builder.access$1000((PBSDKData$DeviceInfo$Builder)newBuilder().mergeFrom_13(data, extensionRegistry));
   }

   public static PBSDKData$DeviceInfo parseFrom(dw input) throws ay {
      return PBSDKData$DeviceInfo$Builder.access$1000((PBSDKData$DeviceInfo$Builder)newBuilder().mergeFrom(input));
   }

   public static PBSDKData$DeviceInfo parseFrom(dw input, ac extensionRegistry) throws ay {
      return PBSDKData$DeviceInfo$Builder.access$1000(newBuilder().mergeFrom_14(input, extensionRegistry));
   }

   public static PBSDKData$DeviceInfo parseFrom(InputStream stream) throws ay {
      return PBSDKData$DeviceInfo$Builder.access$1000((PBSDKData$DeviceInfo$Builder)newBuilder().mergeFrom_17(stream));
   }

   public static PBSDKData$DeviceInfo parseFrom(InputStream stream, ac extensionRegistry) throws ay {
      return PBSDKData$DeviceInfo$Builder.access$1000((PBSDKData$DeviceInfo$Builder)newBuilder().mergeFrom_18(stream, extensionRegistry));
   }

   public static PBSDKData$DeviceInfo parseFrom(byte[] bytes) throws ay {
      return PBSDKData$DeviceInfo$Builder.access$1000((PBSDKData$DeviceInfo$Builder)newBuilder().mergeFrom_19(bytes));
   }

   public static PBSDKData$DeviceInfo parseFrom(byte[] bytes, ac extensionRegistry) throws ay {
      return PBSDKData$DeviceInfo$Builder.access$1000((PBSDKData$DeviceInfo$Builder)newBuilder().mergeFrom_22(bytes, extensionRegistry));
   }

   @Override
   protected final cr a(aj parent) {
      // Creates a builder tied to the given parent through the builder's package-visible
      // constructor.
      return new PBSDKData$DeviceInfo$Builder(parent, (byte)0);
   }

   @Override
   protected final ao c() {
      return PBSDKData.deviceInfoAccessorTable;
   }

   // The decoded string replaces the bytes only when the bytes were valid UTF-8.
   @Override
   public final String getAppVersion() {
      Object value = this.appVersion;
      if(value instanceof String) {
         return (String)value;
      } else {
         du bytes = (du)value;
         String text = bytes.b();
         if(ByteStringCacheUtil.isValidUtf8(bytes)) {
            this.appVersion = text;
         }

         // Text decoded from invalid input is still returned, but the field keeps its du form, so
         // serialization writes the original bytes back unchanged.
         return text;
      }
   }

   /**
    * Uses the same decode-and-cache rule as getAppVersion; getImeiMeid, getModel and getOsVersion
    * below repeat it for their own fields.
    */
   @Override
   public final String getBandName() {
      Object value = this.bandName;
      if(value instanceof String) {
         return (String)value;
      } else {
         du bytes = (du)value;
         String text = bytes.b();
         if(ByteStringCacheUtil.isValidUtf8(bytes)) {
            this.bandName = text;
         }

         return text;
      }
   }

   @Override
   public final PBSDKData$DeviceInfo getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final cs getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
   }

   @Override
   public final String getImeiMeid() {
      Object value = this.imeiMeid;
      if(value instanceof String) {
         return (String)value;
      } else {
         du bytes = (du)value;
         String text = bytes.b();
         if(ByteStringCacheUtil.isValidUtf8(bytes)) {
            this.imeiMeid = text;
         }

         return text;
      }
   }

   @Override
   public final String getModel() {
      Object value = this.model;
      if(value instanceof String) {
         return (String)value;
      } else {
         du bytes = (du)value;
         String text = bytes.b();
         if(ByteStringCacheUtil.isValidUtf8(bytes)) {
            this.model = text;
         }

         return text;
      }
   }

   @Override
   public final String getOsVersion() {
      Object value = this.osVersion;
      if(value instanceof String) {
         return (String)value;
      } else {
         du bytes = (du)value;
         String text = bytes.b();
         if(ByteStringCacheUtil.isValidUtf8(bytes)) {
            this.osVersion = text;
         }

         return text;
      }
   }

   @Override
   public final int getSerializedSize() {
      // The result is memoized: the first call walks the present fields and stores the total, and
      // later calls return the stored total directly.
      int cachedSize = this.memoizedSerializedSize;
      if(cachedSize != -1) {
         return cachedSize;
      } else {
         int size = 0;
         // Only fields whose presence bit is set add to the size. For example, presenceBits 5
         // (1|4) sizes osVersion as field 1 and imeiMeid as field 3 and skips the other three.
         if((this.presenceBits & 1) == 1) {
            // Sizing also turns a String field into its du form through the helper, so a later
            // writeTo reuses that cached value.
            size = 0 + dx.b(1, this.getOsVersionBytes());
         }

         if((this.presenceBits & 2) == 2) {
            size += dx.b(2, this.getAppVersionBytes());
         }

         if((this.presenceBits & 4) == 4) {
            size += dx.b(3, this.getImeiMeidBytes());
         }

         if((this.presenceBits & 8) == 8) {
            size += dx.b(4, this.getBandNameBytes());
         }

         if((this.presenceBits & 16) == 16) {
            size += dx.b(5, this.getModelBytes());
         }

         // Unknown fields kept from parsing are counted too, so the total covers everything
         // writeTo emits.
         int totalSize = size + this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = totalSize;
         return totalSize;
      }
   }

   @Override
   public final boolean hasAppVersion() {
      return (this.presenceBits & 2) == 2;
   }

   @Override
   public final boolean hasBandName() {
      return (this.presenceBits & 8) == 8;
   }

   @Override
   public final boolean hasImeiMeid() {
      return (this.presenceBits & 4) == 4;
   }

   @Override
   public final boolean hasModel() {
      return (this.presenceBits & 16) == 16;
   }

   @Override
   public final boolean hasOsVersion() {
      return (this.presenceBits & 1) == 1;
   }

   @Override
   public final boolean isInitialized() {
      byte state = this.memoizedIsInitialized;
      if(state != -1) {
         return state == 1;
      } else {
         // No field is checked, so the first call records 1 and returns true.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final PBSDKData$DeviceInfo$Builder newBuilderForType() {
      return newBuilder();
   }

   public final ct newBuilderForType_2() {
      return newBuilderForType();
   }

   @Override
   public final PBSDKData$DeviceInfo$Builder toBuilder() {
      return newBuilder(this);
   }

   public final cr toBuilder_2() {
      return toBuilder();
   }

   @Override
   public final void writeTo(dx output) throws IOException {
      // Called to fill memoizedSerializedSize before anything is written; its return value is
      // discarded.
      this.getSerializedSize();
      // Fields are written in number order 1 to 5, each only when its presence bit is set, the
      // same rule getSerializedSize uses.
      if((this.presenceBits & 1) == 1) {
         output.a(1, this.getOsVersionBytes());
      }

      if((this.presenceBits & 2) == 2) {
         output.a(2, this.getAppVersionBytes());
      }

      if((this.presenceBits & 4) == 4) {
         output.a(3, this.getImeiMeidBytes());
      }

      if((this.presenceBits & 8) == 8) {
         output.a(4, this.getBandNameBytes());
      }

      if((this.presenceBits & 16) == 16) {
         output.a(5, this.getModelBytes());
      }

      // Unknown fields follow the known ones, in the same order as in the size count.
      this.getUnknownFields().writeTo(output);
   }

   static {
      PBSDKData$DeviceInfo instance = new PBSDKData$DeviceInfo();
      defaultInstance = instance;
      // Presence bits stay 0, so these empty strings are what the default instance's getters
      // return, and none of them is written.
      defaultInstance.osVersion = "";
      defaultInstance.appVersion = "";
      defaultInstance.imeiMeid = "";
      defaultInstance.bandName = "";
      defaultInstance.model = "";
   }
}
