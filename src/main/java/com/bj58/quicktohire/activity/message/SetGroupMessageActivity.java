/*
 * Shows one chat group's settings: job name, member count, a per-group message-block toggle and a
 * quit button. onCreate takes groupId from the intent and a first member count from the local
 * group cache, then starts FetchGroupTask on a new thread, whose server result reaches
 * personNumView through UpdateMemberCountTask on the UI thread. The block icon flips a FilterPrefs
 * flag keyed by groupId, and quit hands groupId to DialogQuitChatGroupActivity.
 */
package com.bj58.quicktohire.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.activity.opportunity.OpportunityDetailActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ChatGroupBean;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.prinera.android.R;

public class SetGroupMessageActivity extends BaseActivity implements
		OnClickListener {
	private ImageView backView;
	private TextView titleView;
	private RelativeLayout jobNameLayout;
	private TextView jobNameView;
	/**
	 * Package-private so UpdateMemberCountTask can write the server-side count into it.
	 */
	TextView personNumView;
	private ImageView rejectMsgView;
	private Button quitButton;

	/**
	 * Package-private for FetchGroupTask; also keys the cache lookup, the chat-group lookup and
	 * the FilterPrefs flag.
	 */
	String groupId = "";
	/**
	 * Stays 0 when the group isn't cached; the server refresh updates the view, not this field.
	 */
	private int memberCount = 0;
	private EMGroup group = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent != null) {
			groupId = intent.getStringExtra("groupId");
		}
		group = EMGroupManager.getInstance().getGroup(groupId);
		if (group != null) {
			memberCount = group.getMembers().size();
		}
		super.onCreate(savedInstanceState);
		fetchGroup();
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_set_group_message);
	}

	@Override
	protected void initView() {
		backView = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		jobNameLayout = (RelativeLayout) findViewById(R.id.rl_job_name);
		jobNameView = (TextView) findViewById(R.id.tv_job_name);
		personNumView = (TextView) findViewById(R.id.tv_person_num);
		rejectMsgView = (ImageView) findViewById(R.id.iv_reject_msg);
		quitButton = (Button) findViewById(R.id.btn_quit_group);

		titleView.setText("群信息");
		// The icon mirrors the stored block flag: pressed image when set, normal otherwise.
		if (FilterPrefs.getFlag(groupId)) {
			rejectMsgView.setImageResource(R.drawable.reject_group_press);
		} else {
			rejectMsgView.setImageResource(R.drawable.reject_group_normal);
		}
	}

	@Override
	protected void initListener() {
		backView.setOnClickListener(this);
		jobNameLayout.setOnClickListener(this);
		rejectMsgView.setOnClickListener(this);
		quitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.rl_job_name:
			ChatGroupBean chatGroup = CommonUtils
					.findChatGroupByGroupId(groupId);
			// Without a ChatGroupBean for this group the row tap does nothing.
			if (chatGroup != null) {
				Intent intentOpp = new Intent(this,
						OpportunityDetailActivity.class);
				intentOpp.putExtra("jobId", chatGroup.jobid);
				startActivity(intentOpp);
			}
			break;
		case R.id.iv_reject_msg:
			// Flag and icon change together so they stay in step, e.g. a stored true becomes false
			// and shows reject_group_normal.
			if (FilterPrefs.getFlag(groupId)) {
				FilterPrefs.putFlag(groupId, false);
				rejectMsgView.setImageResource(R.drawable.reject_group_normal);
			} else {
				FilterPrefs.putFlag(groupId, true);
				rejectMsgView.setImageResource(R.drawable.reject_group_press);
			}
			break;
		case R.id.btn_quit_group:
			Intent intent3 = new Intent(this,
					DialogQuitChatGroupActivity.class);

			intent3.putExtra("groupId", groupId);
			startActivity(intent3);
			break;
		default:
			break;
		}
	}

	@Override
	protected void initData() {
		ChatGroupBean chatGroup = CommonUtils
				.findChatGroupByGroupId(groupId);
		
		if (chatGroup != null) {
			String groupName = chatGroup.hx_groupname;
			// A group whose endInterviewTime is at or before now is shown as taken down.
			boolean outdate = isTimeUp(chatGroup.endInterviewTime);
			if (outdate) {
				String title = groupName + "（已下架）";
				// The suffix is 5 characters, so only names over 8 characters are cut: a
				// 10-character name gives 15, and becomes its first 5 characters, "..." and the
				// suffix, exactly 13.
				if (title.length() > 13) {
					title = groupName.substring(0, 5) + "..." + "（已下架）";
				}
				// Clears the row background, its click listener and the text's compound drawables,
				// so an expired job can no longer be opened from here.
				jobNameLayout.setBackgroundResource(0);
				jobNameLayout.setOnClickListener(null);
				jobNameView.setText(title);
				jobNameView.setCompoundDrawables(null, null, null, null);
			} else {
				jobNameView.setText(groupName);
			}
			// Cached count for now; UpdateMemberCountTask overwrites it when the server fetch
			// succeeds.
			personNumView.setText(memberCount+"人");
		} else {
			jobNameView.setText("群聊组");
			personNumView.setText(memberCount+"人");
		}
	}

	@Override
	protected void onProxyResult(ProxyEntity entity) {

	}

	private void fetchGroup() {
		new Thread(new FetchGroupTask(this)).start();
	}

	private boolean isTimeUp(long endInterviewTime) {
		// Compared with System.currentTimeMillis, so endInterviewTime is read as epoch
		// milliseconds; equality counts as expired.
		return endInterviewTime <= System.currentTimeMillis();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			com.umeng.analytics.MobclickAgent.onPageStart("SetGroupMessageActivity");
			com.umeng.analytics.MobclickAgent.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			com.umeng.analytics.MobclickAgent.onPageEnd("SetGroupMessageActivity");
			com.umeng.analytics.MobclickAgent.onPause(this);
		}
	}
}
