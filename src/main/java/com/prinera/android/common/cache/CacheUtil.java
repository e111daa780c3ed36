package com.prinera.android.common.cache;

import android.content.Context;
import android.text.TextUtils;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.data.model.City;
import com.prinera.android.data.model.DegreeItem;
import com.prinera.android.data.model.DictItem;
import com.prinera.android.data.model.MajorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dictionaries the server sends at startup (kept in prefs "job_setting" under "dict"): degree,
 * period, salary, findjob_status and sex lists of {id, name}, the cities and the majors with their
 * tags. Also the SMS number for applying by SMS and the jobs applied to in this run.
 */
public class CacheUtil {

	/**
	 * Held in memory only, so the applied marks are gone when the process ends. Every caller
	 * shares and changes this one map.
	 */
	private static final Map<String, String> appliedJobs = new HashMap<String, String>();

	private static JSONObject dict() {
		// Read and parsed again on every call, so lookups always see the latest stored dictionary,
		// at the cost of one JSON parse each.
		String text = AppContext.context.getSharedPreferences("job_setting", Context.MODE_PRIVATE).getString("dict", "");
		try {
			// Missing or unparsable text gives an empty dictionary, so lookups return empty
			// results instead of failing.
			return TextUtils.isEmpty(text) ? new JSONObject() : new JSONObject(text);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	private static JSONArray list(String category) {
		JSONArray list = dict().optJSONArray(category);
		// A category that isn't there reads as an empty list.
		return list == null ? new JSONArray() : list;
	}

	/** The entries of a dictionary list, in the server's order. */
	public static ArrayList<DegreeItem> getDictItems(String category) {
		ArrayList<DegreeItem> items = new ArrayList<DegreeItem>();
		JSONArray list = list(category);
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.optJSONObject(i);
			DegreeItem item = new DegreeItem();
			item.id = o.optString("id");
			// code mirrors id, so callers can use either.
			item.code = item.id;
			item.name = o.optString("name");
			items.add(item);
		}
		return items;
	}

	public static ArrayList<DegreeItem> getOptions(String category) {
		return getDictItems(category);
	}

	public static ArrayList<DegreeItem> getItemList(String category) {
		return getDictItems(category);
	}

	/** A dictionary list as key (code) / value (text) pairs. */
	public static ArrayList<DictItem> getItems(String category) {
		ArrayList<DictItem> items = new ArrayList<DictItem>();
		for (DegreeItem d : getDictItems(category)) {
			DictItem item = new DictItem();
			item.key = d.id;
			item.value = d.name;
			items.add(item);
		}
		return items;
	}

	/** The name of {@code code} in a dictionary list, "" when unknown. */
	public static String getName(String category, String code) {
		for (DegreeItem item : getDictItems(category)) {
			// Exact, case-sensitive match; a null code matches nothing and gives "".
			if (item.id.equals(code)) {
				return item.name;
			}
		}
		return "";
	}

	public static String getDegreeName(String code) {
		return getName("degree", code);
	}

	public static String getPeriodName(String code) {
		return getName("period", code);
	}

	public static String getSalaryName(String code) {
		return getName("salary", code);
	}

	public static String getSexName(String code) {
		return getName("sex", code);
	}

	/** The code of the degree named {@code name}, "" when unknown. */
	public static String getDegreeCode(String name) {
		for (DegreeItem item : getDictItems("degree")) {
			// Exact match on the name; a null name gives "".
			if (item.name.equals(name)) {
				return item.id;
			}
		}
		return "";
	}

	public static ArrayList<City> getCities() {
		ArrayList<City> cities = new ArrayList<City>();
		JSONArray list = list("cities");
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.optJSONObject(i);
			City city = new City();
			city.id = o.optString("id");
			city.name = o.optString("name");
			city.pinyin = o.optString("pinyin");
			cities.add(city);
		}
		return cities;
	}

	/**
	 * Also accepts several comma-separated ids, since it goes through getCityNames.
	 */
	public static String getCityName(String id) {
		return getCityNames(id);
	}

	/** The names of the comma-separated city ids, joined by "/". */
	public static String getCityNames(String ids) {
		List<String> wanted = split(ids);
		StringBuilder names = new StringBuilder();
		// Names follow the dictionary's city order, not the order of the ids, and unknown ids are
		// dropped. For example, ids "2,1" with cities 1=A and 2=B give "A/B".
		for (City city : getCities()) {
			if (wanted.contains(city.id)) {
				if (names.length() > 0) {
					names.append('/');
				}
				names.append(city.name);
			}
		}
		return names.toString();
	}

	public static ArrayList<MajorItem> getMajorItems() {
		ArrayList<MajorItem> majors = new ArrayList<MajorItem>();
		JSONArray list = list("majors");
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.optJSONObject(i);
			MajorItem major = new MajorItem();
			major.id = o.optString("id");
			major.name = o.optString("name");
			JSONArray tags = o.optJSONArray("tags");
			// A major without tags adds none.
			for (int j = 0; tags != null && j < tags.length(); j++) {
				DegreeItem tag = new DegreeItem();
				tag.id = tags.optJSONObject(j).optString("id");
				tag.code = tag.id;
				tag.name = tags.optJSONObject(j).optString("name");
				major.tags.add(tag);
			}
			majors.add(major);
		}
		return majors;
	}

	/**
	 * The names of the chosen tags (comma-separated ids), as the major picker lists its choice; a
	 * major is chosen through its tags, so majorIds adds no names.
	 */
	public static List<String> getMajorNames(String majorIds, String tagIds) {
		List<String> tags = split(tagIds);
		List<String> names = new ArrayList<String>();
		// majorIds is not read; names come out in dictionary order, not in the order of tagIds.
		for (MajorItem major : getMajorItems()) {
			for (DegreeItem tag : major.tags) {
				if (tags.contains(tag.id)) {
					names.add(tag.name);
				}
			}
		}
		return names;
	}

	/** The chosen tags as one text, joined by "、". */
	public static String getJobName(String majorIds, String tagIds) {
		// For example, tags "3,5" named X and Y give "X、Y"; no tags give "".
		return TextUtils.join("、", getMajorNames(majorIds, tagIds));
	}

	public static String getSmsNumber() {
		// "" when no number has been stored.
		return AppContext.context.getSharedPreferences("job_setting", Context.MODE_PRIVATE).getString("sms_number", "");
	}

	/** The jobs applied to in this run, by job id. */
	public static Map<String, String> getAppliedJobs() {
		return appliedJobs;
	}

	private static List<String> split(String ids) {
		// Ids are not trimmed, so "1, 2" yields " 2", which matches no id. The list is fixed-size;
		// callers only read it.
		return TextUtils.isEmpty(ids) ? new ArrayList<String>() : Arrays.asList(ids.split(","));
	}
}
