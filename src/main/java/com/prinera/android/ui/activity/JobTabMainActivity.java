/*
 * Hosts the three bottom tabs of the main screen, switching their fragments, and also handles
 * app-update notices and the back key. initView builds a TabHost whose tab contents are empty
 * placeholder views. TabManager listens for tab changes, keeps one TabInfo per tag, and on each
 * switch hides the previous fragment and adds or re-shows the selected one in the realtabcontent
 * container. The current tab tag survives recreation through the saved instance state, and a new
 * intent can change it. Update events open a dialog whose buttons depend on whether the update is
 * forced.
 */
package com.prinera.android.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.prinera.android.R;
import com.prinera.android.api.event.LaunchEvents;
import com.prinera.android.data.model.UpdateInfo;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.ui.fragment.JijiabFragment;
import com.prinera.android.ui.fragment.JobFragment;
import com.prinera.android.ui.fragment.UserFragment;
import com.prinera.android.ui.widget.CommonDialog;

import java.util.HashMap;

/**
 * 主界面（底部标签页）
 * 
 */
public class JobTabMainActivity extends BaseActivity {
	/**
	 * Route name that other screens, such as the launch screen, pass to ActivityNavigator to open
	 * this activity.
	 */
	public static String TAG_NAME = "jobtabmainActivity";

	public TabHost tabHost;

	public LinearLayout tabLayout;

	public TabWidget tabWidget;

	public TabManager tabManager;

	private Dialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initDate() {

	}

	@Override
	public int getContentView() {
		return R.layout.main_fragment_tab;
	}

	@Override
	public void parseURI(Uri uri) {

	}

	@Override
	public void initView() {
		tabHost = (TabHost) findViewById(R.id.tabhost);
		tabLayout = (LinearLayout) findViewById(R.id.tabLayout);
		tabWidget = (TabWidget) findViewById(android.R.id.tabs);
		// TabHost.setup must run before any tab is added, since it looks up the tab widget and
		// content frame in the layout.
		tabHost.setup();

		tabManager = new TabManager(this, tabHost, R.id.realtabcontent);

		View indicator1 = LayoutInflater.from(this).inflate(R.layout.main_tab_indicator,
				null);

		View indicator2 = LayoutInflater.from(this).inflate(R.layout.main_tab_indicator,
				null);

		View indicator3 = LayoutInflater.from(this).inflate(R.layout.main_tab_indicator,
				null);

		((ImageView) indicator1.findViewById(R.id.icon)).setImageResource(R.drawable.tab_job_bg);
		((ImageView) indicator2.findViewById(R.id.icon)).setImageResource(R.drawable.tab_jijiab_bg);
		((ImageView) indicator3.findViewById(R.id.icon)).setImageResource(R.drawable.tab_user_bg);
		// The third argument is the position that sets the slide direction; the fourth is a state
		// number stored in TabInfo. The tags main, jijiab and contact are what onTabChanged,
		// onNewIntent and the saved state compare against.
		tabManager.addTab(tabHost.newTabSpec("main").setIndicator(indicator1),
				JobFragment.class, 2, 503);
		tabManager.addTab(tabHost.newTabSpec("jijiab").setIndicator(indicator2),
				JijiabFragment.class, 3, 495);
		tabManager.addTab(tabHost.newTabSpec("contact").setIndicator(indicator3),
				UserFragment.class, 4, 504);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Lets a caller reuse this running activity and jump to a tab by its tag. An empty extra,
		// or the tab already showing, changes nothing.
		String targetTab = intent.getStringExtra("extra_target_tab");
		String currentTab = tabHost.getCurrentTabTag();
		if (!TextUtils.isEmpty(targetTab) && !targetTab.equals(currentTab)) {
			tabHost.setCurrentTabByTag(targetTab);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the tag rather than an index, so onRestoreInstanceState can select the same tab by
		// tag after recreation.
		outState.putString("tab", tabHost.getCurrentTabTag());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
		}
	}

