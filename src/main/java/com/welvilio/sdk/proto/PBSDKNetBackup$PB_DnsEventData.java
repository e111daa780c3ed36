/*
 * Holds one event record of eleven numbered fields: eight int fields (start and end seconds and
 * microseconds, pid, tid, errCode, type), two text fields and a repeated list of int ip values.
 * Each optional field's presence is a bit in bitField0, and the has- methods, writeTo and
 * getSerializedSize all test it; the ip list has no bit and is written entry by entry. Instances
 * come from the builder, reached through newBuilder, toBuilder or the parse methods, and each
 * parse finishes through the builder's access$1000. Each text field holds either a String or a du
 * and switches form on demand, keeping the converted form.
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
import i.du;
import i.dw;
import i.dx;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class PBSDKNetBackup$PB_DnsEventData extends ag implements PBSDKNetBackup$PB_DnsEventDataOrBuilder {
   /**
    * Shared empty instance whose fields are set by the static block at the end, so
    * getDefaultInstance gives zeros, empty text and an empty ip list.
    */
   private static final PBSDKNetBackup$PB_DnsEventData defaultInstance = new PBSDKNetBackup$PB_DnsEventData();
   /**
    * Presence bits: 1 startSec, 2 startUsec, 4 endSec, 8 endUsec, 16 pid, 32 tid, 64 errCode, 128
    * type, 256 hostname, 512 errMsg; for example 257 means only startSec and hostname are present
    * and written.
    */
   int bitField0;
   int startSec;
   int startUsec;
   int endSec;
   int endUsec;
   int pid;
   int tid;
   int errCode;
   int type;
   /**
    * Holds a String or a du; getHostname and getHostnameBytes overwrite it with the form they
    * produce, so code reading it must handle both types.
    */
   Object hostname;
   /**
    * Values of field 10 as boxed Integers; with no presence bit, an empty list writes nothing.
    */
   List ip;
   Object errMsg;
   /**
    * -1 means not yet computed; isInitialized stores 1 on its first call.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed; getSerializedSize stores its total here and returns it on every
    * later call, so fields must not change once the size has been taken.
    */
   private int memoizedSerializedSize = -1;

   private PBSDKNetBackup$PB_DnsEventData(PBSDKNetBackup$PB_DnsEventData$Builder builder) {
      super(builder);
   }

   private PBSDKNetBackup$PB_DnsEventData() {
   }

   // Lets the builder reach the private constructor.
   PBSDKNetBackup$PB_DnsEventData(PBSDKNetBackup$PB_DnsEventData$Builder builder, byte ignored) {
      this(builder);
   }

   // Read by the builder; always false.
   static boolean access$1400() {
      return false;
   }

   public static PBSDKNetBackup$PB_DnsEventData getDefaultInstance() {
      return defaultInstance;
   }

   /**
    * Converts a stored String once with du.a and keeps the result in the field so later writes
    * reuse it; a du already stored is returned unchanged.
    */
   private du getHostnameBytes() {
      Object value = this.hostname;
      if(value instanceof String) {
         du bytes = du.a((String)value);
         this.hostname = bytes;
         return bytes;
      } else {
         return (du)value;
      }
   }

   /**
    * Same two-form handling as getHostnameBytes, applied to the field written as tag 11.
    */
   private du getErrMsgBytes() {
      Object value = this.errMsg;
      if(value instanceof String) {
         du bytes = du.a((String)value);
         this.errMsg = bytes;
         return bytes;
      } else {
         return (du)value;
      }
   }

   @Override
   public final PBSDKNetBackup$PB_DnsEventData getDefaultInstanceForType() {
      return defaultInstance;
   }

   public static final bj getDescriptor() {
      return PBSDKNetBackup.pbDnsEventDataDescriptor;
   }

   @Override
   protected final ao c() {
      return PBSDKNetBackup.pbDnsEventDataFieldAccessorTable;
   }

   @Override
   public final boolean hasStartSec() {
      // Bit 1 marks startSec; the following has- methods test 2, 4, 8 and so on up to 512.
      return (this.bitField0 & 1) == 1;
   }

   @Override
   public final int getStartSec() {
      return this.startSec;
   }

   @Override
   public final boolean hasStartUsec() {
      return (this.bitField0 & 2) == 2;
   }

   @Override
   public final int getStartUsec() {
      return this.startUsec;
   }

   @Override
   public final boolean hasEndSec() {
      return (this.bitField0 & 4) == 4;
   }

   @Override
   public final int getEndSec() {
      return this.endSec;
   }

   @Override
   public final boolean hasEndUsec() {
      return (this.bitField0 & 8) == 8;
   }

   @Override
   public final int getEndUsec() {
      return this.endUsec;
   }

   @Override
   public final boolean hasPid() {
      return (this.bitField0 & 16) == 16;
   }

   @Override
   public final int getPid() {
      return this.pid;
   }

   @Override
   public final boolean hasTid() {
      return (this.bitField0 & 32) == 32;
   }

   @Override
   public final int getTid() {
      return this.tid;
   }

   @Override
   public final boolean hasErrCode() {
      return (this.bitField0 & 64) == 64;
   }

   @Override
   public final int getErrCode() {
      return this.errCode;
   }

   @Override
   public final boolean hasType() {
      return (this.bitField0 & 128) == 128;
   }

   @Override
   public final int getType() {
      return this.type;
   }

   @Override
   public final boolean hasHostname() {
      return (this.bitField0 & 256) == 256;
   }

   @Override
   public final String getHostname() {
      Object value = this.hostname;
      if(value instanceof String) {
         return (String)value;
      } else {
         du bytes = (du)value;
         String decoded = bytes.b();
         // The decoded String replaces the stored bytes only when ByteStringCacheUtil.isValidUtf8
         // accepts them; otherwise the bytes stay and are decoded again on each call.
         if(ByteStringCacheUtil.isValidUtf8(bytes)) {
            this.hostname = decoded;
         }

         return decoded;
      }
   }

   @Override
   public final List getIpList() {
      // Returns the stored list object itself.
      return this.ip;
   }

   @Override
   public final int getIpCount() {
      return this.ip.size();
   }

   @Override
   public final int getIp(int index) {
      // Unboxes the Integer at index; an index outside 0 to getIpCount() - 1 fails inside the
      // list's get.
      return ((Integer)this.ip.get(index)).intValue();
   }

   @Override
   public final boolean hasErrMsg() {
      return (this.bitField0 & 512) == 512;
   }

   @Override
   public final String getErrMsg() {
      Object value = this.errMsg;
      if(value instanceof String) {
         return (String)value;
      } else {
         du bytes = (du)value;
         String decoded = bytes.b();
         if(ByteStringCacheUtil.isValidUtf8(bytes)) {
            this.errMsg = decoded;
         }

         return decoded;
      }
   }

   @Override
   public final boolean isInitialized() {
      byte cached = this.memoizedIsInitialized;
      if(cached != -1) {
         return cached == 1;
      } else {
         // No field is checked, so the result is always true and is cached as 1.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void writeTo(dx output) throws IOException {
      // Fills memoizedSerializedSize before any field is written.
      this.getSerializedSize();
      // Fields go out in tag order 1 to 11, each scalar only when its presence bit is set.
      if((this.bitField0 & 1) == 1) {
         output.a(1, this.startSec);
      }

      if((this.bitField0 & 2) == 2) {
         output.a(2, this.startUsec);
      }

      if((this.bitField0 & 4) == 4) {
         output.a(3, this.endSec);
      }

      if((this.bitField0 & 8) == 8) {
         output.a(4, this.endUsec);
      }

      if((this.bitField0 & 16) == 16) {
         output.a(5, this.pid);
      }

      if((this.bitField0 & 32) == 32) {
         output.a(6, this.tid);
      }

      if((this.bitField0 & 64) == 64) {
         output.a(7, this.errCode);
      }

      if((this.bitField0 & 128) == 128) {
         output.a(8, this.type);
      }

      if((this.bitField0 & 256) == 256) {
         output.a(9, this.getHostnameBytes());
      }

      // Each ip value is written as its own tag 10 entry, so three values give three tag-value
      // pairs.
      for(int i = 0; i < this.ip.size(); ++i) {
         output.a(10, ((Integer)this.ip.get(i)).intValue());
      }

      if((this.bitField0 & 512) == 512) {
         output.a(11, this.getErrMsgBytes());
      }

      // Unknown fields are appended after all known ones.
      this.getUnknownFields().writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      int cached = this.memoizedSerializedSize;
      if(cached != -1) {
         return cached;
      } else {
         int size = 0;
         // Each present int field adds the size dx.d reports for its tag and value; absent fields
         // add nothing.
         if((this.bitField0 & 1) == 1) {
            size += dx.d(1, this.startSec);
         }

         if((this.bitField0 & 2) == 2) {
            size += dx.d(2, this.startUsec);
         }

         if((this.bitField0 & 4) == 4) {
            size += dx.d(3, this.endSec);
         }

         if((this.bitField0 & 8) == 8) {
            size += dx.d(4, this.endUsec);
         }

         if((this.bitField0 & 16) == 16) {
            size += dx.d(5, this.pid);
         }

         if((this.bitField0 & 32) == 32) {
            size += dx.d(6, this.tid);
         }

         if((this.bitField0 & 64) == 64) {
            size += dx.d(7, this.errCode);
         }

         if((this.bitField0 & 128) == 128) {
            size += dx.d(8, this.type);
         }

         if((this.bitField0 & 256) == 256) {
            size += dx.b(9, this.getHostnameBytes());
         }

         // The ip values are measured by value only here, and their tag bytes are added separately
         // below.
         int ipDataSize = 0;

         for(int i = 0; i < this.ip.size(); ++i) {
            ipDataSize += dx.g(((Integer)this.ip.get(i)).intValue());
         }

         int withIpData = size + ipDataSize;
         // Adds one tag byte per ip entry; for two values whose dx.g sizes are 5 and 1, this step
         // yields 5 + 1 + 2 = 8 bytes for field 10.
         int total = withIpData + 1 * this.getIpList().size();
         if((this.bitField0 & 512) == 512) {
            total += dx.b(11, this.getErrMsgBytes());
         }

         // Unknown fields count toward the total because writeTo emits them too.
         total += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = total;
         return total;
      }
   }

   @Override
   protected final cr a(aj parent) {
      // Creates a builder tied to the given parent.
      PBSDKNetBackup$PB_DnsEventData$Builder builder = new PBSDKNetBackup$PB_DnsEventData$Builder(parent, (byte)0);
      return builder;
   }

   @Override
   public final PBSDKNetBackup$PB_DnsEventData$Builder newBuilderForType() {
      return newBuilder();
   }

   public static PBSDKNetBackup$PB_DnsEventData$Builder newBuilder() {
      return PBSDKNetBackup$PB_DnsEventData$Builder.access$1100();
   }

   @Override
   public final PBSDKNetBackup$PB_DnsEventData$Builder toBuilder() {
      return newBuilder(this);
   }

   public static PBSDKNetBackup$PB_DnsEventData$Builder newBuilder(PBSDKNetBackup$PB_DnsEventData data) {
      // Starts from an empty builder and merges data into it.
      return newBuilder().mergeFrom(data);
   }

   public static PBSDKNetBackup$PB_DnsEventData parseFrom(du data) throws ay {
      // Each parseFrom overload merges its input into a new builder and finishes through
      // access$1000; a parse failure is thrown as ay.
      return PBSDKNetBackup$PB_DnsEventData$Builder.access$1000((PBSDKNetBackup$PB_DnsEventData$Builder)newBuilder().mergeFrom_12(data));
   }

   public static PBSDKNetBackup$PB_DnsEventData parseFrom(du data, ac extensionRegistry) throws ay {
      return PBSDKNetBackup$PB_DnsEventData$Builder.access$1000((PBSDKNetBackup$PB_DnsEventData$Builder)newBuilder().mergeFrom_13(data, extensionRegistry));
   }

   public static PBSDKNetBackup$PB_DnsEventData parseFrom(byte[] data) throws ay {
      return PBSDKNetBackup$PB_DnsEventData$Builder.access$1000((PBSDKNetBackup$PB_DnsEventData$Builder)newBuilder().mergeFrom_19(data));
   }

   public static PBSDKNetBackup$PB_DnsEventData parseFrom(byte[] data, ac extensionRegistry) throws ay {
      return PBSDKNetBackup$PB_DnsEventData$Builder.access$1000((PBSDKNetBackup$PB_DnsEventData$Builder)newBuilder().mergeFrom_22(data, extensionRegistry));
   }

   public static PBSDKNetBackup$PB_DnsEventData parseFrom(InputStream stream) throws ay {
      return PBSDKNetBackup$PB_DnsEventData$Builder.access$1000((PBSDKNetBackup$PB_DnsEventData$Builder)newBuilder().mergeFrom_17(stream));
   }

   public static PBSDKNetBackup$PB_DnsEventData parseFrom(InputStream stream, ac extensionRegistry) throws ay {
      return PBSDKNetBackup$PB_DnsEventData$Builder.access$1000((PBSDKNetBackup$PB_DnsEventData$Builder)newBuilder().mergeFrom_18(stream, extensionRegistry));
   }

   public static PBSDKNetBackup$PB_DnsEventData parseDelimitedFrom(InputStream stream) throws IOException {
      PBSDKNetBackup$PB_DnsEventData$Builder builder = newBuilder();
      // Returns null, not an instance, when mergeDelimitedFrom reports false.
      return builder.mergeDelimitedFrom(stream)?PBSDKNetBackup$PB_DnsEventData$Builder.access$1000(builder):null;
   }

   public static PBSDKNetBackup$PB_DnsEventData parseDelimitedFrom(InputStream stream, ac extensionRegistry) throws IOException {
      PBSDKNetBackup$PB_DnsEventData$Builder builder = newBuilder();
      return builder.mergeDelimitedFrom(stream, extensionRegistry)?PBSDKNetBackup$PB_DnsEventData$Builder.access$1000(builder):null;
   }

   public static PBSDKNetBackup$PB_DnsEventData parseFrom(dw input) throws ay {
      return PBSDKNetBackup$PB_DnsEventData$Builder.access$1000((PBSDKNetBackup$PB_DnsEventData$Builder)newBuilder().mergeFrom(input));
   }

   public static PBSDKNetBackup$PB_DnsEventData parseFrom(dw input, ac extensionRegistry) throws ay {
      // Unlike the other overloads, the result of mergeFrom_14 is passed on without a cast.
      return PBSDKNetBackup$PB_DnsEventData$Builder.access$1000(newBuilder().mergeFrom_14(input, extensionRegistry));
   }

   static {
      // bitField0 stays 0 here, so the default instance reports every optional field absent; the
      // ip list is an immutable empty list.
      defaultInstance.startSec = 0;
      defaultInstance.startUsec = 0;
      defaultInstance.endSec = 0;
      defaultInstance.endUsec = 0;
      defaultInstance.pid = 0;
      defaultInstance.tid = 0;
      defaultInstance.errCode = 0;
      defaultInstance.type = 0;
      defaultInstance.hostname = "";
      defaultInstance.ip = Collections.emptyList();
      defaultInstance.errMsg = "";
   }
}
