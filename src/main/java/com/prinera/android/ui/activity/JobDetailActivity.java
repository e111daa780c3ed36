/*
 * Loads one job's details by jobId, fills the detail screen, and handles applying in-app or by
 * SMS. parseURI, which onNewIntent also reruns, reads jobId; initDate posts a JobDetailRequest,
 * and the JobDetailEvent handler stores jobInfo, which most click branches in onClick read.
 * Applying posts an ApplyEvent tagged with this class's canonical name, so the success and result
 * handlers react only to applications started from this class. The ApplyEvent handler disables the
 * apply button whenever the posted job id matches the job shown.
 */
package com.prinera.android.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.lib.core.util.AppContext;
import com.oblalor.lib.image.loader.ImageLoader;
import com.oblalor.lib.image.loader.ImageRequest;
import com.prinera.android.R;
import com.prinera.android.api.event.JobEvents;
import com.prinera.android.data.model.JobInfo;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.common.cache.CacheUtil;
import com.prinera.android.common.banner.BannerItem;
import com.prinera.android.common.banner.HomeHeaderView;
import com.prinera.android.common.user.UserSession;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.ui.toast.ToastUtils;
import com.prinera.android.ui.dialog.DialogFactory;
import com.prinera.android.ui.dialog.ShareMenu;
import com.prinera.android.ui.view.LoadingLayout;
import com.prinera.android.ui.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;

