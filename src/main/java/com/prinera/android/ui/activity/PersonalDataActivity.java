/*
 * Shows the signed-in user's profile page: base info, job preferences, self-description, and the
 * work and education lists, each with a placeholder layout for when it is empty. Data comes two
 * ways. onResume posts a PersonalInfoEvent on EventBus when the network is up, and the views
 * update when a PersonalInfoLoadedEvent arrives. Otherwise the per-user cached JSON is read,
 * either offline or from initDate when a token is stored. Both paths toggle the same "has"/"no"
 * layout pairs and call showWorks/showEdus, which keep the current lists in works/educations for
 * the five-entry limit that onClick checks before opening add pages through PageRouter.
 */
package com.prinera.android.ui.activity;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.oblalor.common.image.loader.ImageManager;
import com.oblalor.lib.image.loader.ImageRequest;
import com.prinera.android.R;
import com.prinera.android.api.event.PersonalInfoEvent;
import com.prinera.android.api.event.PersonalInfoEvent.PersonalInfoErrorEvent;
import com.prinera.android.api.event.PersonalInfoEvent.PersonalInfoLoadedEvent;
import com.prinera.android.common.dict.DictUtils;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.common.util.PageRouter;
import com.prinera.android.data.cache.UserFileCache;
import com.prinera.android.data.model.EducationInfo;
import com.prinera.android.data.model.WorkInfo;
import com.prinera.android.ui.adapter.EdusAdapter;
import com.prinera.android.ui.adapter.WorksAdapter;
import com.prinera.android.ui.view.CircleImageView;
import com.prinera.android.ui.widget.ToastUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonalDataActivity extends BaseActivity implements
		View.OnClickListener {

	private View titleBar;
	private LinearLayout titleLeftLayout;
	private TextView titleText;
	private TextView backText;
	private ScrollView scrollView;
	private ListView worksList, edusList;
	private CircleImageView avatarImage;
	private LinearLayout noInfoTitleLayout;
	private ImageView noInfoModifyIcon;
	private LinearLayout hasInfoTitleLayout;
	private TextView nameText, sexText, ageText;
	private ImageView hasBaseInfoModifyIcon;
	private LinearLayout noInfoLayout;
	private LinearLayout hasInfoLayout;
	private LinearLayout sexOrAgeLayout;
	private TextView degreeText, periodText, jobText, cityText, salaryText;
	private Button addInfoButton;
	
	
	private LinearLayout selfIntroTitleLayout;
	private ImageView selfIntroModifyIcon;
	private TextView selfIntroText;
	private LinearLayout noSelfIntroLayout;
	private Button addSelfIntroButton;
	private LinearLayout worksTitleLayout;
	private ImageView worksAddIcon;
	private LinearLayout noWorksLayout;
	private Button addWorksButton;
	private LinearLayout edusLayout;
	private ImageView edusAddIcon;
	private LinearLayout noEdusLayout;
	private Button addEdusButton;
	private FrameLayout avatarFrame;
	

	/**
	 * Both default to empty so a missing preference and an unset field pass the same
	 * TextUtils.isEmpty checks: token gates initDate, and userId is the key handed to
	 * UserFileCache.
	 */
	private String token = "";
	private String userId = "";

	/**
	 * Hold the lists last passed to showEdus/showWorks; they start empty in onCreate, so onClick's
	 * limit checks see a size of zero until data has been shown.
	 */
	List<EducationInfo> educations;
	List<WorkInfo> works;
	WorksAdapter worksAdapter;
	EdusAdapter edusAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Preferences and lists are set up before super.onCreate so they are already in place if
		// the base class runs initView or initDate from its own onCreate.
		SharedPreferences preferences = getSharedPreferences(
				"current_data", MODE_PRIVATE);
		token = preferences.getString("token", "");
		userId = preferences.getString("user_id", "");

		educations = new ArrayList<EducationInfo>();
		works = new ArrayList<WorkInfo>();

		super.onCreate(savedInstanceState);

		// avatarFrame is assigned only in initView, so this line relies on super.onCreate having
		// run initView; it then moves the initial focus onto the frame.
		avatarFrame.setFocusable(true);
		avatarFrame.setFocusableInTouchMode(true);
		avatarFrame.requestFocus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, including the return from an edit page, so the page is refreshed
		// each time; with no connection the cached JSON is shown instead of posting a request.
		if (CommonUtils.isNetworkAvailable(this)) {
			PersonalInfoEvent event = new PersonalInfoEvent();
			EventBus.getDefault().post(event);
		} else {
			loadUserInfo();
		}
	}

	@Override
	public void initView() {
		titleBar = findViewById(R.id.title);
		titleLeftLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);
		titleText = (TextView) findViewById(R.id.titleTv);
		backText = (TextView) findViewById(R.id.backTv);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		worksList = (ListView) findViewById(R.id.worksLv);
		edusList = (ListView) findViewById(R.id.edusLv);

		// Adapters are attached before any data exists, so the null checks in showWorks and
		// showEdus normally find them already created.
		worksAdapter = new WorksAdapter(this);
		edusAdapter = new EdusAdapter(this);
		worksList.setAdapter(worksAdapter);
		edusList.setAdapter(edusAdapter);

		avatarImage = (CircleImageView) findViewById(R.id.avatarIv);
		// The same default drawable is passed for both image arguments, so the circle shows the
		// default avatar whatever the request yields.
		ImageRequest imageInfo = new ImageRequest();
		imageInfo.url = "";
		ImageManager.getInstance().display(imageInfo, avatarImage, R.drawable.default_avatar,
				R.drawable.default_avatar);

		noInfoTitleLayout = (LinearLayout) findViewById(R.id.noInfoTitileLlyt);
		noInfoModifyIcon = (ImageView) findViewById(R.id.noInfoModifyIv);
		hasInfoTitleLayout = (LinearLayout) findViewById(R.id.hasInfoTitileLlyt);
		nameText = (TextView) findViewById(R.id.nameTv);
		sexText = (TextView) findViewById(R.id.sexTv);
		ageText = (TextView) findViewById(R.id.ageTv);
		hasBaseInfoModifyIcon = (ImageView) findViewById(R.id.hasBaseInfoModifyIv);;

		hasInfoLayout = (LinearLayout) findViewById(R.id.hasInfoLlyt);
		sexOrAgeLayout = (LinearLayout) findViewById(R.id.sexOrAgeLlyt);
		degreeText = (TextView) findViewById(R.id.degreeTv);
		periodText = (TextView) findViewById(R.id.periodTv);
		jobText = (TextView) findViewById(R.id.jobTv);
		cityText = (TextView) findViewById(R.id.cityTv);
		salaryText = (TextView) findViewById(R.id.salaryTv);
		noInfoLayout = (LinearLayout) findViewById(R.id.noInfoLlyt);
		addInfoButton = (Button) findViewById(R.id.addInfoBtn);

		
		
		selfIntroTitleLayout = (LinearLayout) findViewById(R.id.selfIntroductionTitileLlyt);
		selfIntroModifyIcon = (ImageView)findViewById(R.id.selfIntroductionModifyIv);;
		selfIntroText = (TextView) findViewById(R.id.selfIntroductionTv);
		noSelfIntroLayout = (LinearLayout) findViewById(R.id.noSelfIntroductionLlyt);
		addSelfIntroButton = (Button) findViewById(R.id.addSelfIntroductionBtn);
		worksTitleLayout = (LinearLayout) findViewById(R.id.worksTitileLlyt);
		worksAddIcon = (ImageView)findViewById(R.id.worksAddIv);
		noWorksLayout = (LinearLayout) findViewById(R.id.noWorksLlyt);
		addWorksButton = (Button) findViewById(R.id.addWorksBtn);
		edusLayout = (LinearLayout) findViewById(R.id.edusLlyt);
		edusAddIcon = (ImageView)findViewById(R.id.edusAddIv);
		noEdusLayout = (LinearLayout) findViewById(R.id.noEdusLlyt);
		addEdusButton = (Button) findViewById(R.id.addEudsBtn);
		avatarFrame = (FrameLayout)findViewById(R.id.avatarFlyt);
		
		
		noInfoModifyIcon.setOnClickListener(this);
		hasBaseInfoModifyIcon.setOnClickListener(this);
		addInfoButton.setOnClickListener(this);
		addSelfIntroButton.setOnClickListener(this);
		selfIntroModifyIcon.setOnClickListener(this);
		addWorksButton.setOnClickListener(this);
		worksAddIcon.setOnClickListener(this);
		edusAddIcon.setOnClickListener(this);
		addEdusButton.setOnClickListener(this);
		titleLeftLayout.setOnClickListener(this);
		worksList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes the adapter's current data, which is the list last given to
				// setData in showWorks.
				WorkInfo workInfo = (WorkInfo) worksAdapter
						.getItem(position);

				// An existing entry is opened by its id and user_id, while onClick opens the same
				// route with a "size" key to add a new one.
				ContentValues data = new ContentValues();
				data.put("id", workInfo.id);
				data.put("user_id", workInfo.userId);
				PageRouter.open(PersonalDataActivity.this,
						"worksActivity", data);
			}
		});

		edusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				EducationInfo eduInfo = (EducationInfo) edusAdapter
						.getItem(position);

				ContentValues data = new ContentValues();
				data.put("id", eduInfo.id);
				data.put("user_id", eduInfo.userId);
				PageRouter.open(PersonalDataActivity.this,
						"edusActivity", data);
			}
		});
		
		titleText.setText("个人资料");
	}

	@Override
	public void initDate() {
		// The cache is read here only when a stored token is non-empty; with no token the layouts
		// stay as inflated until an event or onResume fills them.
		if(!TextUtils.isEmpty(token)) {
			loadUserInfo();
		}
	}

	@Override
	public int getContentView() {
		return R.layout.activity_personal_info;
	}

	@Override
	public void parseURI(Uri data) {

	}
	
	/**
	 * EventBus delivers methods named onEventMainThread on the main thread, so views are changed
	 * directly; any exception ends the update at that point, leaving later sections as they were.
	 */
	public void onEventMainThread(PersonalInfoLoadedEvent event) {
		if (event == null) {
			return;
		}

		try {
			// The no-info title shows only when name and birthdate are empty and sex is empty or
			// "0". For example name "", sex "0", birthdate "" gives the no-info title, but the
			// same with birthdate "1990-05-01" gives the has-info title with the name hidden.
			if (TextUtils.isEmpty(event.name)
					&& (TextUtils.isEmpty(event.sex)
							|| event.sex.equals("0"))
					&& TextUtils.isEmpty(event.birthdate)) {
				noInfoTitleLayout.setVisibility(View.VISIBLE);
				hasInfoTitleLayout.setVisibility(View.GONE);
			} else {
				hasInfoTitleLayout.setVisibility(View.VISIBLE);
				noInfoTitleLayout.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(event.name)) {
					nameText.setVisibility(View.VISIBLE);
					nameText.setText(event.name);
				} else {
					nameText.setVisibility(View.GONE);
				}
				// Here only an empty sex counts as missing, so sex "0" with a birthdate still
				// shows the row, with sexText set to DictUtils.getSexName("0"); an empty value
				// leaves the text view's previous content in place.
				if (TextUtils.isEmpty(event.sex)
						&& TextUtils.isEmpty(event.birthdate)) {
					sexOrAgeLayout.setVisibility(View.GONE);
				} else {
					sexOrAgeLayout.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(event.sex)) {
						sexText.setText(DictUtils
								.getSexName(event.sex));
					}
					if (!TextUtils.isEmpty(event.birthdate)) {
						// Birthdate must be yyyy-MM-dd, e.g. "1990-05-01"; a ParseException jumps
						// to the catch and skips the job, description, works and edus sections.
						ageText.setText(""
								+ CommonUtils
										.getAge(new SimpleDateFormat(
												"yyyy-MM-dd")
												.parse(event.birthdate)));
					}
				}
			}

			// Any one of the five preference values is enough to show the filled layout; each
			// empty value keeps whatever text its view already had.
			if (TextUtils.isEmpty(event.degree)
					&& TextUtils.isEmpty(event.period)
					&& TextUtils.isEmpty(event.majorIds)
					&& TextUtils.isEmpty(event.cityId)
					&& TextUtils.isEmpty(event.salary)) {
				hasInfoLayout.setVisibility(View.GONE);
				noInfoLayout.setVisibility(View.VISIBLE);
			} else {
				hasInfoLayout.setVisibility(View.VISIBLE);
				noInfoLayout.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(event.degree)) {
					degreeText.setText(DictUtils
							.getDegreeName(event.degree));
				}
				if (!TextUtils.isEmpty(event.period)) {
					periodText.setText(DictUtils
							.getPeriodName(event.period));
				}

				// Called even when both id strings are empty, unlike the other lookups, which are
				// guarded.
				jobText.setText(DictUtils.getJobName(
						event.majorIds, event.tagIds));
				if (!TextUtils.isEmpty(event.cityId)) {
					cityText.setText(DictUtils
							.getCityName(event.cityId));
				}

				if (!TextUtils.isEmpty(event.salary)) {
					salaryText.setText(DictUtils
							.getSalaryName(event.salary));
				}
			}

			// 更新自我描述
			if (TextUtils.isEmpty(event.description)) {
				noSelfIntroLayout.setVisibility(View.VISIBLE);
				selfIntroText.setVisibility(View.GONE);
			} else {
				noSelfIntroLayout.setVisibility(View.GONE);
				selfIntroText.setVisibility(View.VISIBLE);
				selfIntroText.setText(event.description);
			}

			// A null or empty list shows the placeholder and leaves the works field unchanged, so
			// onClick keeps counting the previously shown list.
			if (event.works != null
					&& event.works.size() > 0) {
				worksList.setVisibility(View.VISIBLE);
				noWorksLayout.setVisibility(View.GONE);
				// 更新工作经验
				showWorks(event.works);
			} else {
				worksList.setVisibility(View.GONE);
				noWorksLayout.setVisibility(View.VISIBLE);
			}

			if (event.edus != null
					&& event.edus.size() > 0) {
				edusList.setVisibility(View.VISIBLE);
				noEdusLayout.setVisibility(View.GONE);
				// 更新教育经历
				showEdus(event.edus);
			} else {
				edusList.setVisibility(View.GONE);
				noEdusLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onEventMainThread(PersonalInfoErrorEvent event) {
		
	}

	@Override
	public void onClick(View v) {
		// Created for every click, but only the two add branches put anything in it.
		ContentValues data = new ContentValues();
		switch (v.getId()) {
		case R.id.titleLeftLlyt:
			finish();
			break;
			
		case R.id.noInfoModifyIv://设置基本信息
		case R.id.hasBaseInfoModifyIv:
		case R.id.addInfoBtn:
			PageRouter.open(this, "baseInfoActivity", null);
			break;
		case R.id.selfIntroductionModifyIv://设置自我描述
		case R.id.addSelfIntroductionBtn:
			PageRouter.open(this, "selfIntroductionActivity", null);
			break;
		case R.id.worksAddIv://添加工作经历
		case R.id.addWorksBtn:
			// With five or more entries shown, a toast replaces navigation and the method returns
			// before opening the page; e.g. size 5 blocks, size 4 opens with size 4.
			if(works.size() >= 5) {
				ToastUtils.showToast(PersonalDataActivity.this, "最多添加5个工作经验");
				return;
			}
			data.put("size", works.size());
			PageRouter.open(this, "worksActivity", data);
			break;
		case R.id.edusAddIv://添加教育经历
		case R.id.addEudsBtn:
			if(educations.size() >= 5) {
				ToastUtils.showToast(PersonalDataActivity.this, "最多添加5个教育经历");
				return;
			}
			data.put("size", educations.size());
			PageRouter.open(this, "edusActivity", data);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * 读取个人基本资料
	 */
	private void loadUserInfo() {
		try {
			
			// Without a user id there is no cache to read, so the views are left unchanged.
			if(TextUtils.isEmpty(userId)) {
				return;
			}
			
			UserFileCache cache = new UserFileCache(userId);
			// An empty or missing file ends the load silently; malformed JSON throws into the
			// outer catch.
			String json = cache.read("userinfo_file");
			if (TextUtils.isEmpty(json)) {
				return;
			}
			JSONObject result = new JSONObject(json);
			if (result != null) {
				try {
					// 得到用户的基本资料
					String data = result.getString("profile");
					// profile is parsed twice, once here for the description and once inside
					// parseProfile for the base fields; a missing "description" key throws into
					// the inner catch, which skips parseWorks and parseEdus.
					JSONObject profile = new JSONObject(data);
					parseProfile(data);
					// 得到用户描述
					if (TextUtils.isEmpty(profile
							.getString("description"))) {
						noSelfIntroLayout.setVisibility(View.VISIBLE);
						selfIntroText.setVisibility(View.GONE);
					} else {
						noSelfIntroLayout.setVisibility(View.GONE);
						selfIntroText.setVisibility(View.VISIBLE);
						selfIntroText.setText(profile
								.getString("description"));
					}
					// 得到用户的工作经历
					parseWorks(result);
					// 得到用户的教育经历
					parseEdus(result);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 显示工作经历
	 * 
	 */
	private void showWorks(List<WorkInfo> workList) {
		// Stores the list and hands it to the adapter before resizing, because setListHeight
		// measures rows through adapter.getView and needs the new data; notifyDataSetChanged then
		// redraws the rows.
		if (worksAdapter == null) {
			worksAdapter = new WorksAdapter(this);
			worksList.setAdapter(worksAdapter);
		}

		works = workList;
		worksAdapter.setData(workList);
		setListHeight(worksList, worksAdapter);
		worksAdapter.notifyDataSetChanged();
	}

	/**
	 * 显示教育经历
	 * 
	 */
	private void showEdus(List<EducationInfo> eduList) {
		// Same order as showWorks: store the list, give it to the adapter, size the list view,
		// then notify.
		if (edusAdapter == null) {
			edusAdapter = new EdusAdapter(this);

		}
		educations = eduList;
		edusAdapter.setData(eduList);
		setListHeight(edusList, edusAdapter);
		edusAdapter.notifyDataSetChanged();
	}

	/**
	 * Fixes the list view's height to the sum of its rows plus dividers, so every row is laid out
	 * at full height instead of scrolling inside the list. An empty or null adapter returns early
	 * and leaves the previous height.
	 */
	private static void setListHeight(ListView listView, BaseAdapter adapter) {
		if (adapter == null || adapter.getCount() <= 0) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = adapter.getCount(); i < len; i++) { // adapter.getCount()返回数据项的数目
			// Each row is inflated fresh with no recycled view and measured with measure(0, 0),
			// i.e. UNSPECIFIED in both directions, so the height is the row's natural height.
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: 3 rows of 120 px with a 2 px divider give 360 + 2 × (3 − 1) = 364 px;
		// listView.getCount() matches the adapter's count because this adapter is the one set on
		// the list.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listView.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}
	

	/**
	 * 解析个人基本资料信息
	 * 
	 * @param json
	 *            个人基本资料的json字符串
	 */
	private void parseProfile(String json) {
		// Same visibility rules as the event handler, but values come from a JSON string.
		// getString throws when a key is absent, so a missing key stops the update midway and the
		// catch only logs it.
		try {
			if (TextUtils.isEmpty(json)) {
				noInfoTitleLayout.setVisibility(View.VISIBLE);
				hasInfoTitleLayout.setVisibility(View.GONE);
				noInfoLayout.setVisibility(View.VISIBLE);
				hasInfoLayout.setVisibility(View.GONE);

			} else {
				JSONObject result = new JSONObject(json);

				// sex "0" with empty name and birthdate counts as no base info, matching the event
				// handler.
				if (TextUtils.isEmpty(result.getString("name"))
						&& (TextUtils
								.isEmpty(result.getString("sex")) || result
								.getString("sex").equals("0"))
						&& TextUtils.isEmpty(result.getString("birthdate"))) {
					noInfoTitleLayout.setVisibility(View.VISIBLE);
					hasInfoTitleLayout.setVisibility(View.GONE);
				} else {
					hasInfoTitleLayout.setVisibility(View.VISIBLE);
					noInfoTitleLayout.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(result.getString("name"))) {
						nameText.setVisibility(View.VISIBLE);
						nameText.setText(result.getString("name"));
					} else {
						nameText.setVisibility(View.GONE);
					}
					if (TextUtils.isEmpty(result.getString("sex"))
							&& TextUtils.isEmpty(result.getString("birthdate"))) {
						sexOrAgeLayout.setVisibility(View.GONE);
					} else {
						sexOrAgeLayout.setVisibility(View.VISIBLE);
						if (!TextUtils.isEmpty(result.getString("sex"))) {
							sexText.setText(DictUtils
									.getSexName(result.getString("sex")));
						}
						if (!TextUtils.isEmpty(result.getString("birthdate"))) {
							ageText.setText(""
									+ CommonUtils
											.getAge(new SimpleDateFormat(
													"yyyy-MM-dd").parse(result
													.getString("birthdate"))));
						}
					}
				}

				if (TextUtils.isEmpty(result.getString("degree"))
						&& TextUtils.isEmpty(result.getString("period"))
						&& TextUtils.isEmpty(result.getString("major_ids"))
						&& TextUtils.isEmpty(result.getString("city_id"))
						&& TextUtils.isEmpty(result.getString("salary"))) {
					hasInfoLayout.setVisibility(View.GONE);
					noInfoLayout.setVisibility(View.VISIBLE);
				} else {
					hasInfoLayout.setVisibility(View.VISIBLE);
					noInfoLayout.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(result.getString("degree"))) {
						degreeText.setText(DictUtils
								.getDegreeName(result.getString("degree")));
					}
					if (!TextUtils.isEmpty(result.getString("period"))) {
						periodText.setText(DictUtils
								.getPeriodName(result.getString("period")));
					}

					// optString returns "" for an absent key, so missing major_ids or tag_ids does
					// not abort here the way getString does for the other keys.
					jobText.setText(DictUtils.getJobName(
							result.optString("major_ids"),
							result.optString("tag_ids")));
					if (!TextUtils.isEmpty(result.getString("city_id"))) {
						cityText.setText(DictUtils
								.getCityName(result.getString("city_id")));
					}

					if (!TextUtils.isEmpty(result.getString("salary"))) {
						salaryText.setText(DictUtils
								.getSalaryName(result.getString("salary")));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析工作经历
	 * 
	 * @param result
	 *            用户资料的json数据
	 */
	private void parseWorks(JSONObject result) {
		try {
			// getString returns the array's text form, which is then parsed back into a JSONArray;
			// an absent "works" key throws and leaves the visibility as it was.
			if (result == null
					|| TextUtils.isEmpty(result.getString("works"))) {
				worksList.setVisibility(View.GONE);
				noWorksLayout.setVisibility(View.VISIBLE);
				return;
			}
			JSONArray data = new JSONArray(result.getString("works"));
			int len = data.length();
			List<WorkInfo> workList = new ArrayList<WorkInfo>();
			if (len > 0) {
				worksList.setVisibility(View.VISIBLE);
				noWorksLayout.setVisibility(View.GONE);
				// Every entry must have all eight keys; one missing key throws before showWorks is
				// reached, so none of the parsed entries are shown even though the list was
				// already made visible.
				for (int i = 0; i < len; i++) {
					WorkInfo workInfo = new WorkInfo();
					JSONObject work = data.getJSONObject(i);
					workInfo.id = work.getString("id");
					workInfo.userId = work.getString("user_id");
					workInfo.company = work.getString("company");
					workInfo.position = work.getString("position");
					workInfo.fromDate = work
							.getString("from_date");
					workInfo.toDate = work.getString("to_date");
					workInfo.toNow = work
							.getString("to_now");
					workInfo.description = work.getString("description");
					workList.add(workInfo);
				}

				// Only a non-empty list reaches showWorks, so the works field is replaced only
				// here.
				showWorks(workList);
			} else {
				worksList.setVisibility(View.GONE);
				noWorksLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析教育经历
	 * 
	 * @param result
	 *            用户资料的json数据
	 */
	private void parseEdus(JSONObject result) {
		try {
			// Mirrors parseWorks for the "edus" array, with school, subject and degree in place of
			// company, position and description.
			if (result == null
					|| TextUtils.isEmpty(result.getString("edus"))) {
				edusList.setVisibility(View.GONE);
				noEdusLayout.setVisibility(View.VISIBLE);
				return;
			}
			JSONArray data = new JSONArray(result.getString("edus"));
			int len = data.length();
			List<EducationInfo> eduList = new ArrayList<EducationInfo>();
			if (len > 0) {
				edusList.setVisibility(View.VISIBLE);
				noEdusLayout.setVisibility(View.GONE);
				for (int i = 0; i < len; i++) {
					EducationInfo eduInfo = new EducationInfo();
					JSONObject work = data.getJSONObject(i);
					eduInfo.id = work.getString("id");
					eduInfo.userId = work.getString("user_id");
					eduInfo.school = work.getString("school");
					eduInfo.subject = work.getString("subject");
					eduInfo.fromDate = work.getString("from_date");
					eduInfo.toDate = work.getString("to_date");
					eduInfo.toNow = work.getString("to_now");
					eduInfo.degree = work.getString("degree");
					eduList.add(eduInfo);
				}

				// Only a non-empty list reaches showEdus, so the educations field keeps its old
				// value when the array is empty.
				showEdus(eduList);
			} else {
				edusList.setVisibility(View.GONE);
				noEdusLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
