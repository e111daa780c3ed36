/*
 * Builds the home screen job cards for a HomePager. Each page inflates a card, fills it with
 * picture, job, company, salary, age, address, an applicant note and up to eight bonus tags, then
 * registers the card with the pager under its position. When a page becomes primary, the adapter
 * records the position, refreshes the collect and apply button states once per change of position,
 * and may request the next page of jobs. The view fields are overwritten on every instantiation,
 * so they refer to the card built last, not necessarily the primary one.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.bj58.common.utils.ImageOptions;
import com.bj58.common.view.flowlayout.FlowGroupView;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.HomePagerModel;
import com.bj58.quicktohire.request.JobApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.bj58.quicktohire.view.viewpager.HomePager;
import com.bj58.quicktohire.view.viewpager.OutlineContainer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.List;

/**
 * 主页卡片适配器
 */
public class HomePagerAdapter extends PagerAdapter {
	
	Context context;
	private HomePager homePager;
	/**
	 * Holds the highest position made primary so far. The load check runs only when this grows, so
	 * swiping back and forth does not repeat a request.
	 */
	private int maxLoadedPosition;
	/**
	 * Starts at -1, which no page position can equal, so the first primary page always counts as a
	 * change.
	 */
	private int lastJobPosition;
	private int currentPosition;
	private JobApi jobLoader;
	private UserPrefs userInfo;
	List<HomePagerModel> models;
	
	// 变量
	private LayoutInflater inflater;
	private View itemView;
	private LinearLayout layout;
	private ImageView pictureView;
	private TextView rewardText,jobText,companyText,salaryText,ageText,addressText;
	private TextView jobNoteText;
	private FlowGroupView bonusFlowLayout;
	private HomePagerModel currentModel;
	
	//底部操作栏
	private LinearLayout applyLayout, collectLayout;
	private ImageView applyIcon, collectIcon;
	private TextView applyText, collectText;

	/**
	 * 新增附加奖励标签
	 */
	private void addBonusTag(String sBonusStr) {
		// The tag is inflated against the flow layout for its layout params without attaching, and
		// addView then attaches it.
		TextView textView = (TextView) inflater.inflate(R.layout.item_flowlayout_bonus_tv, bonusFlowLayout, false);
		textView.setText(sBonusStr);
		bonusFlowLayout.addView(textView);

		// 需要重新设置大小，测量
		bonusFlowLayout.requestLayout();
	}
	
	/**
	 * 构造
	 */
	public HomePagerAdapter(List<HomePagerModel> models, Context context) {
		this.context = context;
		this.models = models;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		maxLoadedPosition = 0;
		lastJobPosition = -1;
		userInfo = UserPrefs.getInstance(context);
	}
	
	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		
		// The container is cast to HomePager, so this adapter only works inside that pager type.
		homePager = (HomePager) view;
		itemView = inflater.inflate(R.layout.item_homepageradapter_homepager, view, false);
		
		layout = (LinearLayout)itemView.findViewById(R.id.ll_homepager_layout);
		pictureView = (ImageView)itemView.findViewById(R.id.iv_picture);
		rewardText = (TextView)itemView.findViewById(R.id.tv_reward);
		jobText = (TextView)itemView.findViewById(R.id.tv_job);
		companyText = (TextView)itemView.findViewById(R.id.tv_company);
		salaryText = (TextView)itemView.findViewById(R.id.tv_salary);
		ageText = (TextView)itemView.findViewById(R.id.tv_age);
		addressText = (TextView)itemView.findViewById(R.id.tv_address);
		bonusFlowLayout = (FlowGroupView)itemView.findViewById(R.id.fgv_bonus);
		bonusFlowLayout.setUsedInViewPager(true);
		jobNoteText = (TextView)itemView.findViewById(R.id.tv_job_note);
		
