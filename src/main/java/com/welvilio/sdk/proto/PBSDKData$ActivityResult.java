/*
 * Immutable message holding an optional activity (field 1) and a repeated list of threads (field
 * 2), with static parse methods that each fill a fresh builder and finish it through the builder's
 * access$1000. Presence of the activity is tracked in bit 0x1 of bitField, and hasActivity,
 * getSerializedSize and writeTo all test that bit rather than the field value. Serialized size and
 * the initialized check are each computed once and cached, so the fields are expected not to
 * change after construction. writeTo emits the activity, then the threads in list order, then any
 * unknown fields.
 */
package com.welvilio.sdk.proto;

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

public final class PBSDKData$ActivityResult extends ag
  implements PBSDKData$ActivityResultOrBuilder
{
  /**
   * Shared empty message returned by getDefaultInstance and getDefaultInstanceForType; the static
   * block gives it a default activity and an empty thread list.
   */
  private static final PBSDKData$ActivityResult defaultInstance;
  PBSDKData$ActivityInfo activity_;
  /**
   * Presence bits; only 0x1 is used here, marking that the activity was set.
   */
  int bitField;
  /**
   * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Cache for getSerializedSize; -1 means not yet computed, so a real size of 0 is still cached.
   */
  private int memoizedSerializedSize = -1;
  List threads_;

  static
  {
    PBSDKData$ActivityResult instance = new PBSDKData$ActivityResult();
    defaultInstance = instance;
    // activity_ is set to the ActivityInfo default instance rather than left null.
    instance.activity_ = PBSDKData$ActivityInfo.getDefaultInstance();
    defaultInstance.threads_ = Collections.emptyList();
  }

  private PBSDKData$ActivityResult()
  {
  }

  private PBSDKData$ActivityResult(PBSDKData$ActivityResult$Builder builder)
  {
    super(builder);
  }

  PBSDKData$ActivityResult(PBSDKData$ActivityResult$Builder builder, byte marker)
  {
    this(builder);
  }

  static boolean access$1400()
  {
    return false;
  }

  static boolean access$1500()
  {
    return false;
  }

  public static PBSDKData$ActivityResult getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final bj getDescriptor()
  {
    return PBSDKData.activityResultDescriptor;
  }

  public static PBSDKData$ActivityResult$Builder newBuilder()
  {
    return PBSDKData$ActivityResult$Builder.access$1100();
  }

  public static PBSDKData$ActivityResult$Builder newBuilder(PBSDKData$ActivityResult prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * Returns null when mergeDelimitedFrom reports false, so callers must check for null; otherwise
   * the builder is finished by access$1000.
   */
  public static PBSDKData$ActivityResult parseDelimitedFrom(InputStream input)
    throws IOException
  {
    PBSDKData$ActivityResult$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input))
      return PBSDKData$ActivityResult$Builder.access$1000(builder);
    return null;
  }

  public static PBSDKData$ActivityResult parseDelimitedFrom(InputStream input, ac registry)
    throws IOException
  {
    PBSDKData$ActivityResult$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, registry))
      return PBSDKData$ActivityResult$Builder.access$1000(builder);
    return null;
  }

  /**
   * Each parseFrom overload merges the input into a new builder and finishes it with access$1000;
   * the optional registry is passed through to the merge.
   */
  public static PBSDKData$ActivityResult parseFrom(du data)
    throws ay
  {
    return PBSDKData$ActivityResult$Builder.access$1000((PBSDKData$ActivityResult$Builder)newBuilder().mergeFrom_12(data));
  }

  public static PBSDKData$ActivityResult parseFrom(du data, ac registry)
    throws ay
  {
    return PBSDKData$ActivityResult$Builder.access$1000((PBSDKData$ActivityResult$Builder)newBuilder().mergeFrom_13(data, registry));
  }

  public static PBSDKData$ActivityResult parseFrom(dw input)
    throws ay
  {
    return PBSDKData$ActivityResult$Builder.access$1000((PBSDKData$ActivityResult$Builder)newBuilder().mergeFrom(input));
  }

  public static PBSDKData$ActivityResult parseFrom(dw input, ac registry)
    throws ay
  {
    return PBSDKData$ActivityResult$Builder.access$1000(newBuilder().mergeFrom_14(input, registry));
  }

  public static PBSDKData$ActivityResult parseFrom(InputStream input)
    throws ay
  {
    return PBSDKData$ActivityResult$Builder.access$1000((PBSDKData$ActivityResult$Builder)newBuilder().mergeFrom_17(input));
  }

  public static PBSDKData$ActivityResult parseFrom(InputStream input, ac registry)
    throws ay
  {
    return PBSDKData$ActivityResult$Builder.access$1000((PBSDKData$ActivityResult$Builder)newBuilder().mergeFrom_18(input, registry));
  }

  public static PBSDKData$ActivityResult parseFrom(byte[] data)
    throws ay
  {
    return PBSDKData$ActivityResult$Builder.access$1000((PBSDKData$ActivityResult$Builder)newBuilder().mergeFrom_19(data));
  }

  public static PBSDKData$ActivityResult parseFrom(byte[] data, ac registry)
    throws ay
  {
    return PBSDKData$ActivityResult$Builder.access$1000((PBSDKData$ActivityResult$Builder)newBuilder().mergeFrom_22(data, registry));
  }

  protected final cr a(aj parent)
  {
    return new PBSDKData$ActivityResult$Builder(parent, (byte)0);
  }

  protected final ao c()
  {
    return PBSDKData.activityResultAccessorTable;
  }

  public final PBSDKData$ActivityInfo getActivity()
  {
    return this.activity_;
  }

  public final PBSDKData$ActivityInfoOrBuilder getActivityOrBuilder()
  {
    return this.activity_;
  }

  public final PBSDKData$ActivityResult getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final cs getDefaultInstanceForType_2()
  {
    return getDefaultInstanceForType();
  }

  public final int getSerializedSize()
  {
    // Example: no activity, two threads each contributing 5 from dx.d, and unknown fields of size
    // 0 give 10, which is stored and returned on every later call.
    int size = this.memoizedSerializedSize;
    if (size != -1)
      return size;
    int fieldsSize = 0;
    // The activity contributes only when its presence bit is set; an unset activity adds nothing.
    if ((0x1 & this.bitField) == 1)
      fieldsSize = dx.d(1, this.activity_) + 0;
    for (int i = 0; i < this.threads_.size(); i++)
      fieldsSize += dx.d(2, (cs)this.threads_.get(i));
    int total = fieldsSize + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = total;
    return total;
  }

  public final PBSDKData$ThreadInfo getThreads(int index)
  {
    return (PBSDKData$ThreadInfo)this.threads_.get(index);
  }

  public final int getThreadsCount()
  {
    return this.threads_.size();
  }

  /**
   * Returns the stored list itself, the same object getThreadsOrBuilderList returns.
   */
  public final List getThreadsList()
  {
    return this.threads_;
  }

  public final PBSDKData$ThreadInfoOrBuilder getThreadsOrBuilder(int index)
  {
    return (PBSDKData$ThreadInfoOrBuilder)this.threads_.get(index);
  }

  public final List getThreadsOrBuilderList()
  {
    return this.threads_;
  }

  public final boolean hasActivity()
  {
    return (0x1 & this.bitField) == 1;
  }

  public final boolean isInitialized()
  {
    byte memoized = this.memoizedIsInitialized;
    if (memoized != -1)
    {
      boolean initialized = false;
      if (memoized == 1)
        initialized = true;
      return initialized;
    }
    // An unset activity does not count against the message; only a present but uninitialized one
    // does.
    if ((hasActivity()) && (!getActivity().isInitialized()))
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    // Example: with three threads where the second is uninitialized, the loop breaks at i = 1 and
    // 0 is cached; an empty list caches 1 at once.
    for (int i = 0; ; i++)
    {
      if (i >= getThreadsCount())
      {
        this.memoizedIsInitialized = 1;
        return true;
      }
      if (!getThreads(i).isInitialized())
        break;
    }
    this.memoizedIsInitialized = 0;
    return false;
  }

  public final PBSDKData$ActivityResult$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public final ct newBuilderForType_2()
  {
    return newBuilderForType();
  }

  public final PBSDKData$ActivityResult$Builder toBuilder()
  {
    return newBuilder(this);
  }

  public final cr toBuilder_2()
  {
    return toBuilder();
  }

  public final void writeTo(dx output)
    throws IOException
  {
    // The size is computed first so the cache is filled before writing; its return value is
    // discarded.
    getSerializedSize();
    if ((0x1 & this.bitField) == 1)
      output.b(1, this.activity_);
    for (int i = 0; ; i++)
    {
      if (i >= this.threads_.size())
      {
        getUnknownFields().writeTo(output);
        return;
      }
      output.b(2, (cs)this.threads_.get(i));
    }
  }
}
