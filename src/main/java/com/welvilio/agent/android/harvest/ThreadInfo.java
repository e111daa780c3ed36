/*
 * Records per-thread start and end times, in microseconds since the agent's start uptime, into one
 * static list of thread protobuf builders. The constructor fills the static agent, config and
 * sender, and the static methods do nothing until that has happened, or while the agent is
 * disabled, thread info is off, or the sender is not ready. `initThreadInfo()` appends an open
 * record (end time 0) for the calling thread. `setEndTimeUs()` closes the oldest open record with
 * the same thread name. `getThreadInfos()` hands the list out, and `removeThreadInfos()` drops
 * closed records while keeping open ones for a later end time.
 */
package com.welvilio.agent.android.harvest;

import android.os.Looper;
import android.os.SystemClock;

import com.welvilio.agent.android.Agent;
import com.welvilio.agent.android.Welvilio;
import com.welvilio.sdk.proto.PBSDKData;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import log.Logger;
import log.LoggerFactory;

public class ThreadInfo
{

	/**
	 * These four statics hold the values from the latest start or end call across all threads;
	 * `toString()` reports them.
	 */
	private static String threadName;
	private static int type;
	private static long startTimeUs;
	private static long endTimeUs;
	private static Agent agent;
	private static ThreadConfig config;
	private static ThreadSender sender;
	private final static Logger logger = LoggerFactory.getLogger();
	/**
	 * Raw list of `PBSDKData.ThreadInfo.Builder`; an end time of 0 marks a record still open.
	 */
	private static ArrayList threadInfoPbs = new ArrayList();
	/**
	 * Guards only the read of the agent's start time in `elapsedSince`; the list itself is guarded
	 * by the class monitor.
	 */
	private static Lock lock = new ReentrantLock();

	/**
	 * Writes static fields, so a later instance replaces the agent, config and sender for every
	 * caller.
	 */
	public ThreadInfo(Agent agent)
	{
		this.agent = agent;
		this.config = agent.getThreadConfig();
		this.sender = agent.getThreadSender();
	}

	// Milliseconds elapsed since the agent's start time, or -1 on failure.
	private static long elapsedSince(long now)
	{
		try
		{
			lock.lock();
			long start = agent.getStartUptimeMillis();
			return now - start;
		}
		catch (Exception e)
		{
			logger.error("BRSDK-TI", e);
		}
		finally
		{
			lock.unlock();
		}

		return -1;
	}

	public static synchronized void initThreadInfo()
	{
		if (agent == null)
		{
			return;
		}
		if (!Welvilio.enabled())
		{
			return;
		}
		if (!config.isThreadInfoEnabled())
		{
			return;
		}
		if (!sender.isReady())
		{
			return;
		}
		// Example: uptime 5200 ms and agent start 5000 ms give 200 ms, stored as 200000 µs; a
		// failure gives -1, stored as -1000.
		long curTimeMs = SystemClock.uptimeMillis();
		startTimeUs = elapsedSince(curTimeMs);
		startTimeUs *= 1000;
		// Type 0 marks the main looper thread; any other thread gets 1.
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			type = 0;
		}
		else
		{
			type = 1;
		}
		threadName = Thread.currentThread().getName();
		PBSDKData.ThreadInfo.Builder thread = PBSDKData.ThreadInfo.newBuilder();
		thread.setStartTimeUs(startTimeUs);
		thread.setEndTimeUs(0);
		thread.setName(threadName);
		thread.setType(type);
		threadInfoPbs.add(thread);
		logger.debug("add ThreadInfo record, the name='" + threadName + "'");
		logger.debug("current threadInfoPbs size = " + threadInfoPbs.size());
	}

	/**
	 * The caller's time is measured against the agent's start uptime, as in `initThreadInfo()`, so
	 * it must come from the same clock.
	 */
	public static synchronized void setEndTimeUs(long curTimeMs)
	{
		if (agent == null)
		{
			return;
		}
		if (!Welvilio.enabled())
		{
			return;
		}
		if (!config.isThreadInfoEnabled())
		{
			return;
		}
		if (!sender.isReady())
		{
			return;
		}
		endTimeUs = elapsedSince(curTimeMs);
		endTimeUs *= 1000;
		String tmpThreadName = Thread.currentThread().getName();
		if (threadInfoPbs.size() > 0)
		{
			for (int i = 0; i < threadInfoPbs.size(); i++)
			{
				PBSDKData.ThreadInfo.Builder threadinfo = (PBSDKData.ThreadInfo.Builder) threadInfoPbs
								.get(i);
				logger.debug("tmpThreadName : " + threadinfo.getName());

				// Scans oldest first, so a thread name with several open records closes its
				// earliest; when nothing matches, the list is left unchanged.
				if (threadinfo.getName().equals(tmpThreadName) && threadinfo.getEndTimeUs() == 0)
				{
					threadinfo.setEndTimeUs(endTimeUs);
					logger.debug("ThreadInfo update the " + i + "record" + "  name=" + tmpThreadName);
					logger.debug("ThreadInfo { name='" + tmpThreadName + "' type='" + type
									+ "' startTimeUs='" + startTimeUs + "' endTimeUs='"
									+ endTimeUs + "' }");
					// Closes at most one record per call.
					break;
				}
			}
		}
	}

	/**
	 * Returns the shared list itself, so removeThreadInfos() changes what the caller holds. Every
	 * method that reads or changes the list holds the class lock, as threads add and close records
	 * at once.
	 */
	public ArrayList getThreadInfos()
	{
		synchronized (ThreadInfo.class)
		{
			for (int i = 0; i < threadInfoPbs.size(); i++)
			{
				PBSDKData.ThreadInfo.Builder threadinfo = (PBSDKData.ThreadInfo.Builder) threadInfoPbs
								.get(i);
				String name = threadinfo.getName();
				int type = threadinfo.getType();
				long start = threadinfo.getStartTimeUs();
				long end = threadinfo.getEndTimeUs();
				logger.info("ThreadInfo { name='" + name + "' type='" + String.valueOf(type)
								+ "' start='" + String.valueOf(start) + "' end='"
								+ String.valueOf(end) + "' }");
			}
			return threadInfoPbs;
		}
	}

	public void removeThreadInfos()
	{
		synchronized (ThreadInfo.class)
		{
			if (threadInfoPbs.size() != 0)
			{
				for (int i = 0; i < threadInfoPbs.size(); i++)
				{
					PBSDKData.ThreadInfo.Builder threadinfo = (PBSDKData.ThreadInfo.Builder) threadInfoPbs
									.get(i);
					if (threadinfo.getEndTimeUs() != 0)
					{
						threadInfoPbs.remove(i);
						// `remove(i)` shifts later records left, so stepping back keeps the next
						// one from being skipped; for example, with two closed records then one
						// open, both closed records go and the open one stays.
						i--;
						logger.debug("remove ThreadInfo the record name='" + threadName + "'");
					}
				}
			}
			else
			{
				logger.warn("while removing ThreadInfo record, the ThreadInfo size 0!!!!!!!!! ");
			}
		}
	}

	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("ThreadInfo { ")
		.append("startTimeUs='")
		.append(startTimeUs)
		.append("', endTimeUs='")
		.append(endTimeUs)
		.append("', type='")
		.append(type)
		.append("', name='")
		.append(threadName)
		.append("' }");
		return sb.toString();
	}
}
