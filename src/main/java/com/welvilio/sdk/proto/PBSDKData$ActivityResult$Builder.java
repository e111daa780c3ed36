/*
 * Assembles a PBSDKData$ActivityResult from one optional PBSDKData$ActivityInfo and an ordered
 * list of PBSDKData$ThreadInfo entries. Each part is kept in one of two modes: a plain value or
 * list (activity_, threads_), or a nested builder (activityBuilder_, threadsBuilder_). The
 * getXFieldBuilder methods create the nested builder on demand and null the plain field, and each
 * accessor and mutator checks which mode is active. Bit 0x1 of bitField records whether an
 * activity was set, and bit 0x2 tracks copy-on-write ownership of the threads list. Input arrives
 * through setters, mergeFrom of another message or the tag loop in mergeFrom_14, and leaves
 * through buildPartial or build.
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
import i.cx;
import i.db;
import i.dq;
import i.ds;
import i.dw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PBSDKData$ActivityResult$Builder extends ah
  implements PBSDKData$ActivityResultOrBuilder
{
  private db activityBuilder_;
  /**
   * Used only while activityBuilder_ is null; it is set to null once the nested builder takes over
   * the value.
   */
  private PBSDKData$ActivityInfo activity_ = PBSDKData$ActivityInfo.getDefaultInstance();
  /**
   * Bit 0x1 means an activity has been set. Bit 0x2 means threads_ is an ArrayList this builder
   * may change in place; when the bit is clear, threads_ may be shared or unmodifiable and must be
   * copied before any write.
   */
  private int bitField;
  private cx threadsBuilder_;
  /**
   * Starts as an unmodifiable empty list with bit 0x2 clear, so the first write copies it.
   */
  private List threads_ = Collections.emptyList();

  PBSDKData$ActivityResult$Builder()
  {
    maybeForceBuilderInitialization();
  }

  private PBSDKData$ActivityResult$Builder(aj paramaj)
  {
    super(paramaj);
    maybeForceBuilderInitialization();
  }

  PBSDKData$ActivityResult$Builder(aj paramaj, byte paramByte)
  {
    this(paramaj);
  }

  /**
   * Same check as build, but the failure is thrown as the checked ay declared here.
   */
  static PBSDKData$ActivityResult access$1000(PBSDKData$ActivityResult$Builder paramBuilder)
    throws ay
  {
    PBSDKData$ActivityResult localActivityResult = paramBuilder.buildPartial();
    if (!localActivityResult.isInitialized())
      throw a(localActivityResult).a();
    return localActivityResult;
  }

  static PBSDKData$ActivityResult$Builder access$1100()
  {
    return new PBSDKData$ActivityResult$Builder();
  }

  /**
   * Copy-on-write. The first write after construction, after buildPartial, or after a merge that
   * shared another message's list copies threads_ into a new ArrayList and marks it owned with bit
   * 0x2; later writes reuse that copy.
   */
  private void ensureThreadsIsMutable()
  {
    if ((this.bitField & 0x2) != 2)
    {
      this.threads_ = new ArrayList(this.threads_);
      this.bitField |= 2;
    }
  }

  /**
   * After this call activity_ is null and the db holds the value, so getActivity, setActivity and
   * mergeActivity take their builder branch.
   */
  private db getActivityFieldBuilder()
  {
    if (this.activityBuilder_ == null)
    {
      this.activityBuilder_ = new db(this.activity_, j(), i());
      this.activity_ = null;
    }
    return this.activityBuilder_;
  }

  /**
   * Creates both nested builders up front only when PBSDKData$ActivityResult.access$1400() returns
   * true; otherwise they stay null until requested.
   */
  private void maybeForceBuilderInitialization()
  {
    if (PBSDKData$ActivityResult.access$1400())
    {
      getActivityFieldBuilder();
      getThreadsFieldBuilder();
    }
  }

  public static final bj getDescriptor()
  {
    return PBSDKData.activityResultDescriptor;
  }

  /**
   * Hands threads_ and its ownership flag (bit 0x2) to the new cx and drops threads_, so from then
   * on every thread lives in threadsBuilder_.
   */
  private cx getThreadsFieldBuilder()
  {
    if (this.threadsBuilder_ == null)
    {
      this.threadsBuilder_ = new cx(this.threads_, (this.bitField & 0x2) == 2, j(), i());
      this.threads_ = null;
    }
    return this.threadsBuilder_;
  }

  @Override
  protected final ao a()
  {
    return PBSDKData.activityResultFieldAccessorTable;
  }

  public final PBSDKData$ActivityResult$Builder addAllThreads(Iterable paramIterable)
  {
    if (this.threadsBuilder_ == null)
    {
      ensureThreadsIsMutable();
      ah.a(paramIterable, this.threads_);
      k();
    }
    else
    {
      this.threadsBuilder_.a(paramIterable);
    }
    return this;
  }

  public final PBSDKData$ActivityResult$Builder addThreads(int paramInt, PBSDKData$ThreadInfo$Builder paramBuilder)
  {
    if (this.threadsBuilder_ == null)
    {
      ensureThreadsIsMutable();
      this.threads_.add(paramInt, paramBuilder.build());
      k();
    }
    else
    {
      this.threadsBuilder_.b(paramInt, paramBuilder.build());
    }
    return this;
  }

  /**
   * Only the list branch rejects null with NullPointerException; the builder branch passes the
   * argument straight to threadsBuilder_.
   */
  public final PBSDKData$ActivityResult$Builder addThreads(int paramInt, PBSDKData$ThreadInfo paramThreadInfo)
  {
    if (this.threadsBuilder_ == null)
    {
      if (paramThreadInfo != null)
      {
        ensureThreadsIsMutable();
        this.threads_.add(paramInt, paramThreadInfo);
        k();
      }
      else
      {
        throw new NullPointerException();
      }
    }
    else
      this.threadsBuilder_.b(paramInt, paramThreadInfo);
    return this;
  }

  public final PBSDKData$ActivityResult$Builder addThreads(PBSDKData$ThreadInfo$Builder paramBuilder)
  {
    if (this.threadsBuilder_ == null)
    {
      ensureThreadsIsMutable();
      this.threads_.add(paramBuilder.build());
      k();
    }
    else
    {
      this.threadsBuilder_.a(paramBuilder.build());
    }
    return this;
  }

  public final PBSDKData$ActivityResult$Builder addThreads(PBSDKData$ThreadInfo paramThreadInfo)
  {
    if (this.threadsBuilder_ == null)
    {
      if (paramThreadInfo != null)
      {
        ensureThreadsIsMutable();
        this.threads_.add(paramThreadInfo);
        k();
      }
      else
      {
        throw new NullPointerException();
      }
    }
    else
      this.threadsBuilder_.a(paramThreadInfo);
    return this;
  }

  /**
   * Switches threads to builder mode through getThreadsFieldBuilder before adding, so every later
   * thread call goes through threadsBuilder_.
   */
  public final PBSDKData$ThreadInfo$Builder addThreadsBuilder()
  {
    return (PBSDKData$ThreadInfo$Builder)getThreadsFieldBuilder().b(PBSDKData$ThreadInfo.getDefaultInstance());
  }

  public final PBSDKData$ThreadInfo$Builder addThreadsBuilder(int paramInt)
  {
    return (PBSDKData$ThreadInfo$Builder)getThreadsFieldBuilder().c(paramInt, PBSDKData$ThreadInfo.getDefaultInstance());
  }

  /**
   * buildPartial always runs first, so its freezing of threads_ happens even when the check then
   * throws.
   */
  @Override
  public final PBSDKData$ActivityResult build()
  {
    PBSDKData$ActivityResult localActivityResult = buildPartial();
    if (localActivityResult.isInitialized())
      return localActivityResult;
    throw a(localActivityResult);
  }

  @Override
  public final cs build_2()
  {
    return build();
  }

  @Override
  public final PBSDKData$ActivityResult buildPartial()
  {
    PBSDKData$ActivityResult localActivityResult = new PBSDKData$ActivityResult(this, (byte)0);
    // The built message's bitField carries only the activity bit; the list ownership bit 0x2 stays
    // with the builder.
    int j;
    if ((this.bitField & 0x1) == 1)
      j = 1;
    else
      j = 0;
    if (this.activityBuilder_ == null)
    {
      localActivityResult.activity_ = this.activity_;
    }
    else
    {
      localActivityResult.activity_ = ((PBSDKData$ActivityInfo)this.activityBuilder_.d());
    }
    if (this.threadsBuilder_ == null)
    {
      // Freezes the owned list and clears bit 0x2, so the message and this builder share it until
      // the next builder write copies it. For example, add two threads, call buildPartial, then
      // add a third: the third goes into a fresh ArrayList and the built message still has two.
      if ((this.bitField & 0x2) == 2)
      {
        this.threads_ = Collections.unmodifiableList(this.threads_);
        this.bitField &= -3;
      }
      localActivityResult.threads_ = this.threads_;
    }
    else
    {
      localActivityResult.threads_ = this.threadsBuilder_.f();
    }
    localActivityResult.bitField = j;
    g();
    return localActivityResult;
  }

  public final cs buildPartial_2()
  {
    return buildPartial();
  }

  @Override
  public final PBSDKData$ActivityResult$Builder clear_2()
  {
    super.clear_2();
    if (this.activityBuilder_ == null)
      this.activity_ = PBSDKData$ActivityInfo.getDefaultInstance();
    else
      this.activityBuilder_.g();
    // -2 clears only bit 0x1, so hasActivity becomes false in either mode.
    this.bitField &= -2;
    if (this.threadsBuilder_ == null)
    {
      this.threads_ = Collections.emptyList();
      // Back on the shared empty list, which this builder no longer owns, so bit 0x2 is cleared.
      this.bitField &= -3;
    }
    else
    {
      this.threadsBuilder_.e();
    }
    return this;
  }

  /**
   * Every clear variant returns this same builder through clear_2.
   */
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

  public final PBSDKData$ActivityResult$Builder clearActivity()
  {
    if (this.activityBuilder_ == null)
    {
      this.activity_ = PBSDKData$ActivityInfo.getDefaultInstance();
      k();
    }
    else
    {
      this.activityBuilder_.g();
    }
    this.bitField &= -2;
    return this;
  }

  public final PBSDKData$ActivityResult$Builder clearThreads()
  {
    if (this.threadsBuilder_ == null)
    {
      this.threads_ = Collections.emptyList();
      this.bitField &= -3;
      k();
    }
    else
    {
      this.threadsBuilder_.e();
    }
    return this;
  }

  /**
   * The snapshot from buildPartial freezes threads_. When the new builder is in list mode, it
   * adopts that frozen list through mergeFrom, so both builders share it until either one writes
   * and copies it.
   */
  @Override
  public final PBSDKData$ActivityResult$Builder clone_6()
  {
    return new PBSDKData$ActivityResult$Builder().mergeFrom(buildPartial());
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
  public final PBSDKData$ActivityInfo getActivity()
  {
    PBSDKData$ActivityInfo localActivityInfo;
    if (this.activityBuilder_ == null)
      localActivityInfo = this.activity_;
    else
      localActivityInfo = (PBSDKData$ActivityInfo)this.activityBuilder_.c();
    return localActivityInfo;
  }

  /**
   * Marks the activity as present before returning the nested builder, so hasActivity is true even
   * if the caller sets nothing on it.
   */
  public final PBSDKData$ActivityInfo$Builder getActivityBuilder()
  {
    this.bitField |= 1;
    k();
    return (PBSDKData$ActivityInfo$Builder)getActivityFieldBuilder().e();
  }

  @Override
  public final PBSDKData$ActivityInfoOrBuilder getActivityOrBuilder()
  {
    PBSDKData$ActivityInfoOrBuilder localActivityInfoOrBuilder;
    if (this.activityBuilder_ != null)
      localActivityInfoOrBuilder = (PBSDKData$ActivityInfoOrBuilder)this.activityBuilder_.f();
    else
      localActivityInfoOrBuilder = this.activity_;
    return localActivityInfoOrBuilder;
  }

  @Override
  public final PBSDKData$ActivityResult getDefaultInstanceForType()
  {
    return PBSDKData$ActivityResult.getDefaultInstance();
  }

  public final cs getDefaultInstanceForType_2()
  {
    return getDefaultInstanceForType();
  }

  @Override
  public final bj getDescriptorForType()
  {
    return PBSDKData$ActivityResult.getDescriptor();
  }

  /**
   * Reads from whichever store is active; in list mode an index outside 0 to count-1 throws
   * IndexOutOfBoundsException from List.get.
   */
  @Override
  public final PBSDKData$ThreadInfo getThreads(int paramInt)
  {
    PBSDKData$ThreadInfo localThreadInfo;
    if (this.threadsBuilder_ == null)
      localThreadInfo = (PBSDKData$ThreadInfo)this.threads_.get(paramInt);
    else
      localThreadInfo = (PBSDKData$ThreadInfo)this.threadsBuilder_.a(paramInt);
    return localThreadInfo;
  }

  public final PBSDKData$ThreadInfo$Builder getThreadsBuilder(int paramInt)
  {
    return (PBSDKData$ThreadInfo$Builder)getThreadsFieldBuilder().b(paramInt);
  }

  public final List getThreadsBuilderList()
  {
    return getThreadsFieldBuilder().h();
  }

  @Override
  public final int getThreadsCount()
  {
    int i;
    if (this.threadsBuilder_ == null)
      i = this.threads_.size();
    else
      i = this.threadsBuilder_.c();
    return i;
  }

  /**
   * In list mode callers get an unmodifiable view, so they cannot change threads_ without going
   * through ensureThreadsIsMutable.
   */
  @Override
  public final List getThreadsList()
  {
    List localList;
    if (this.threadsBuilder_ == null)
      localList = Collections.unmodifiableList(this.threads_);
    else
      localList = this.threadsBuilder_.g();
    return localList;
  }

  @Override
  public final PBSDKData$ThreadInfoOrBuilder getThreadsOrBuilder(int paramInt)
  {
    PBSDKData$ThreadInfoOrBuilder localThreadInfoOrBuilder;
    if (this.threadsBuilder_ == null)
      localThreadInfoOrBuilder = (PBSDKData$ThreadInfoOrBuilder)this.threads_.get(paramInt);
    else
      localThreadInfoOrBuilder = (PBSDKData$ThreadInfoOrBuilder)this.threadsBuilder_.c(paramInt);
    return localThreadInfoOrBuilder;
  }

  @Override
  public final List getThreadsOrBuilderList()
  {
    List localList;
    if (this.threadsBuilder_ != null)
      localList = this.threadsBuilder_.i();
    else
      localList = Collections.unmodifiableList(this.threads_);
    return localList;
  }

  @Override
  public final boolean hasActivity()
  {
    boolean bool;
    if ((this.bitField & 0x1) == 1)
      bool = true;
    else
      bool = false;
    return bool;
  }

  /**
   * An absent activity is not checked and an empty thread list passes. A present ActivityInfo
   * missing any of its four fields makes this false, as does any thread that fails its own check.
   */
  @Override
  public final boolean isInitialized()
  {
    if ((hasActivity()) && (!getActivity().isInitialized()))
      return false;
    for (int i = 0; i < getThreadsCount(); i++)
      if (!getThreads(i).isInitialized())
        return false;
    return true;
  }

  /**
   * With no activity set, or only the default instance held, the argument is adopted as it stands.
   * Otherwise the current activity and the argument are combined through a PBSDKData$ActivityInfo
   * builder's mergeFrom and buildPartial. Bit 0x1 is set in every branch.
   */
  public final PBSDKData$ActivityResult$Builder mergeActivity(PBSDKData$ActivityInfo paramActivityInfo)
  {
    if (this.activityBuilder_ == null)
    {
      if (((this.bitField & 0x1) != 1) || (this.activity_ == PBSDKData$ActivityInfo.getDefaultInstance()))
        this.activity_ = paramActivityInfo;
      else
        this.activity_ = PBSDKData$ActivityInfo.newBuilder(this.activity_).mergeFrom(paramActivityInfo).buildPartial();
      k();
    }
    else
    {
      this.activityBuilder_.b(paramActivityInfo);
    }
    this.bitField |= 1;
    return this;
  }

  public final PBSDKData$ActivityResult$Builder mergeFrom(PBSDKData$ActivityResult paramActivityResult)
  {
    cx localObject1 = null;
    // Merging the default instance returns at once and leaves even the unknown fields untouched.
    if (paramActivityResult == PBSDKData$ActivityResult.getDefaultInstance())
      return this;
    if (paramActivityResult.hasActivity())
      mergeActivity(paramActivityResult.getActivity());
    if (this.threadsBuilder_ == null)
    {
      if (!paramActivityResult.threads_.isEmpty())
      {
        // If this builder has no threads yet, the other list is shared rather than copied, with
        // bit 0x2 cleared so a later write copies it first. Otherwise the other entries are
        // appended after ours; for example, ours [A] and theirs [B, C] give [A, B, C].
        if (this.threads_.isEmpty())
        {
          this.threads_ = paramActivityResult.threads_;
          this.bitField &= -3;
        }
        else
        {
          ensureThreadsIsMutable();
          this.threads_.addAll(paramActivityResult.threads_);
        }
        k();
      }
    }
    else if (!paramActivityResult.threads_.isEmpty())
    {
      // When d() holds, the nested builder is released and the other list is taken directly; the
      // nested builder is recreated only if access$1500() returns true.
      if (this.threadsBuilder_.d())
      {
        this.threadsBuilder_.b();
        this.threadsBuilder_ = null;
        this.threads_ = paramActivityResult.threads_;
        this.bitField &= -3;
        cx localObject2 = localObject1;
        if (PBSDKData$ActivityResult.access$1500())
          localObject2 = getThreadsFieldBuilder();
        this.threadsBuilder_ = localObject2;
      }
      else
      {
        this.threadsBuilder_.a(paramActivityResult.threads_);
      }
    }
    mergeUnknownFields_2(paramActivityResult.getUnknownFields());
    return this;
  }

  @Override
  public final PBSDKData$ActivityResult$Builder mergeFrom(cq paramcq)
  {
    if ((paramcq instanceof PBSDKData$ActivityResult))
      return mergeFrom((PBSDKData$ActivityResult)paramcq);
    super.mergeFrom_15(paramcq);
    return this;
  }

  /**
   * Reads tags in a loop that ends on tag 0 or when the unknown-field handler returns false; both
   * exits store the collected unknown fields, which start from the existing ones. Tag 10 merges
   * into any current activity, so repeated activity entries combine rather than replace. Tag 18
   * appends one more ThreadInfo, and every other tag goes to the unknown-field handler.
   */
  @Override
  public final PBSDKData$ActivityResult$Builder mergeFrom_14(dw paramdw, ac paramac)
  {
    cd localcd = cc.a(getUnknownFields());
    while (true)
    {
      int i = paramdw.a();
      if (i != 0)
      {
        if (i == 10)
        {
          PBSDKData$ActivityInfo$Builder localBuilder = PBSDKData$ActivityInfo.newBuilder();
          if (hasActivity())
            localBuilder.mergeFrom(getActivity());
          paramdw.a(localBuilder, paramac);
          // setActivity marks the activity present and, in builder mode, passes the merged value
          // to activityBuilder_.
          setActivity(localBuilder.buildPartial());
        }
        else if (i != 18)
        {
          if (!a(paramdw, localcd, paramac, i))
          {
            setUnknownFields(localcd.a());
            k();
            break;
          }
        }
        else
        {
          PBSDKData$ThreadInfo$Builder localBuilder = PBSDKData$ThreadInfo.newBuilder();
          paramdw.a(localBuilder, paramac);
          // Entries are appended in stream order, so repeated tag-18 entries keep their order in
          // the list.
          addThreads(localBuilder.buildPartial());
        }
      }
      else
      {
        setUnknownFields(localcd.a());
        k();
        break;
      }
    }
    return this;
  }

  @Override
  public final ct mergeFrom(dw paramdw, ac paramac)
  {
    return mergeFrom_14(paramdw, paramac);
  }

  @Override
  public final dq mergeFrom_15(cq paramcq)
  {
    return mergeFrom(paramcq);
  }

  @Override
  public final dq mergeFrom_16(dw paramdw, ac paramac)
  {
    return mergeFrom_14(paramdw, paramac);
  }

  @Override
  public final ds mergeFrom_5(dw paramdw, ac paramac)
  {
    return mergeFrom_14(paramdw, paramac);
  }

  /**
   * In list mode ArrayList.remove throws IndexOutOfBoundsException when the index is not below the
   * current count.
   */
  public final PBSDKData$ActivityResult$Builder removeThreads(int paramInt)
  {
    if (this.threadsBuilder_ == null)
    {
      ensureThreadsIsMutable();
      this.threads_.remove(paramInt);
      k();
    }
    else
    {
      this.threadsBuilder_.d(paramInt);
    }
    return this;
  }

  /**
   * Unlike mergeActivity, this replaces any existing activity with the result of
   * paramBuilder.build().
   */
  public final PBSDKData$ActivityResult$Builder setActivity(PBSDKData$ActivityInfo$Builder paramBuilder)
  {
    if (this.activityBuilder_ == null)
    {
      this.activity_ = paramBuilder.build();
      k();
    }
    else
    {
      this.activityBuilder_.a(paramBuilder.build());
    }
    this.bitField |= 1;
    return this;
  }

  public final PBSDKData$ActivityResult$Builder setActivity(PBSDKData$ActivityInfo paramActivityInfo)
  {
    if (this.activityBuilder_ == null)
    {
      if (paramActivityInfo != null)
      {
        this.activity_ = paramActivityInfo;
        k();
      }
      else
      {
        throw new NullPointerException();
      }
    }
    else
      this.activityBuilder_.a(paramActivityInfo);
    this.bitField |= 1;
    return this;
  }

  /**
   * Replaces the entry at paramInt; in list mode ArrayList.set throws IndexOutOfBoundsException
   * when the index is not below the current count.
   */
  public final PBSDKData$ActivityResult$Builder setThreads(int paramInt, PBSDKData$ThreadInfo$Builder paramBuilder)
  {
    if (this.threadsBuilder_ == null)
    {
      ensureThreadsIsMutable();
      this.threads_.set(paramInt, paramBuilder.build());
      k();
    }
    else
    {
      this.threadsBuilder_.a(paramInt, paramBuilder.build());
    }
    return this;
  }

  /**
   * As with addThreads, only the list branch rejects null itself.
   */
  public final PBSDKData$ActivityResult$Builder setThreads(int paramInt, PBSDKData$ThreadInfo paramThreadInfo)
  {
    if (this.threadsBuilder_ == null)
    {
      if (paramThreadInfo != null)
      {
        ensureThreadsIsMutable();
        this.threads_.set(paramInt, paramThreadInfo);
        k();
      }
      else
      {
        throw new NullPointerException();
      }
    }
    else
      this.threadsBuilder_.a(paramInt, paramThreadInfo);
    return this;
  }
}
