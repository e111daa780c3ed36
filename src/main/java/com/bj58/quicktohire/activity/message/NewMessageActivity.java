/*
 * Shows the job-message screen: a three-page ViewPager of apply, interview and done fragments,
 * with a row of three tabs above it. Each tab has a label and an underline view, held in two
 * parallel arrays indexed 0 to 2 in the same order as the fragment list, so a tab index equals its
 * page index. A tab tap logs an analytics event when analytics is enabled, resets every tab to
 * gray with a hidden underline, then highlights the chosen tab and moves the pager to its page.
 * Page swipes go to a PageChangeListener and the back button to a NewMessageBackListener, each
 * given this activity. The arrays and the pager are package-visible and resetTabs is public, so
 * other classes can drive the tab state.
 */
package com.bj58.quicktohire.activity.message;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.adapter.ProcessFragmentAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.fragment.ApplyFragment;
import com.bj58.quicktohire.fragment.InterviewFragment;
import com.bj58.quicktohire.fragment.ProcessDoneFragment;
import com.bj58.quicktohire.utils.CommonUtils;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

public class NewMessageActivity extends BaseActivity implements View.OnClickListener {

    ViewPager viewPager;

    private TextView titleText;
    private ImageView backButton;

    private List<Fragment> fragments;
    private TextView oneTabText;
    private TextView twoTabText;
    private TextView threeTabText;
    /**
     * Tab labels in page order, filled by initTabTexts.
     */
    TextView[] tabTexts;

    private RelativeLayout oneTabLayout;
    private RelativeLayout twoTabLayout;
    private RelativeLayout threeTabLayout;

    private View oneTabView;
    private View twoTabView;
    private View threeTabView;
    /**
     * Underline views in page order. After a tap, only the selected tab's underline is visible.
     */
    View[] tabViews;

    private ProcessFragmentAdapter pagerAdapter;
    private ApplyFragment applyFragment;
    private InterviewFragment interviewFragment;
    private ProcessDoneFragment processDoneFragment;

    @Override
    protected void initContentView() {
        this.setContentView(R.layout.fragment_process);
    }

    @Override
    protected void initView() {
        titleText = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);

        titleText.setText("求职消息");

        backButton.setOnClickListener(new NewMessageBackListener(this));

        // On KitKat and later, the placeholder status-bar row is resized to the height from
        // getStatusBarHeight().
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout statusBar = (LinearLayout) findViewById(R.id.ll_process_statusbar);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            statusBar.setLayoutParams(layoutParams);
        }

        viewPager = (ViewPager) this.findViewById(R.id.fg_process_viewPager);
        oneTabLayout = (RelativeLayout) findViewById(R.id.fg_process_one_re);
        twoTabLayout = (RelativeLayout) findViewById(R.id.fg_process_two_re);
        threeTabLayout = (RelativeLayout) findViewById(R.id.fg_process_three_re);
        // A limit of 3 keeps up to three pages on each side of the current page alive. With only
        // three pages, all fragments stay in memory.
        viewPager.setOffscreenPageLimit(3);

        // Both arrays must be filled before any tab is clicked or resetTabs runs, because those
        // index into them.
        initTabViews();
        initTabTexts();

        // The order of the adds fixes the page order: 0 apply, 1 interview, 2 done, matching the
        // tab indexes used in onClick.
        fragments = new ArrayList<>();
        applyFragment = ApplyFragment.newInstance(null, null);
        interviewFragment = InterviewFragment.newInstance(null, null);
        processDoneFragment = ProcessDoneFragment.newInstance(null, null);
        fragments.add(applyFragment);
        fragments.add(interviewFragment);
        fragments.add(processDoneFragment);
        pagerAdapter = new ProcessFragmentAdapter(this.getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // No tab styling is changed here, so the first tab keeps whatever look the layout gives
        // it.
        viewPager.setCurrentItem(0);
        // setOnPageChangeListener replaces any earlier listener rather than adding a second one.
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    private void initTabTexts() {
        tabTexts = new TextView[3];
        threeTabText = (TextView) findViewById(R.id.fg_process_three_tv);
        twoTabText = (TextView) findViewById(R.id.fg_process_two_tv);
        oneTabText = (TextView) findViewById(R.id.fg_process_one_tv);
        tabTexts[0] = oneTabText;
        tabTexts[1] = twoTabText;
        tabTexts[2] = threeTabText;
    }

    private void initTabViews() {
        tabViews = new View[3];
        threeTabView = findViewById(R.id.fg_process_three_view);
        twoTabView = findViewById(R.id.fg_process_two_view);
        oneTabView = findViewById(R.id.fg_process_one_view);
        tabViews[0] = oneTabView;
        tabViews[1] = twoTabView;
        tabViews[2] = threeTabView;
    }

    /**
     * Loops over a fixed count of 3, so both arrays must hold three entries. Callers run it before
     * highlighting a single tab.
     */
    public void resetTabs() {
        for (int i = 0; i < 3; i++) {
            tabTexts[i].setTextColor(getResources().getColor(R.color.title_gray));
            tabViews[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListener() {
        oneTabLayout.setOnClickListener(this);
        twoTabLayout.setOnClickListener(this);
        threeTabLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * This class sends no request of its own, so it has no reply to handle.
     */
    @Override
    protected void handleResponse(ProxyEntity proxyEntity) {

    }

    @Override
    public void onClick(View v) {
        // Each case follows the same steps: log the event, reset all tabs, colour label n blue,
        // show underline n, then move the pager to page n. For example, the second tab uses index
        // 1 and shows page 1.
        switch (v.getId()) {
            case R.id.fg_process_one_re:
                if (AppConfig.analyticsEnabled) {
                    com.umeng.analytics.MobclickAgent.onEvent(this,"tab_yishenqing");
                }
                resetTabs();
                tabTexts[0].setTextColor(getResources().getColor(R.color.login_right_blue));
                tabViews[0].setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                break;

            case R.id.fg_process_two_re:
                if (AppConfig.analyticsEnabled) {
                    com.umeng.analytics.MobclickAgent.onEvent(this,"tab_daimianshi");
                }
                resetTabs();
                tabTexts[1].setTextColor(getResources().getColor(R.color.login_right_blue));
                tabViews[1].setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                break;

            case R.id.fg_process_three_re:
                if (AppConfig.analyticsEnabled) {
                    com.umeng.analytics.MobclickAgent.onEvent(this,"tab_yijieshu");
                }
                resetTabs();
                tabTexts[2].setTextColor(getResources().getColor(R.color.login_right_blue));
                tabViews[2].setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics calls run only when analytics is enabled. onPause ends the same page name that
        // onResume starts.
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("NewMessageActivity");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("NewMessageActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }
}