	@Override
	public void onDestroy() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back does not close the screen directly. finish runs only from the confirm button; the
		// cancel button's listener is empty.
		CommonDialog.AlertDialogBuilder buil = new CommonDialog.AlertDialogBuilder(JobTabMainActivity.this);
		buil.setType(2);
		buil.setTitle("提示");
		buil.setMessage("确定要退出快招吗？");
		buil.setPositiveButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		buil.setNegativeButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		buil.create().show();
	}

	public void onEventMainThread(LaunchEvents.UpdateAvailable event) {
		// A forced update is signalled by getForceUpdate returning "1". Its dialog is built with
		// setCancelable(false), and the second button finishes the activity. Any other value gives
		// a dialog without that flag whose second button does nothing.
		if ("1".equals(event.updateInfo.getForceUpdate())) {
			final UpdateInfo info = event.updateInfo;
			CommonDialog.AlertDialogBuilder buil = new CommonDialog.AlertDialogBuilder(JobTabMainActivity.this);
			buil.setType(2);
			buil.setCancelable(false);
			buil.setTitle("有新版本啦");
			buil.setMessage(info.getDescription());
			buil.setPositiveButton("立即更新", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the market screen with the download URL; this handler does not finish
					// the current activity.
					ActivityNavigator.navigate(JobTabMainActivity.this, MarketActivity.TAG_NAME,
							MarketActivity.createParams(info.getDownloadUrl()));
				}
			});
			buil.setNegativeButton("退出", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			buil.create().show();
			HashMap<String, String> map = new HashMap<String, String>();
			StatsTracker.track("100000000786000600000001", map);
		} else {
			final UpdateInfo info = event.updateInfo;
			CommonDialog.AlertDialogBuilder buil = new CommonDialog.AlertDialogBuilder(JobTabMainActivity.this);
			buil.setType(2);
			buil.setTitle("有新版本啦");
			buil.setMessage(info.getDescription());
			buil.setPositiveButton("立即更新", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ActivityNavigator.navigate(JobTabMainActivity.this, MarketActivity.TAG_NAME,
							MarketActivity.createParams(info.getDownloadUrl()));
				}
			});
			buil.setNegativeButton("稍后再说", new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
			buil.create().show();
			HashMap<String, String> map = new HashMap<String, String>();
			StatsTracker.track("100000000786000400000001", map);
		}
	}

	/**
	 * Fragment switcher for the TabHost. Each tab's content is an empty placeholder, and the real
	 * page is a fragment kept in tabInfos under the tab tag and shown in the container. lastTab is
	 * the tab currently displayed; onTabChanged hides its fragment before showing the next one.
	 */
	public static final class TabManager implements TabHost.OnTabChangeListener {
		private final FragmentActivity activity;

		private final TabHost tabHost;

		private final HashMap<String, TabInfo> tabInfos = new HashMap<String, TabInfo>();

		/**
		 * Null until the first tab change, so that switch runs with no animation and hides
		 * nothing.
		 */
		TabInfo lastTab;

		private final int containerId;

		public TabManager(FragmentActivity activity, TabHost tabHost, int containerId) {
			this.activity = activity;
			this.tabHost = tabHost;
			this.containerId = R.id.realtabcontent;
			// Registered here so that every tab change runs onTabChanged, including those
			// triggered by setCurrentTabByTag.
			this.tabHost.setOnTabChangedListener(this);
		}

		public final void addTab(TabHost.TabSpec tabSpec, Class<?> clss, int position,
				int tabState) {
			// The TabHost needs content for each spec. A zero-size view satisfies it, while the
			// fragment transaction supplies what is actually seen.
			tabSpec.setContent(new DummyTabFactory(activity));
			String tag = tabSpec.getTag();

			TabInfo info = new TabInfo(tag, clss, position, tabState);
			// A fragment with this tag can already exist after the activity is recreated. It is
			// detached so it stays hidden until onTabChanged attaches it again, and it is reused
			// instead of creating a second one.
			info.fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
			if (info.fragment != null && !info.fragment.isDetached()) {
				FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
				ft.detach(info.fragment);
				ft.commit();
			}
			tabInfos.put(tag, info);

			// 하단에 등록되는 부분.
			tabHost.addTab(tabSpec);
		}

		@Override
		public final void onTabChanged(String tabId) {
			// Tracking runs on every call, before the check that skips reselecting the same tab.
			// The jijiab event sends the fragment's static input values as they stand at the
			// moment of switching.
			if (tabId.equals("main")) {
				StatsTracker.track("100000000786005500000010", null);
			} else if (tabId.equals("jijiab")) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("a1", JijiabFragment.overtimeHours);
				map.put("a2", JijiabFragment.overtimeIncome);
				map.put("a3", JijiabFragment.baseSalary);
				map.put("a4", JijiabFragment.attendanceDay);
				StatsTracker.track("100000000786005600000010", map);
			} else if (tabId.equals("contact")) {
				StatsTracker.track("100000000786005700000010", null);
			}
			TabInfo newTab = tabInfos.get(tabId);
			if (lastTab != newTab) {
				FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
				if (lastTab != null) {
					// Direction follows tab order. Going from contact (position 4) to main
					// (position 2) uses the push_right animations; going from main to jijiab (2 to
					// 3) uses push_left.
					if (lastTab.position > newTab.position) {
						ft.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
					} else {
						ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
					}
				}

				if (lastTab != null && lastTab.fragment != null) {
					// Hidden rather than removed, so the fragment and its views are kept for the
					// next visit.
					ft.hide(lastTab.fragment);
				}

				if (newTab != null) {
					// A tab without a fragment gets a new instance added under the tab's tag; an
					// existing (possibly detached) fragment is attached again and shown.
					if (newTab.fragment == null) {
						newTab.fragment = Fragment.instantiate(activity,
								newTab.clss.getName(), null);
						ft.add(containerId, newTab.fragment, newTab.tag);
					} else {
						ft.attach(newTab.fragment);
						ft.show(newTab.fragment);
					}
				}

				// Updated before the commit, so the next switch compares against the tab just
				// shown.
				lastTab = newTab;
				ft.commit();
				// Runs the committed transaction now instead of later on the main loop, so the
				// fragment is in place when this listener returns.
				activity.getSupportFragmentManager().executePendingTransactions();
			}
		}

		static final class DummyTabFactory implements TabHost.TabContentFactory {
			private final Context activity;

			public DummyTabFactory(Context activity) {
				this.activity = activity;
			}

			@Override
			public final View createTabContent(String tag) {
				View v = new View(activity);
				v.setMinimumWidth(0);
				v.setMinimumHeight(0);
				return v;
			}
		}

		/**
		 * Per-tab record. The tag, fragment class and position are fixed; the fragment is filled
		 * in on first display, or by addTab when it finds an existing one.
		 */
		static final class TabInfo {
			private final String tag;

			private final Class<?> clss;

			private final int position;

			private Fragment fragment;

			private int state;

			TabInfo(String tag, Class<?> clss, int position, int state) {
				this.tag = tag;
				this.clss = clss;
				this.position = position;
				this.state = state;
			}
		}
	}

}
