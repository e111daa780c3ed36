package com.prinera.android.data.model;

import org.json.JSONObject;

/** A newer version offered by the server; forceUpdate "1" means the old version may not go on. */
public class UpdateInfo {

	public String versionName;
	private String forceUpdate;
	private String description;
	private String downloadUrl;

	public static UpdateInfo fromJson(JSONObject json) {
		return new UpdateInfo().read(json);
	}

	/**
	 * Fills this object and returns it, so the subclasses reuse the parsing under their own type.
	 */
	protected UpdateInfo read(JSONObject json) {
		versionName = json.optString("versionName");
		// A missing forceUpdate reads as "0", so only an explicit "1" forces the update.
		forceUpdate = json.optString("forceUpdate", "0");
		description = json.optString("description");
		downloadUrl = json.optString("downloadUrl");
		return this;
	}

	public String getForceUpdate() {
		return forceUpdate;
	}

	public String getDescription() {
		return description;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}
}
