package com.prinera.android.core.event.job;

import com.prinera.android.data.model.JobInfo;
import java.util.ArrayList;

public class JobListLoadedEvent {
	public JobSearchRequest request;
	public ArrayList<JobInfo> items;
}
