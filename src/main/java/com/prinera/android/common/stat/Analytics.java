package com.prinera.android.common.stat;

import com.prinera.android.common.stats.StatsTracker;

/** Another name of the statistics tracker; StatsTracker does the work. */
public class Analytics extends StatsTracker {
}
