/*
 * Displays a list of new circle messages handed over through the intent, under a title bar with a
 * back button. onCreate stores the list before calling super.onCreate, so it is already set if the
 * base class runs its init hooks from there. initViews and findViews set up the layout and
 * widgets, and initExtras binds the list to an adapter.
 */
package com.bj58.quicktohire.activity.circle;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.adapter.CircleNewMessageAdapter;
import com.bj58.quicktohire.model.CircleNewMessage;
import com.bj58.quicktohire.utils.CommonUtils;
import com.prinera.android.R;

import java.util.List;

public class DynamicAssistant extends BaseActivity implements OnClickListener {

	private ImageView backView;

	private TextView titleView;

	private ListView listView;

	private List<CircleNewMessage> newMessages ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle bundle =  getIntent().getExtras();
		// Expects the caller to put a List of CircleNewMessage under the "newmsglist" extra; the
		// cast is unchecked.
		newMessages = (List<CircleNewMessage>)bundle.get("newmsglist");
		
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_dynamic_assistant);
		// On KitKat and later, the placeholder strip at the top is given the status bar's height.
		if (CommonUtils.isAtLeastKitKat()) {
			LinearLayout llContainer = (LinearLayout) findViewById(R.id.ll_opportunity_statusbar);
			LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) llContainer
					.getLayoutParams();
			layoutParams.height = getStatusBarHeight();
			llContainer.setLayoutParams(layoutParams);
		}
	}

	@Override
	protected void findViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backView = (ImageView) findViewById(R.id.iv_back);
		listView = (ListView)findViewById(R.id.listview);
		titleView.setText("动态助手");
	}

	@Override
	protected void initListeners() {
		backView.setOnClickListener(this);
	}

	@Override
	protected void initExtras() {

		// The adapter is backed by the list read in onCreate.
		CircleNewMessageAdapter adapter = new CircleNewMessageAdapter(this, newMessages);
		listView.setAdapter(adapter);
	}

	@Override
	protected void handleProxyEntity(ProxyEntity proxyEntity) {
	}

	@Override
	public void onClick(View v) {
		// Only the back icon has a handler, and it closes this screen.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		default:
			break;
		}
	}
}
