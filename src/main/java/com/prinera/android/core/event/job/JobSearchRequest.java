package com.prinera.android.core.event.job;

import com.prinera.android.data.model.JobInfo;
import java.util.ArrayList;
import java.util.HashMap;

/** A job search; items holds the jobs loaded so far and the next page is appended to it. */
public class JobSearchRequest {
	public HashMap<String, String> params;
	public ArrayList<JobInfo> items;
}
