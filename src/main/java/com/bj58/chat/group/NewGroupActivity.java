/*
 * A form screen with a group name and an introduction. save reads the name and starts
 * CreateGroupTask on a new thread with an empty member array, so the creation runs off the UI
 * thread.
 */
package com.bj58.chat.group;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.prinera.android.R;

/**
 * 新建群，简单输入群名称和群描述
 */
public class NewGroupActivity extends Activity {
	private EditText groupNameEdit;
	EditText introEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group);
		groupNameEdit = (EditText) findViewById(R.id.edit_group_name);
		introEdit = (EditText) findViewById(R.id.edit_group_introduction);

	}

	/**
	 * 保存并创建群
	 */
	public void save(View view) {
		String name = groupNameEdit.getText().toString();
		// 调用sdk创建群组方法
		String[] members = new String[]{};
		// Only the name and the empty members array are passed; this screen does not read
		// introEdit.
		new Thread(new CreateGroupTask(this,name,members)).start();
	}

}