		currentModel = models.get(position);
		if (!TextUtils.isEmpty(currentModel.getsPictureUrl())) {
			ImageLoader.getInstance().displayImage(currentModel.getsPictureUrl(), pictureView, ImageOptions.getJobImageOptions(), null);
		}
		jobText.setText(currentModel.getsJob());

		// 公司名太长了
		String job;
		// Names longer than 18 characters are cut. For example, a 20-character name shows its
		// first 18 characters followed by "...".
		if (currentModel.getsCompany().length() > 18) {
			job = currentModel.getsCompany().substring(0, 18) + "...";
		} else {
			job = currentModel.getsCompany();
		}
		companyText.setText(job);

		salaryText.setText(currentModel.getiSalary() + "元/月");
		ageText.setText(currentModel.getsAge());
		addressText.setText(currentModel.getsAddress());

		// 招聘进度
		if (currentModel.getApplyCount() <= 4) {
			jobNoteText.setText(R.string.tip_job_note);
		} else {
			// The text starts with "已有 ", which is three characters, so the count begins at index
			// 3. For a count of 12, endIndex is 3 + 2 = 5, which colours exactly "12".
			int startIndex = 3;
			int endIndex = startIndex + ("" + currentModel.getApplyCount()).length();
			String sNote = "已有 " + currentModel.getApplyCount() + " 人报名，正在共享该职位的情报";
			SpannableStringBuilder ssb = new SpannableStringBuilder(sNote);
			ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9602")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			jobNoteText.setText(ssb);
		}

		String[] bonuses = currentModel.getasBonus();
		// Caps the tags at 8. For example, 10 bonuses show only the first 8.
		int limitCount = bonuses.length < 8 ? bonuses.length : 8;
		for (int i = 0; i < limitCount; ++i) {
			addBonusTag(bonuses[i]);
		}

		view.addView(itemView);
		
		// The card is registered by position so destroyItem can look it up again.
		homePager.setObjectForPosition(itemView, position);
		
		layout.setOnClickListener(new HomePagerClickListener(this));
		
