package com.prinera.android.api.event;

import com.prinera.android.api.ApiClient;
import com.prinera.android.api.ApiException;
import com.prinera.android.common.banner.AdInfo;
import com.prinera.android.core.event.JobListEvents;
import com.prinera.android.core.event.job.JobListErrorEvent;
import com.prinera.android.core.event.job.JobListLoadedEvent;
import com.prinera.android.core.event.job.JobSearchRequest;
import com.prinera.android.data.model.CompanyDetail;
import com.prinera.android.data.model.JobInfo;
import com.prinera.android.data.model.JobSummary;
import com.prinera.android.data.model.VersionInfo;
import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.logic.event.HomeEvents;
import com.prinera.android.logic.event.VersionEvents;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/** Job lists, job and company detail, applying, and the home screen's header and call-back. */
public class JobHandler {

	static final int PAGE_SIZE = 20;

	private final EventBus bus = EventBus.getDefault();

	public void onEventBackgroundThread(JobEvents.JobDetailRequest request) {
		try {
			JobEvents.JobDetailEvent event = new JobEvents.JobDetailEvent();
			event.jobInfo = new JobInfo(ApiClient.getData("job/detail", ApiClient.params("jobId", request.jobId)));
			bus.post(event);
		} catch (IOException e) {
			JobEvents.JobDetailFailEvent failure = new JobEvents.JobDetailFailEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	public void onEventBackgroundThread(JobEvents.ApplyEvent request) {
		try {
			ApiClient.post("job/apply", ApiClient.params("jobId", request.jobId));
			JobEvents.ApplySuccessEvent success = new JobEvents.ApplySuccessEvent();
			success.className = request.className;
			bus.post(success);
		} catch (IOException e) {
			JobEvents.ApplyResultEvent result = new JobEvents.ApplyResultEvent();
			result.className = request.className;
			result.code = e instanceof ApiException ? String.valueOf(((ApiException) e).code) : "";
			result.message = e.getMessage();
			bus.post(result);
		}
	}

	public void onEventBackgroundThread(JobEvents.CompanyDetailRequest request) {
		try {
			JobEvents.CompanyDetailLoadedEvent event = new JobEvents.CompanyDetailLoadedEvent();
			event.detail = new CompanyDetail(ApiClient.getData("company/detail", ApiClient.params("compId", request.compId)));
			bus.post(event);
		} catch (IOException e) {
			JobEvents.CompanyDetailErrorEvent failure = new JobEvents.CompanyDetailErrorEvent();
			failure.errorMsg = e.getMessage();
			bus.post(failure);
		}
	}

	public void onEventBackgroundThread(JobSearchRequest request) {
		try {
			ArrayList<JobInfo> page = nextPage(request.params, request.items.size());
			request.items.addAll(page);
			JobListLoadedEvent event = new JobListLoadedEvent();
			event.request = request;
			event.items = request.items;
			bus.post(event);
		} catch (Exception e) {
			JobListErrorEvent failure = new JobListErrorEvent();
			failure.request = request;
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	public void onEventBackgroundThread(JobListEvents.JobListRequestEvent request) {
		if (request.jobs == null) {
			request.jobs = new ArrayList<JobInfo>();
		}
		// Posted by the star companies' list: only their jobs.
		HashMap<String, String> params = new HashMap<String, String>();
		if (request.params != null) {
			params.putAll(request.params);
		}
		params.put("star", "1");
		try {
			ArrayList<JobInfo> page = nextPage(params, request.jobs.size());
			request.jobs.addAll(page);
			if (request.jobs.isEmpty()) {
				JobListEvents.JobListEmptyEvent empty = new JobListEvents.JobListEmptyEvent();
				empty.request = request;
				bus.post(empty);
			} else {
				JobListEvents.JobListLoadedEvent event = new JobListEvents.JobListLoadedEvent();
				event.request = request;
				event.jobs = request.jobs;
				bus.post(event);
			}
		} catch (Exception e) {
			JobListEvents.JobListEmptyEvent empty = new JobListEvents.JobListEmptyEvent();
			empty.request = request;
			bus.post(empty);
		}
	}

	public void onEventBackgroundThread(HomeEvents.EventLoadHomeJobs request) {
		try {
			JSONObject data = ApiClient.getData("home", ApiClient.params());
			HomeEvents.EventHomeHeaderLoaded event = new HomeEvents.EventHomeHeaderLoaded();
			event.jobSummaries = new ArrayList<JobSummary>();
			JSONArray summaries = data.getJSONArray("summaries");
			for (int i = 0; i < summaries.length(); i++) {
				JSONObject s = summaries.getJSONObject(i);
				JobSummary summary = new JobSummary();
				summary.id = s.optString("company_id");
				summary.name = s.optString("name");
				summary.count = s.optInt("count");
				event.jobSummaries.add(summary);
			}
			event.ads = new ArrayList<AdInfo>();
			JSONArray ads = data.getJSONArray("ads");
			for (int i = 0; i < ads.length(); i++) {
				AdInfo ad = new AdInfo();
				ad.url = ads.getJSONObject(i).optString("url");
				ad.image = ads.getJSONObject(i).optString("image");
				event.ads.add(ad);
			}
			bus.post(event);
		} catch (Exception e) {
			HomeEvents.EventHomeHeaderLoaded event = new HomeEvents.EventHomeHeaderLoaded();
			event.jobSummaries = new ArrayList<JobSummary>();
			bus.post(event);
		}
	}

	public void onEventBackgroundThread(HomeEvents.EventLoadJobList request) {
		HomeEvents.EventJobListLoaded event = new HomeEvents.EventJobListLoaded();
		try {
			event.jobs = nextPage(null, 0);
		} catch (Exception e) {
			event.jobs = new ArrayList<JobInfo>();
		}
		bus.post(event);
	}

	public void onEventBackgroundThread(HomeEvents.EventCallPhoneRequest request) {
		try {
			ApiClient.post("user/callback", ApiClient.params());
			bus.post(new HomeEvents.EventCallPhoneSuccess());
		} catch (IOException e) {
			HomeEvents.EventCallPhoneFailed failure = new HomeEvents.EventCallPhoneFailed();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	public void onEventBackgroundThread(VersionEvents.EventLoadHomeRequest request) {
		try {
			JSONObject data = ApiClient.getData("version/check", ApiClient.params("versionName", AppContext.versionName));
			if (data.optBoolean("hasUpdate")) {
				VersionEvents.EventVersionChecked event = new VersionEvents.EventVersionChecked();
				event.versionInfo = VersionInfo.fromJson(data);
				bus.post(event);
			}
		} catch (IOException e) {
			// no update offered when the server cannot be asked
		}
	}

	/** The page of jobs after the first {@code loaded} for the search {@code params}. */
	private static ArrayList<JobInfo> nextPage(HashMap<String, String> params, int loaded) throws IOException, JSONException {
		HashMap<String, String> query = ApiClient.params("offset", String.valueOf(loaded), "pageSize", String.valueOf(PAGE_SIZE));
		if (params != null) {
			query.putAll(params);
		}
		JSONArray jobs = ApiClient.getData("jobs", query).getJSONArray("jobs");
		ArrayList<JobInfo> list = new ArrayList<JobInfo>();
		for (int i = 0; i < jobs.length(); i++) {
			list.add(new JobInfo(jobs.getJSONObject(i)));
		}
		return list;
	}
}
