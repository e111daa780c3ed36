package com.prinera.android.data.model;

import org.json.JSONArray;
import org.json.JSONObject;

/** A company as the server describes it, with its open jobs. */
public class CompanyDetail {

	private final JSONObject json;

	public CompanyDetail(JSONObject json) {
		this.json = json;
	}

	public String getCompanyName() {
		return json.optString("company_name");
	}

	public String getAddress() {
		return json.optString("address");
	}

	public String getWorkAddress() {
		return json.optString("work_address");
	}

	public String getOccupation() {
		return json.optString("occupation");
	}

	public String getJobType() {
		return json.optString("job_type");
	}

	public String getLogoUrl() {
		return json.optString("logo_url");
	}

	/** The company's jobs as JSON objects (id, title, display_demand, display_price, address). */
	public JSONArray getJobs() {
		return json.optJSONArray("jobs");
	}
}
