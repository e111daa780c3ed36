/*
 * Receives the screens' request events from the default EventBus, calls the server through
 * ApiClient and answers with a success or failure event carrying the exception message. Resume
 * reads go through loadResume, which fetches user/resume and rewrites the local copy under
 * "userinfo_file", storing profile, works and edus as JSON text that readers parse again. Adding
 * or editing a work or education entry only calls the server and returns its id. Separate submit
 * events then write the entry into the local copy through storeEntry, while the delete handlers do
 * both in one step. Remove requests for single entries are first re-posted as a second request
 * event on the posting thread.
 */
package com.prinera.android.api.event;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.api.ApiClient;
import com.prinera.android.api.profile.ProfileApi;
import com.prinera.android.api.request.DeliveryListRequest;
import com.prinera.android.api.request.IntroSaveEvent;
import com.prinera.android.core.event.PushSettingEvent;
import com.prinera.android.core.event.UserEvents;
import com.prinera.android.data.event.works.AddFailEvent;
import com.prinera.android.data.event.works.AddWorksEvent;
import com.prinera.android.data.event.works.DeleteRequestEvent;
import com.prinera.android.data.event.works.DeleteSuccessEvent;
import com.prinera.android.data.event.works.DeleteWorksEvent;
import com.prinera.android.data.event.works.DismissLoadingEvent;
import com.prinera.android.data.event.works.ErrorEvent;
import com.prinera.android.data.event.works.RemoveWorksEvent;
import com.prinera.android.data.event.works.SaveClickedEvent;
import com.prinera.android.data.event.works.SaveWorksEvent;
import com.prinera.android.data.event.works.UpdateFailEvent;
import com.prinera.android.data.event.works.UpdateSuccessEvent;
import com.prinera.android.data.event.works.UpdateWorksEvent;
import com.prinera.android.data.event.works.WorksCreatedEvent;
import com.prinera.android.data.file.UserInfoStore;
import com.prinera.android.data.model.DeliveryItem;
import com.prinera.android.data.model.EducationInfo;
import com.prinera.android.data.model.InvitedItem;
import com.prinera.android.data.model.WorkInfo;
import com.prinera.android.logic.event.EventLoadUserInfo;
import com.prinera.android.net.event.edu.AddEduEvent;
import com.prinera.android.net.event.edu.AddEduFailEvent;
import com.prinera.android.net.event.edu.DeleteEduEvent;
import com.prinera.android.net.event.edu.EditEduEvent;
import com.prinera.android.net.event.edu.EduDeleteFailEvent;
import com.prinera.android.net.event.edu.EduDeleteSuccessEvent;
import com.prinera.android.net.event.edu.EduDetailEvent;
import com.prinera.android.net.event.edu.EduDetailRequestEvent;
import com.prinera.android.net.event.edu.EduLoadEvent;
import com.prinera.android.net.event.edu.EduProgressDoneEvent;
import com.prinera.android.net.event.edu.EduRequestFailEvent;
import com.prinera.android.net.event.edu.EduSavedEvent;
import com.prinera.android.net.event.edu.EduSubmitEvent;
import com.prinera.android.net.event.edu.EduUpdateFailEvent;
import com.prinera.android.net.event.edu.EduUpdateSuccessEvent;
import com.prinera.android.user.UserHelper;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The signed-in user's resume (profile, self introduction, works, education, job-seeking status),
 * applications, invitations and push switches. Server saves are followed by the local copy of the
 * resume under "userinfo_file", which the screens read when offline.
 */
public class ResumeHandler {

	/**
	 * Key order of the work entries built by put: it must match the order of the values each
	 * caller passes, so the status argument lands under to_now and the description comes last.
	 */
	private static final String[] WORK_FIELDS = { "company", "position", "from_date", "to_date", "to_now", "description" };
	/**
	 * Same rule for education entries, which have no description.
	 */
	private static final String[] EDU_FIELDS = { "school", "subject", "degree", "from_date", "to_date", "to_now" };