public class JobDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView titleText;
	private LinearLayout titleLeft;
	private View titleBar;

	private HomeHeaderView headerView;
	private LoadingLayout loadingLayout;

	private String jobId;
	private TextView backText;
	private TextView jobTitleText;
	private TextView priceText;
	private TextView salaryText;
	private TextView workAddressText;
	private TextView interviewText;
	private ImageView logoImage;
	private NoScrollGridView welfareGrid;
	private TextView companyText;
	private TextView occupationText;
	private TextView requireText;
	private TextView addressText;
	private TextView advantageText;
	private View baoIcon;
	private CheckBox descMoreCheckBox;
	private Button applyButton;
	private CharSequence applyButtonLabel;
	private Button smsButton;

	private JobInfo jobInfo;
	private View jobTypeLabel;
	private View addressStateView;
	private View addressLayout;
	private TextView shareText;

	/**
	 * Integer.MAX_VALUE shows the full text; any other maxLen keeps the first maxLen characters
	 * plus "...". For example, 300 on a 450-character address shows 300 characters and the
	 * ellipsis. fullText must be at least maxLen long, since substring throws otherwise.
	 */
	private static void setLimitedText(TextView tv, int maxLen, String fullText) {
		if (maxLen == Integer.MAX_VALUE) {
			tv.setText(fullText);
		} else {
			String text = fullText.substring(0, maxLen);
			tv.setText(text + "...");
		}
	}

	@Override
	public int getContentView() {
		return R.layout.activity_job_detail;
	}

	@Override
	public void parseURI(Uri uri) {
		jobId = uri.getQueryParameter("jobId");
		String from = uri.getQueryParameter("from");
		// A missing or empty from parameter is recorded under key "ax" as "1".
		if (TextUtils.isEmpty(from)) {
			from = "1";
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ax", from);
		StatsTracker.track("100000000786004700000010", map);
	}

	/**
	 * Reuses this instance for another job: it rereads the URI, resets the apply button that an
	 * earlier apply may have disabled, and requests details again. initView must already have run.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		parseURI(getIntent().getData());
		applyButton.setEnabled(true);
		applyButton.setText(applyButtonLabel);
		initDate();
	}

	@Override
	public void initView() {
		titleBar = findViewById(R.id.title);
		titleText = (TextView) findViewById(R.id.titleTv);
		titleLeft = (LinearLayout) findViewById(R.id.titleLeftLlyt);
		loadingLayout = (LoadingLayout) findViewById(R.id.layout_loading);
		headerView = (HomeHeaderView) findViewById(R.id.header_layout);
		backText = (TextView) findViewById(R.id.backTv);
		titleLeft.setOnClickListener(this);

		headerView.setVisibility(View.GONE);
		titleBar.setBackgroundColor(Color.parseColor("#00C0FF"));
		titleText.setText("职位详情");
		shareText = (TextView) findViewById(R.id.otherTv);
		shareText.setVisibility(View.VISIBLE);
		shareText.setBackgroundResource(R.drawable.fenxiang);
		shareText.setOnClickListener(this);

		jobTypeLabel = findViewById(R.id.tv_item_job_type_labl);
		addressStateView = findViewById(R.id.tv_adr_state);
		descMoreCheckBox = (CheckBox) findViewById(R.id.tv_post_desc_more);
		baoIcon = findViewById(R.id.iv_bao);
		advantageText = (TextView) findViewById(R.id.tv_advantage);// 职位优势
		requireText = (TextView) findViewById(R.id.tv_require);// 职位要求
		addressText = (TextView) findViewById(R.id.tv_job_adress);// 职位地址

		companyText = (TextView) findViewById(R.id.tv_item_job_company);// 公司
		occupationText = (TextView) findViewById(R.id.tv_item_job_occ);// 行业
		logoImage = (ImageView) findViewById(R.id.iv_item_job_logo);// 头像

		salaryText = (TextView) findViewById(R.id.tv_post_job_howmuch);
		workAddressText = (TextView) findViewById(R.id.tv_post_job_address_work);
		interviewText = (TextView) findViewById(R.id.tv_post_job_interview);
		welfareGrid = (NoScrollGridView) findViewById(R.id.tv_post_job_welfare);
		welfareGrid.setFocusable(false);
		applyButton = (Button) findViewById(R.id.btn_apply);
		// Kept so onNewIntent can restore the label after it was replaced by the applied text.
		applyButtonLabel = applyButton.getText();
		smsButton = (Button) findViewById(R.id.btn_apply_sms);

		jobTitleText = (TextView) findViewById(R.id.tv_title);
		priceText = (TextView) findViewById(R.id.tv_price);
		// The address text's parent is the tap area that opens the map. The detail handler removes
		// its listener when the job has no latitude.
		addressLayout = (ViewGroup) addressText.getParent();

		findViewById(R.id.layout_company).setOnClickListener(this);
		applyButton.setOnClickListener(this);
		smsButton.setOnClickListener(this);
		baoIcon.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
	}

	@Override
	public boolean needEventBus() {
		return true;
	}

	@Override
	public void initDate() {
		// State 0 is set before the request; the success handler switches to 1 and the failure
		// handler to 2.
		loadingLayout.setLoadState(0);
		JobEvents.JobDetailRequest getJobRequest = new JobEvents.JobDetailRequest();
		getJobRequest.jobId = jobId;
		EventBus.getDefault().post(getJobRequest);
	}

	public void onEventMainThread(JobEvents.JobDetailEvent event) {
		loadingLayout.setLoadState(1);
		jobInfo = event.jobInfo;

		// A null image array leaves bannerItems null, and the header gets it as is. Otherwise each
		// entry becomes a banner URL through optString.
		final JSONArray imgUrlsJA = event.jobInfo.getImageUrls();
		ArrayList<BannerItem> bannerItems = null;
		if (imgUrlsJA != null) {
			bannerItems = new ArrayList<BannerItem>();
			int len = imgUrlsJA.length();
			for (int i = 0; i < len; i++) {
				BannerItem item = new BannerItem();
				item.url = imgUrlsJA.optString(i);
				bannerItems.add(item);
			}
		}
		headerView.setDefaultImage(R.drawable.default_job_detail);
		headerView.setBanners(bannerItems);
		headerView.refresh();
		headerView.setVisibility(View.VISIBLE);

		jobTitleText.setText(jobInfo.getTitle());
		priceText.setText(jobInfo.getPrice());
		salaryText.setText(jobInfo.getSalary());
		interviewText.setText(jobInfo.getInterview());
		workAddressText.setText(jobInfo.getWorkAddress()); // 工作地址

		// Only job type "1" shows the label; INVISIBLE rather than GONE keeps its space in the
		// layout.
		if ("1".equals(jobInfo.getJobType())) {
			jobTypeLabel.setVisibility(View.VISIBLE);
		} else {
			jobTypeLabel.setVisibility(View.INVISIBLE);
		}

		// Without a latitude the location marker is hidden and the address area stops reacting to
		// taps, since there is nothing to show on the map.
		if (TextUtils.isEmpty(jobInfo.getLatitude())) {
			addressStateView.setVisibility(View.GONE);
			addressLayout.setOnClickListener(null);
		} else {
			addressLayout.setOnClickListener(this);
			addressStateView.setVisibility(View.VISIBLE);
		}

		// Addresses over 300 characters start truncated, and the checkbox toggles between full and
		// shortened text; shorter ones hide the checkbox.
		if (jobInfo.getWorkAddress() != null && jobInfo.getWorkAddress().length() > 300) {
			setLimitedText(workAddressText, 300, jobInfo.getWorkAddress());
		} else {
			descMoreCheckBox.setVisibility(View.GONE);
		}
		descMoreCheckBox.setOnClickListener(this);

		welfareGrid.setAdapter(new WelfareAdapter(jobInfo.getWelfare()));

		advantageText.setText(jobInfo.getAdvantage());
		requireText.setText(jobInfo.getRequirement());
		addressText.setText(jobInfo.getAddress());

		companyText.setText(jobInfo.getCompanyName());
		occupationText.setText(jobInfo.getOccupation());

		ImageRequest imageOptions = new ImageRequest();
		imageOptions.url = jobInfo.getLogoUrl();
		// The same drawable is passed for both fallback images while the logo loads from its URL.
		ImageLoader.getInstance().displayImage(imageOptions, logoImage,
				Integer.valueOf(R.drawable.mr),
				Integer.valueOf(R.drawable.mr));
	}

	public void onEventMainThread(JobEvents.JobDetailFailEvent event) {
		loadingLayout.setLoadState(2);
		ToastUtils.show(this, event.message);
	}

	public static final class WelfareAdapter extends BaseAdapter {

		private JSONArray tags;

		public WelfareAdapter(JSONArray JA) {
			// A null array becomes an empty one, so getCount returns 0 instead of failing.
			if (JA == null) {
				tags = new JSONArray();
			} else {
				tags = JA;
			}
		}

		@Override
		public final int getCount() {
			return tags.length();
		}

		@Override
		public final long getItemId(int pos) {
			return pos;
		}

		@Override
		public final Object getItem(int pos) {
			return tags.optString(pos);
		}

		@Override
		public final View getView(int pos, View arg1, ViewGroup parent) {
			// Builds a new TextView on each call rather than reusing arg1, styled with a leading
			// icon and padding.
			String text = tags.optString(pos);
			Context context = parent.getContext();
			TextView tv = new TextView(context);
			tv.setText(text);

			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

			final int textColor = 0xff666666;
			tv.setTextColor(textColor);
			tv.setIncludeFontPadding(false);

			tv.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.bg_yellow_cy, 0, 0, 0);
			tv.setCompoundDrawablePadding(CommonUtils.dip2px(7.0F));

			final int paddingH = CommonUtils.dip2px(4.0F);
			// Vertical padding is half the horizontal padding, e.g. 8 px sideways gives 4 px top
			// and bottom.
			final int paddingV = paddingH / 2;
			tv.setPadding(paddingH, paddingV, paddingH, paddingV);
			return tv;
		}

	}

	@Override
	public void onClick(View v) {
		// Any exception from a branch is printed and the tap ignored, for example when jobInfo is
		// still null because details have not arrived.
		try {
			if (v == descMoreCheckBox) {
				// The checked state has already flipped when onClick runs, so checked means expand
				// to the full text.
				if (descMoreCheckBox.isChecked()) {
					setLimitedText(workAddressText, Integer.MAX_VALUE,
							jobInfo.getWorkAddress());
					descMoreCheckBox.setText("收起");
				} else {
					setLimitedText(workAddressText, 300, jobInfo.getWorkAddress());
					descMoreCheckBox.setText("更多");
				}
			} else if (v == addressLayout) {
				HashMap<String, String> loc = new HashMap<String, String>();
				StatsTracker.track("100000000786004800000010", loc);
				final ContentValues values = new ContentValues();
				values.put("lon", jobInfo.getLongitude());
				values.put("lat", jobInfo.getLatitude());
				values.put("title", jobInfo.getTitle());
				values.put("address", jobInfo.getAddress());
				ActivityNavigator.navigate(this, MapActivity.mapTag,
						values);
			} else if (v.getId() == R.id.layout_company) {
				HashMap<String, String> imap = new HashMap<String, String>();
				StatsTracker.track("100000000786004900000010", imap);
				ContentValues values = new ContentValues();
				values.put("compId", jobInfo.getCompanyId());
				ActivityNavigator.navigate(this, "companyDetailActivity",
						values);
			} else if (v.getId() == R.id.titleLeftLlyt) { // titleLeft
				this.finish();
			} else if (v.getId() == R.id.btn_apply_sms) { // 短信投递
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("aa", jobInfo.getId() + "");
				StatsTracker.track("100000000786002300000010", map);
				// Opens the SMS app addressed to the number cached by CacheUtil, with a body of
				// "ap" plus the job id and a hint to just press send.
				Uri smsToUri = Uri.parse("smsto:" + CacheUtil.getSmsNumber());
				Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
				mIntent.putExtra("sms_body", "ap" + jobId
						+ "（提示：直接点击发送按钮，可应聘此职位）");
				startActivity(mIntent);
			} else if (v.getId() == R.id.btn_apply) { // 投递

				// The event's className lets the success and result handlers ignore applications
				// started from other classes.
				JobEvents.ApplyEvent event = new JobEvents.ApplyEvent();
				event.jobId = jobInfo.getJobId();
				event.className = getClass().getCanonicalName();
				// Without a logged-in user nothing is posted; the user goes to login with
				// needCheckUserInfo set, and the button stays enabled.
				if (TextUtils.isEmpty(UserSession.userId)) {
					// 未登录时先跳转登录
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("ae", "2");
					StatsTracker.track("100000000786004600000010", map);
					final ContentValues values = new ContentValues();
					values.put("needCheckUserInfo", true);
					ActivityNavigator.navigate(this, "loginActivity",
							values);
				} else {
					// 投递职位
					CacheUtil.getAppliedJobs().put(jobInfo.getJobId(), jobInfo.getJobId());
					// Posted after the job id is stored in the applied-jobs cache. The button is
					// disabled at once, without waiting for a result event.
					EventBus.getDefault().post(event);
					applyButton.setEnabled(false);
					applyButton.setText("已投递");
				}
				// The apply stats event is recorded whether or not the user was logged in.
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("aa", jobInfo.getJobId());
				StatsTracker.track("100000000786002400000010", map);
			} else if (v.getId() == R.id.otherTv) {
				ShareMenu shareMenu = new ShareMenu(
						this,
						"【" + jobInfo.getPrice() + "】" + jobInfo.getTitle(),
						jobInfo.getAdvantage(), jobInfo.getShareUrl(), jobInfo.getLogoUrl());
				shareMenu.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reacts only to successes from applications started in this class. The first success, tracked
	 * by the first_apply flag in the install_flag preferences, shows a one-time dialog; every
	 * later one shows a toast.
	 */
	public void onEventMainThread(JobEvents.ApplySuccessEvent event) {
		if (getClass().getCanonicalName().equals(event.className)) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("ae", "1");
			StatsTracker.track("100000000786004600000010", map);
			final SharedPreferences sp = AppContext.context
					.getSharedPreferences("install_flag", Context.MODE_PRIVATE);
			if (sp.getBoolean("first_apply", true)) {
				// commit writes synchronously, so the flag is cleared before the dialog appears.
				sp.edit().putBoolean("first_apply", false)
						.commit();
				DialogFactory.AlertDialogBuilder builder = new DialogFactory.AlertDialogBuilder(
						this);
				builder.setType(1);
				builder.setCancelable(false);
				builder.setTitle("提示");
				builder.setMessage("恭喜，职位投递成功！优聘客服稍后会与您联系安排面试。");
				builder.setPositiveButton("我知道了",
						new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
							}
						});
				builder.create().show();
			} else {
				event.message = "恭喜，投递成功！";
				ToastUtils.show(this, event.message);
			}
		}
	}

	public void onEventMainThread(JobEvents.ApplyResultEvent event) {
		if (getClass().getCanonicalName().equals(event.className)) {
			// Code "2005" gets the same success text; any other code shows the event's own
			// message.
			if ("2005".equals(event.code)) {
				event.message = "恭喜，投递成功！";
			}
			ToastUtils.show(this, event.message);
		}
	}

	/**
	 * Also receives the ApplyEvent this activity posts itself, and any posted elsewhere, and
	 * disables the button when the job id matches the job shown.
	 */
	public void onEventMainThread(JobEvents.ApplyEvent event) {
		if (event.jobId.equals(jobInfo.getJobId())) {
			applyButton.setEnabled(false);
			applyButton.setText("已投递");
		}
	}
}