		return itemView;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewGroup) container).removeView(homePager.getViewForPosition(position));
	}
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// ViewPager can call setPrimaryItem repeatedly for the same page, which is why the two
		// helpers below guard against repeats.
		currentPosition = position;
		updateJobState(position);
		loadMoreIfNeeded(position);
	}
	
	/**
	 * 当前的index
	 */
	public int getCurrentPosition(){
		return currentPosition;
	}

	/**
	 * 长度
	 */
	@Override
	public int getCount() {
		return models.size();
	}

	/**
	 *  视图和数据绑定器
	 */
	@Override
	public boolean isViewFromObject(View view, Object data) {
		// A page may be wrapped in an OutlineContainer, in which case the key is compared with the
		// container's first child.
		if (view instanceof OutlineContainer) {
			return ((OutlineContainer) view).getChildAt(0) == data;
		} else {
			return view == data;
		}
	}
	
	private void updateJobState(int position) {
		if (lastJobPosition != position) {
			lastJobPosition = position;
			long jobId = models.get(position).getlJobId();
			updateCollectState(jobId);
			updateApplyState(jobId);
			// try to do statistics for the new showed job
			if (AppConfig.statEnabled) {
				MobclickAgent.onEvent(context, "shouye_huadong");
			}
		}
	}

	/**
	 * 更新底部操作栏的收藏按钮状态
	 */
	private void updateCollectState(long jobId) {
		// A null favourite set is treated the same as a job that is not collected.
		if (AppConfig.favoriteJobIds != null && AppConfig.favoriteJobIds.contains(jobId)) {
			// 已收藏
			collectLayout.setBackgroundResource(R.drawable.homepager_collect_bg_press);
			collectIcon.setImageResource(R.drawable.home_btn_collect_press);
			collectText.setTextColor(context.getResources().getColor(R.color.subMainTextColor));
			collectText.setText("已收藏");
		} else {
			// 未收藏
			collectLayout.setBackgroundResource(R.drawable.homepager_collect_bg_normal);
			collectIcon.setImageResource(R.drawable.home_btn_collect_normal);
			collectText.setTextColor(context.getResources().getColor(R.color.homepager_btn_text_normal));
			collectText.setText("收藏职位");
		}
	}
	
	/**
	 * 根据jobid更新按钮，是否报过名或在群，做相关状态更新 注意：
	 * 注意区分【报过名】和【在群】的状态
	 */
	private void updateApplyState(long jobId) {
		// There are three states. Applied and in the group shows a dimmed, unclickable button.
		// Applied but not in the group shows a clickable join button. Not applied shows a
		// clickable apply button.
		if (CommonUtils.containsJobId(jobId)) {
			// 已报名，区分是否已入群
			if (CommonUtils.containsChatGroupJobId(jobId)) {
				// 在群
				applyLayout.setClickable(false);
				applyLayout.setBackgroundResource(R.drawable.homepager_request_bg_press);
				Drawable drawable_already = context.getResources().getDrawable(R.drawable.home_btn_request_normal);
				// An alpha of 204 out of 255 is 80% opacity, which dims the icon for the in-group
				// state.
				drawable_already.setAlpha(204);
				applyIcon.setImageDrawable(drawable_already);
				applyText.setTextColor(context.getResources().getColor(R.color.request_text_press));
				applyText.setText(R.string.apply_already);
			} else {
				// 未入群
				applyLayout.setClickable(true);
				applyLayout.setBackgroundResource(R.drawable.homepager_request_bg_normal);
				Drawable drawable_apply = context.getResources().getDrawable(R.drawable.home_btn_request_normal);
				// Full opacity, 255, as opposed to the 204 used for the in-group state.
				drawable_apply.setAlpha(255);
				applyIcon.setImageDrawable(drawable_apply);
				applyText.setTextColor(context.getResources().getColor(R.color.homepager_btn_text_normal));
				applyText.setText(R.string.join_in_group);
			}
		} else {
			// 无报名记录，设置状态为可报名状态
			applyLayout.setClickable(true);
			applyLayout.setBackgroundResource(R.drawable.homepager_request_bg_normal);
			Drawable drawable_apply = context.getResources().getDrawable(R.drawable.home_btn_request_normal);
			drawable_apply.setAlpha(255);
			applyIcon.setImageDrawable(drawable_apply);
			applyText.setTextColor(context.getResources().getColor(R.color.homepager_btn_text_normal));
			applyText.setText(R.string.apply_online);
		}
	}

	/**
	 * 当前配对的index
	 * @param index
	 */
	private void loadMoreIfNeeded(int index) {
		
		// Runs only on first reaching a new furthest position.
		if (maxLoadedPosition < index) {
			maxLoadedPosition = index;
			
			// if the last 5th job is loaded, try to fetch more
			if (index == getCount() - 5 && !jobLoader.getSessionFlag()) {
				// The page number is incremented first so the pageno parameter names the next
				// page.
				jobLoader.setPageNo(jobLoader.getPageNo() + 1);
				// Each filter value is URL-encoded before appending, while pageno is numeric and
				// appended as is.
				StringBuilder paramString = RequestParams.getBaseParamsString();
				paramString.append("tok=").append(CommonUtils.urlEncode(userInfo.getLoginToken()));
				paramString.append("&cateid=").append(CommonUtils.urlEncode(FilterPrefs.getNewPositionId()));
				paramString.append("&cityid=").append(CommonUtils.urlEncode(FilterPrefs.getSelectedCityId()));
				paramString.append("&order=").append(CommonUtils.urlEncode(FilterPrefs.getNewFilterFinal()));
				paramString.append("&lat=").append(CommonUtils.urlEncode(FilterPrefs.getLatitude()));
				paramString.append("&lon=").append(CommonUtils.urlEncode(FilterPrefs.getLongitude()));
				paramString.append("&pageno=").append(jobLoader.getPageNo());
				jobLoader.requestJobs("getJobListMore", paramString.toString());
			}
		}
	}

}