	/**
	 * The default bus: NetworkInitializer registers this handler there, and every result below is
	 * posted back on it.
	 */
	private final EventBus bus = EventBus.getDefault();

	/**
	 * EventBus runs onEventBackgroundThread methods off the main thread when they are posted from
	 * it, so the network and file work does not block the UI. Any exception, including a JSON
	 * parse error, becomes EventUserInfoLoadFailed with its message.
	 */
	public void onEventBackgroundThread(EventLoadUserInfo request) {
		try {
			// Each load also rewrites the local copy. The profile is kept as text, so it is parsed
			// again here, and missing keys give empty strings through optString.
			JSONObject profile = new JSONObject(loadResume().getString("profile"));
			EventLoadUserInfo.EventUserInfoLoaded event = new EventLoadUserInfo.EventUserInfoLoaded();
			event.name = profile.optString("name");
			event.avatar = profile.optString("avatar");
			event.findJobStatus = profile.optString("findjob_status");
			bus.post(event);
		} catch (Exception e) {
			EventLoadUserInfo.EventUserInfoLoadFailed failure = new EventLoadUserInfo.EventUserInfoLoadFailed();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Builds the full resume from a fresh loadResume: the profile fields, then the works and edus
	 * lists, each parsed from the JSON text kept in the copy.
	 */
	public void onEventBackgroundThread(PersonalInfoEvent request) {
		try {
			JSONObject resume = loadResume();
			JSONObject profile = new JSONObject(resume.getString("profile"));
			PersonalInfoEvent.PersonalInfoLoadedEvent event = new PersonalInfoEvent.PersonalInfoLoadedEvent();
			event.name = profile.optString("name");
			event.sex = profile.optString("sex");
			event.birthdate = profile.optString("birthdate");
			event.cityId = profile.optString("city_id");
			event.degree = profile.optString("degree");
			event.period = profile.optString("period");
			event.salary = profile.optString("salary");
			event.majorIds = profile.optString("major_ids");
			event.tagIds = profile.optString("tag_ids");
			event.description = profile.optString("description");
			event.works = new ArrayList<WorkInfo>();
			JSONArray works = new JSONArray(resume.getString("works"));
			for (int i = 0; i < works.length(); i++) {
				JSONObject w = works.getJSONObject(i);
				WorkInfo work = new WorkInfo();
				work.id = w.optString("id");
				work.userId = w.optString("user_id");
				work.company = w.optString("company");
				work.position = w.optString("position");
				work.fromDate = w.optString("from_date");
				work.toDate = w.optString("to_date");
				work.toNow = w.optString("to_now");
				work.description = w.optString("description");
				event.works.add(work);
			}
			// Education entries carry no description, unlike works.
			event.edus = new ArrayList<EducationInfo>();
			JSONArray edus = new JSONArray(resume.getString("edus"));
			for (int i = 0; i < edus.length(); i++) {
				JSONObject d = edus.getJSONObject(i);
				EducationInfo edu = new EducationInfo();
				edu.id = d.optString("id");
				edu.userId = d.optString("user_id");
				edu.school = d.optString("school");
				edu.subject = d.optString("subject");
				edu.degree = d.optString("degree");
				edu.fromDate = d.optString("from_date");
				edu.toDate = d.optString("to_date");
				edu.toNow = d.optString("to_now");
				event.edus.add(edu);
			}
			bus.post(event);
		} catch (Exception e) {
			PersonalInfoEvent.PersonalInfoErrorEvent failure = new PersonalInfoEvent.PersonalInfoErrorEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Only IOException is turned into ErrorEvent; the request's cityIds is sent as city_id by
	 * saveProfile.
	 */
	public void onEventBackgroundThread(ProfileApi.ProfileData request) {
		try {
			saveProfile(request.name, request.sex, request.birthdate, request.degree, request.period, request.salary,
					request.majorIds, request.tagIds, request.cityIds);
			bus.post(new ProfileApi.ProfileSavedEvent());
		} catch (IOException e) {
			ProfileApi.ErrorEvent failure = new ProfileApi.ErrorEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Only the server is updated here; the local copy is not touched.
	 */
	public void onEventBackgroundThread(IntroSaveEvent request) {
		try {
			ApiClient.post("user/intro", ApiClient.params("description", request.description));
			bus.post(new IntroSaveEvent.IntroSaveSuccessEvent());
		} catch (IOException e) {
			IntroSaveEvent.IntroSaveFailEvent failure = new IntroSaveEvent.IntroSaveFailEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * A null id makes saveWork create the entry. The id from the reply, empty if absent, goes back
	 * in WorksCreatedEvent; the local copy is written only by SaveWorksEvent.
	 */
	public void onEventBackgroundThread(AddWorksEvent request) {
		try {
			WorksCreatedEvent event = new WorksCreatedEvent();
			event.id = saveWork(null, request.company, request.position, request.fromDate, request.toDate, request.status,
					request.description);
			bus.post(event);
		} catch (Exception e) {
			AddFailEvent failure = new AddFailEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Same server call with the existing id; success is reported as SaveClickedEvent, and the
	 * local copy is again left to SaveWorksEvent.
	 */
	public void onEventBackgroundThread(UpdateWorksEvent request) {
		try {
			saveWork(request.id, request.company, request.position, request.fromDate, request.toDate, request.status,
					request.description);
			bus.post(new SaveClickedEvent());
		} catch (Exception e) {
			ErrorEvent failure = new ErrorEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Writes one work entry into the local copy only, replacing the entry with the same id or
	 * appending it; null fields are stored as empty strings.
	 */
	public void onEventBackgroundThread(SaveWorksEvent request) {
		try {
			JSONObject work = new JSONObject();
			put(work, WORK_FIELDS, request.company, request.position, request.fromDate, request.toDate, request.status,
					request.description);
			storeEntry(request.userId, "works", request.id, work);
			bus.post(new UpdateSuccessEvent());
		} catch (Exception e) {
			UpdateFailEvent failure = new UpdateFailEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
		// Posted after either outcome, always following the result event.
		bus.post(new DismissLoadingEvent());
	}

	/**
	 * onEvent runs on the posting thread; it only re-posts the id as a DeleteRequestEvent and
	 * calls nothing itself.
	 */
	public void onEvent(RemoveWorksEvent request) {
		DeleteRequestEvent event = new DeleteRequestEvent();
		event.id = request.id;
		bus.post(event);
	}

	/**
	 * Server first, then the local copy: if the server call fails the copy stays untouched, while
	 * a failed local write after a successful server delete still reports ErrorEvent.
	 */
	public void onEventBackgroundThread(DeleteWorksEvent request) {
		try {
			ApiClient.post("user/works/delete", ApiClient.params("id", request.id));
			storeEntry(request.userId, "works", request.id, null);
			bus.post(new DeleteSuccessEvent());
		} catch (Exception e) {
			ErrorEvent failure = new ErrorEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * to_now is always sent as "0" for new entries; the id from the reply comes back in
	 * EduSavedEvent.
	 */
	public void onEventBackgroundThread(AddEduEvent request) {
		try {
			EduSavedEvent event = new EduSavedEvent();
			event.id = saveEdu(null, request.school, request.subject, request.degree, request.fromDate, request.toDate, "0");
			bus.post(event);
		} catch (Exception e) {
			AddEduFailEvent failure = new AddEduFailEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Updates with the existing id and the request's status; success posts EduLoadEvent and leaves
	 * the local copy to EduSubmitEvent.
	 */
	public void onEventBackgroundThread(EditEduEvent request) {
		try {
			saveEdu(request.id, request.school, request.subject, request.degree, request.fromDate, request.toDate,
					request.status);
			bus.post(new EduLoadEvent());
		} catch (Exception e) {
			EduRequestFailEvent failure = new EduRequestFailEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Local counterpart of EditEduEvent, built like SaveWorksEvent; EduProgressDoneEvent follows
	 * either outcome.
	 */
	public void onEventBackgroundThread(EduSubmitEvent request) {
		try {
			JSONObject edu = new JSONObject();
			put(edu, EDU_FIELDS, request.school, request.subject, request.degree, request.fromDate, request.toDate,
					request.status);
			storeEntry(request.userId, "edus", request.id, edu);
			bus.post(new EduUpdateSuccessEvent());
		} catch (Exception e) {
			EduUpdateFailEvent failure = new EduUpdateFailEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
		bus.post(new EduProgressDoneEvent());
	}

	/**
	 * Same relay as RemoveWorksEvent: the id is re-posted as EduDetailRequestEvent on the posting
	 * thread.
	 */
	public void onEvent(DeleteEduEvent request) {
		EduDetailRequestEvent event = new EduDetailRequestEvent();
		event.id = request.id;
		bus.post(event);
	}

	/**
	 * Deletes on the server, then from the local edus list, in that order, with the same outcomes
	 * as the works delete.
	 */
	public void onEventBackgroundThread(EduDetailEvent request) {
		try {
			ApiClient.post("user/edus/delete", ApiClient.params("id", request.id));
			storeEntry(request.userId, "edus", request.id, null);
			bus.post(new EduDeleteSuccessEvent());
		} catch (Exception e) {
			EduDeleteFailEvent failure = new EduDeleteFailEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Server side of the job-seeking status only; the stored profile is changed separately by
	 * UpdateStatusRequest.
	 */
	public void onEventBackgroundThread(JobStatusEvents.SaveStatusRequest request) {
		try {
			ApiClient.post("user/status", ApiClient.params("status", request.status));
			bus.post(new JobStatusEvents.SaveStatusSuccess());
		} catch (IOException e) {
			JobStatusEvents.SaveStatusFailure failure = new JobStatusEvents.SaveStatusFailure();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Edits findjob_status inside the stored profile text without calling the server. A copy that
	 * is not a JSON object or lacks profile makes parsing throw and ends in UpdateStatusFailure,
	 * and a false from write is turned into an IOException so it ends the same way.
	 */
	public void onEventBackgroundThread(JobStatusEvents.UpdateStatusRequest request) {
		try {
			UserInfoStore store = new UserInfoStore(request.userId);
			JSONObject cached = new JSONObject(store.read("userinfo_file"));
			JSONObject profile = new JSONObject(cached.getString("profile"));
			profile.put("findjob_status", request.status);
			cached.put("profile", profile.toString());
			if (!store.write("userinfo_file", cached.toString())) {
				throw new IOException("not stored");
			}
			bus.post(new JobStatusEvents.UpdateStatusSuccess());
		} catch (Exception e) {
			JobStatusEvents.UpdateStatusFailure failure = new JobStatusEvents.UpdateStatusFailure();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Pages through applications with offset and pageSize as given; the server's display_price
	 * becomes item.price. A reply without items, or any other exception, posts
	 * DeliveryListFailedEvent.
	 */
	public void onEventBackgroundThread(DeliveryListRequest request) {
		try {
			JSONArray items = ApiClient.getData("user/deliveries", ApiClient.params("offset", request.offset,
					"pageSize", request.pageSize)).getJSONArray("items");
			DeliveryListRequest.DeliveryListLoadedEvent event = new DeliveryListRequest.DeliveryListLoadedEvent();
			event.items = new ArrayList<DeliveryItem>();
			for (int i = 0; i < items.length(); i++) {
				JSONObject j = items.getJSONObject(i);
				DeliveryItem item = new DeliveryItem();
				item.jobId = j.optString("job_id");
				item.title = j.optString("title");
				item.companyName = j.optString("company_name");
				item.price = j.optString("display_price");
				item.address = j.optString("address");
				item.date = j.optString("date");
				event.items.add(item);
			}
			bus.post(event);
		} catch (Exception e) {
			DeliveryListRequest.DeliveryListFailedEvent failure = new DeliveryListRequest.DeliveryListFailedEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Same parsing and failure rules as the delivery list, for invitations.
	 */
	public void onEventBackgroundThread(InvitedListRequest request) {
		try {
			JSONArray items = ApiClient.getData("user/invitations", ApiClient.params("offset", request.offset,
					"pageSize", request.pageSize)).getJSONArray("items");
			InvitedListRequest.InvitedListEvent event = new InvitedListRequest.InvitedListEvent();
			event.items = new ArrayList<InvitedItem>();
			for (int i = 0; i < items.length(); i++) {
				JSONObject j = items.getJSONObject(i);
				InvitedItem item = new InvitedItem();
				item.jobId = j.optString("job_id");
				item.title = j.optString("title");
				item.companyName = j.optString("company_name");
				item.price = j.optString("display_price");
				item.address = j.optString("address");
				item.date = j.optString("date");
				event.items.add(item);
			}
			bus.post(event);
		} catch (Exception e) {
			InvitedListRequest.InvitedListFailEvent failure = new InvitedListRequest.InvitedListFailEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Reads both switches from a fresh user/resume reply, not from the local copy; absent keys
	 * give empty strings.
	 */
	public void onEventBackgroundThread(PushSettingEvent request) {
		try {
			JSONObject resume = ApiClient.getData("user/resume", ApiClient.params());
			PushSettingEvent.PushSettingLoadedEvent event = new PushSettingEvent.PushSettingLoadedEvent();
			event.pushPosition = resume.optString("push_position");
			event.pushInvite = resume.optString("push_invite");
			bus.post(event);
		} catch (IOException e) {
			PushSettingEvent.LoadFailedEvent failure = new PushSettingEvent.LoadFailedEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Both switches share user/push, each request sending only its own key.
	 */
	public void onEventBackgroundThread(PushSettingEvent.UpdatePushPositionEvent request) {
		try {
			ApiClient.post("user/push", ApiClient.params("push_position", request.status));
			bus.post(new PushSettingEvent.PositionUpdatedEvent());
		} catch (IOException e) {
			PushSettingEvent.PositionUpdateFailedEvent failure = new PushSettingEvent.PositionUpdateFailedEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	public void onEventBackgroundThread(PushSettingEvent.UpdatePushInviteEvent request) {
		try {
			ApiClient.post("user/push", ApiClient.params("push_invite", request.status));
			bus.post(new PushSettingEvent.InviteUpdatedEvent());
		} catch (IOException e) {
			PushSettingEvent.InviteUpdateFailedEvent failure = new PushSettingEvent.InviteUpdateFailedEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/**
	 * Success posts nothing, and a failure is only logged, so no screen hears the outcome.
	 */
	public void onEventBackgroundThread(UserEvents.UploadAvatarEvent request) {
		try {
			ApiClient.post("user/avatar", ApiClient.params("avatar", request.avatarUrl));
		} catch (IOException e) {
			com.oblalor.lib.core.util.LogUtils.error("common", "avatar not saved: " + e.getMessage());
		}
	}

	/**
	 * Fetches the resume and writes the local copy: {"profile": "<json>", "works": "<json array>",
	 * "edus": "<json array>"}; the profile also carries phone, avatar and findjob_status.
	 */
	static JSONObject loadResume() throws IOException, JSONException {
		// A reply without profile, works or edus makes getJSONObject or getJSONArray throw, so
		// callers post their failure event and nothing is written.
		JSONObject data = ApiClient.getData("user/resume", ApiClient.params());
		JSONObject profile = data.getJSONObject("profile");
		// avatar and findjob_status sit at the top level of the reply and are copied into the
		// profile, where the EventLoadUserInfo handler and UpdateStatusRequest look for them.
		profile.put("avatar", data.optString("avatar"));
		profile.put("findjob_status", data.optString("findjob_status"));
		JSONObject cached = new JSONObject();
		// Each part is stored as JSON text rather than as a nested object, so every reader parses
		// it again.
		cached.put("profile", profile.toString());
		cached.put("works", data.getJSONArray("works").toString());
		cached.put("edus", data.getJSONArray("edus").toString());
		// The user id comes from UserHelper here, while storeEntry and UpdateStatusRequest use the
		// request's userId. The result of write is ignored, so the fetched data is returned even
		// if the copy was not stored.
		new UserInfoStore(UserHelper.getUserId(AppContext.context)).write("userinfo_file", cached.toString());
		return cached;
	}

	/**
	 * Sends all nine fields in one user/profile post; the last parameter goes out as city_id.
	 */
	private void saveProfile(String name, String sex, String birthdate, String degree, String period, String salary,
			String majorIds, String tagIds, String cityId) throws IOException {
		HashMap<String, String> params = ApiClient.params("name", name, "sex", sex, "birthdate", birthdate, "degree", degree,
				"period", period, "salary", salary, "major_ids", majorIds, "tag_ids", tagIds, "city_id", cityId);
		ApiClient.post("user/profile", params);
	}

	/**
	 * One endpoint serves create and update, with a null id meaning create. Returns the reply's id
	 * field, or an empty string when it has none.
	 */
	private String saveWork(String id, String company, String position, String fromDate, String toDate, String toNow,
			String description) throws IOException {
		return ApiClient.postData("user/works/save", ApiClient.params("id", id, "company", company, "position", position,
				"from_date", fromDate, "to_date", toDate, "to_now", toNow, "description", description)).optString("id");
	}

	/**
	 * Education counterpart of saveWork, with the same id rules.
	 */
	private String saveEdu(String id, String school, String subject, String degree, String fromDate, String toDate,
			String toNow) throws IOException {
		return ApiClient.postData("user/edus/save", ApiClient.params("id", id, "school", school, "subject", subject,
				"degree", degree, "from_date", fromDate, "to_date", toDate, "to_now", toNow)).optString("id");
	}

	/**
	 * Pairs fields[i] with values[i] by position and stores null as "". values needs at least
	 * fields.length items, and extra ones are ignored. Example: put(work, WORK_FIELDS, "A", null,
	 * ...) gives company "A" and position "".
	 */
	private static void put(JSONObject entry, String[] fields, String... values) throws JSONException {
		for (int i = 0; i < fields.length; i++) {
			entry.put(fields[i], values[i] == null ? "" : values[i]);
		}
	}

	/**
	 * Puts {@code entry} (null: removes it) under {@code id} into the list {@code listName} of the
	 * user's local resume copy.
	 */
	private static void storeEntry(String userId, String listName, String id, JSONObject entry) throws Exception {
		UserInfoStore store = new UserInfoStore(userId);
		String text = store.read("userinfo_file");
		// An empty read starts a fresh copy whose profile is "{}", and a missing list starts as
		// "[]".
		JSONObject cached = text.length() == 0 ? new JSONObject().put("profile", "{}") : new JSONObject(text);
		JSONArray list = new JSONArray(cached.optString(listName, "[]"));
		JSONArray kept = new JSONArray();
		boolean replaced = false;
		// Rebuilds the list in order, replacing a matching entry in place or dropping it when
		// entry is null, and keeping all others. Example: ids [1, 2, 3] with id 2 and an entry
		// give [1, new 2, 3]; with null they give [1, 3]. Every duplicate of the id is treated the
		// same way.
		for (int i = 0; i < list.length(); i++) {
			JSONObject old = list.getJSONObject(i);
			if (old.optString("id").equals(id)) {
				if (entry != null) {
					// The entry itself is stamped with id and user_id, so the caller's object is
					// changed.
					kept.put(entry.put("id", id).put("user_id", userId));
				}
				replaced = true;
			} else {
				kept.put(old);
			}
		}
		// An unknown id with an entry is appended at the end; an unknown id with null leaves the
		// list as it was, but the copy is still rewritten.
		if (!replaced && entry != null) {
			kept.put(entry.put("id", id).put("user_id", userId));
		}
		cached.put(listName, kept.toString());
		// A failed write throws, so callers post their failure event instead of success.
		if (!store.write("userinfo_file", cached.toString())) {
			throw new IOException("not stored");
		}
	}
}
