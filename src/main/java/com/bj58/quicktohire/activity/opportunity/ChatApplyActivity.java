/*
 * Offers, in a dialog-sized window, to join a job's group chat. Joining sends the login token and
 * the stored chat user and group ids through ChatGroupRequest, and onProxyResult handles the
 * joinInChatGroup reply. On success it posts an OpportunityRefreshEvent, records the group in
 * AppConfig.chatGroups and opens GroupChatActivity. Otherwise it shows a failure toast and stays
 * open.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

import com.bj58.chat.group.GroupChatActivity;
import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ChatGroupBean;
import com.bj58.quicktohire.model.eventbus.OpportunityRefreshEvent;
import com.bj58.quicktohire.request.ChatGroupRequest;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import java.util.HashSet;
import java.util.Map;

/**
 * 加入群聊界面
 * 
 */
public class ChatApplyActivity extends BaseActivity implements OnClickListener {

	/**
	 * 加入群聊操作
	 */
	private Button joinButton = null;

	/**
	 * Closes the screen without joining.
	 */
	private Button quitButton = null;

	private ChatGroupRequest presenter;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_chat_apply);// 设置布局管理
		// Height and width are computed as 70% and 95% of the display, truncated to int; for
		// example, a 1920 by 1080 display gives 1344 and 1026.
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.height = (int) (display.getHeight() * 0.7);
		lp.width = (int) (display.getWidth() * 0.95);
		setFinishOnTouchOutside(false);// 点击空白区域不退出
		// An analytics event is counted each time this layout is set, when statistics are enabled.
		if(AppConfig.statisticsEnabled){
			com.umeng.analytics.MobclickAgent.onEvent(context, "baoming_yindaoqunliao");
		}
	}

	@Override
	protected void initView() {
		joinButton = (Button) findViewById(R.id.dialog_join_chat);
		quitButton = (Button) findViewById(R.id.dialog_quit_chat);

	}

	@Override
	protected void initListener() {
		// 注册点击事件
		joinButton.setOnClickListener(this);
		quitButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Replies to this request object come back to onProxyResult through getProxyCallback().
		presenter = new ChatGroupRequest(getProxyCallback(),this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_quit_chat:
			finish();
			break;
		case R.id.dialog_join_chat:// 加入群聊
			joinGroup();
			break;
		default:
			break;
		}
	}

	/**
	 * 加入群聊操作
	 */
	private void joinGroup() {
		// Sends the base parameters plus tok, username and groupid, encrypted; the chat user and
		// group come from FilterPrefs, so they must be stored there before join is tapped.
		Map<String, String> params = RequestParams.getBaseParams();
		params.put("tok", UserPrefs.getInstance(this).getLoginToken());
		params.put("username", FilterPrefs.getEmchatUserName());
		params.put("groupid", FilterPrefs.getEmchatGroupId());
		presenter.joinChatGroup(RequestParams.getEncryptedParamsFromMap(params));
	}

	@Override
	protected void onProxyResult(ProxyEntity entity) {
		switch (entity.getAction()) {
		case "joinInChatGroup":
			int code = entity.getErrorCode();
			// The intent is built before the code check, but it is only started on success.
			Intent intent = new Intent();
			intent.putExtra("groupId", FilterPrefs.getEmchatGroupId());
			intent.setClass(this, GroupChatActivity.class);
			if (100 == code) {
				// Subscribers receive the job id read from FilterPrefs before the chat screen
				// opens.
				de.greenrobot.event.EventBus.getDefault().post(
						new OpportunityRefreshEvent(FilterPrefs
								.getEmChatJobId()));
				// The joined group is built from the stored FilterPrefs values.
				// AppConfig.chatGroups is a HashSet created on first use, so whether joining again
				// adds a second entry depends on how ChatGroupBean defines equality.
				ChatGroupBean regroup = new ChatGroupBean();
				regroup.hx_groupid = FilterPrefs.getEmchatGroupId();
				regroup.jobid = FilterPrefs.getEmChatJobId();
				regroup.hx_groupname = FilterPrefs.getEmChatJobName();
				regroup.endInterviewTime = FilterPrefs.getEmChatInterviewTime();
				if(AppConfig.chatGroups == null){
					AppConfig.chatGroups = new HashSet<ChatGroupBean>();
				}
				AppConfig.chatGroups.add(regroup);
				startActivity(intent);
				// The apply screen closes after starting the chat, leaving GroupChatActivity in
				// its place.
				finish();
			} else {
				// On any other code the screen stays open, and join can be tapped again.
				ToastUtils.showToast(ChatApplyActivity.this, getResources()
						.getString(R.string.request_failed));
			}
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Page timing is reported only when statistics are enabled; onPause ends the page that is
		// started here.
		if(AppConfig.statisticsEnabled){
			com.umeng.analytics.MobclickAgent.onPageStart("ChatApplyActivity");
			com.umeng.analytics.MobclickAgent.onResume(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(AppConfig.statisticsEnabled){
			com.umeng.analytics.MobclickAgent.onPageEnd("ChatApplyActivity");
			com.umeng.analytics.MobclickAgent.onPause(this);
		}
	}
}
