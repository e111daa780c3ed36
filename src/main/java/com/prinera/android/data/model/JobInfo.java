package com.prinera.android.data.model;

import org.json.JSONArray;
import org.json.JSONObject;

/** A job as the server describes it; the getters read the JSON fields. */
public class JobInfo {

	private final JSONObject json;

	public JobInfo(JSONObject json) {
		this.json = json;
	}

	public String getJobId() {
		return json.optString("job_id");
	}

	public String getId() {
		return json.optString("id", getJobId());
	}

	public String getTitle() {
		return json.optString("title");
	}

	public String getPrice() {
		return json.optString("display_price");
	}

	public String getSalary() {
		return json.optString("salary");
	}

	public String getCompanyName() {
		return json.optString("company_name");
	}

	public String getCompanyId() {
		return json.optString("company_id");
	}

	public String getAddress() {
		return json.optString("address");
	}

	public String getWorkAddress() {
		return json.optString("work_address");
	}

	public String getLatitude() {
		return json.optString("latitude");
	}

	public String getLongitude() {
		return json.optString("longitude");
	}

	public String getOccupation() {
		return json.optString("occupation");
	}

	public String getRequirement() {
		return json.optString("requirement");
	}

	public String getInterview() {
		return json.optString("interview");
	}

	public String getAdvantage() {
		return json.optString("advantage");
	}

	public String getShareUrl() {
		return json.optString("share_url");
	}

	public String getLogoUrl() {
		return json.optString("logo_url");
	}

	public String getSourceId() {
		return json.optString("source_id");
	}

	public String getPublishTypeName() {
		return json.optString("publish_type_name");
	}

	public String getJobType() {
		return json.optString("job_type");
	}

	/** The job's pictures, or null when it has none. */
	public JSONArray getImageUrls() {
		return json.optJSONArray("image_urls");
	}

	/** The welfare labels (包吃, 包住, ...). */
	public JSONArray getWelfare() {
		JSONArray welfare = json.optJSONArray("welfare");
		return welfare == null ? new JSONArray() : welfare;
	}
}
