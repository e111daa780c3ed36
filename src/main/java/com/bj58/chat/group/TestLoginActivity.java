/*
 * A screen with five views wired to their own listener classes, above a list of the groups that
 * EMGroupManager holds. On every resume it re-reads all groups and stores them in groups. It then
 * builds one row per group with the group id and that group's unread count. Tapping a row opens
 * that group's chat through GroupItemClickListener, which relies on the rows and groups keeping
 * the same order.
 */
package com.bj58.chat.group;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.prinera.android.R;

import java.util.List;

public class TestLoginActivity extends Activity {
	EditText usernameEdit, passwordEdit;
	private Button loginButton;
	private Button registerButton;
	private Button groupButton;
	private Button addGroupButton;
	private TextView groupDescView;
	private ListView groupListView;
	List<EMGroup> groups;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_login);
		usernameEdit = (EditText) findViewById(R.id.username);
		passwordEdit = (EditText) findViewById(R.id.pass);
		loginButton = (Button) findViewById(R.id.btn_ok);
		registerButton = (Button) findViewById(R.id.zhuce);
		groupButton = (Button) findViewById(R.id.group);
		addGroupButton = (Button) findViewById(R.id.add_group);
		groupDescView = (TextView) findViewById(R.id.group_dec);
		groupListView = (ListView) findViewById(R.id.listview);
		registerButton.setOnClickListener(new RegisterClickListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		groupButton.setOnClickListener(new OpenNewGroupClickListener(this));
		addGroupButton.setOnClickListener(new RegisterThreadClickListener(this));
		groupListView.setOnItemClickListener(new GroupItemClickListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		// 加载群组列表
		groups = EMGroupManager.getInstance().getAllGroups();
		// Each slot first holds the group id so its conversation can be fetched, then is
		// overwritten with the display text; for example, id g1 with 3 unread becomes
		// "g1-------3----".
		String s[] = new String[groups.size()];
		for (int i = 0; i < groups.size(); i++) {
			s[i] = groups.get(i).getGroupId();
			// 获取会话
			EMConversation conversation = EMChatManager.getInstance().getConversation(s[i]);
			int count = conversation.getUnreadMsgCount();
			conversation.getLastMessage();
			s[i] = groups.get(i).getGroupId() + "-------" + count + "----";
		}
		// Because the list is rebuilt in onResume, unread counts are refreshed after returning
		// from a chat.
		ArrayAdapter<String> adaper = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, s);
		groupListView.setAdapter(adaper);
	}
}
