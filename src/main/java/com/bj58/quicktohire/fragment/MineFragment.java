/*
 * Shows the account tab: a header with avatar, nickname and a logout button, above rows that open
 * the resume, favorites, free-call, help, feedback and about screens. onCreate loads the UserPrefs
 * session and registers the fragment on the default EventBus. setUpData looks up the views,
 * setUpListeners paints the header from the session, and setUpTitle routes every click to onClick.
 * Clicks either open a screen or, for rows that need an account while logged out, open
 * CommonLoginActivity. Logout clears the stored session and posts a ResumeEvent, and
 * onEventMainThread repaints the header when a LoginEvent2 or DismissEvent arrives.
 */
package com.bj58.quicktohire.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.fragment.BaseFragment;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.ImageOptions;
import com.bj58.common.utils.StringUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.activity.freetel.FreetelActivity;
import com.bj58.quicktohire.activity.mine.AboutActivity;
import com.bj58.quicktohire.activity.mine.EditPersonalInfoActivity;
import com.bj58.quicktohire.activity.mine.FavoritesActivity;
import com.bj58.quicktohire.activity.mine.FeedbackActivity;
import com.bj58.quicktohire.activity.mine.HelpActivity;
import com.bj58.quicktohire.activity.mine.ResumeActivity;
import com.bj58.quicktohire.activity.opportunity.CommonLoginActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.eventbus.DismissEvent;
import com.bj58.quicktohire.model.eventbus.LoginEvent2;
import com.bj58.quicktohire.model.eventbus.ResumeEvent;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.view.CircleImageView;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class MineFragment extends BaseFragment implements View.OnClickListener{

    private String mParam1;
    private String mParam2;
    private CircleImageView avatarView;
    private TextView nicknameView;
    private RelativeLayout resumeLayout;
    private RelativeLayout collectLayout;
    private RelativeLayout freeTelLayout;
    private RelativeLayout helpLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout aboutLayout;
    private TextView logoutView;
    /**
     * Shared login state read by the header painting, the click routing and the event handler, and
     * cleared on logout.
     */
    private UserPrefs userSession;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate, or the arguments come back as
        // null.
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MineFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the session is in place before the base class runs
        // its own setup.
        userSession = UserPrefs.getInstance(context);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onCreate on this instance from failing; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected void setUpData() {
        // On KitKat and later, the spacer row is given the height reported by getStatusBarHeight,
        // so the content below starts under the status bar instead of behind it.
        if (CommonUtils.isAtLeastKitKat()) {
            //通过代码方式将view顶到状态栏下方
            LinearLayout ll_mine_statusbar = (LinearLayout)rootView.findViewById(R.id.ll_mine_statusbar);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_mine_statusbar.getLayoutParams();
            params.height = getStatusBarHeight();
            ll_mine_statusbar.setLayoutParams(params);
        }
        // These fields are read by setUpListeners, setUpTitle and onClick, so those must not run
        // before this method has assigned them.
        avatarView = (CircleImageView)rootView.findViewById(R.id.civ_portrait);
        nicknameView = (TextView)rootView.findViewById(R.id.tv_nickname);
        resumeLayout = (RelativeLayout)rootView.findViewById(R.id.rl_resume);
        collectLayout = (RelativeLayout)rootView.findViewById(R.id.rl_collect);
        freeTelLayout = (RelativeLayout)rootView.findViewById(R.id.rl_free_tel);
        feedbackLayout = (RelativeLayout)rootView.findViewById(R.id.rl_feedback);
        helpLayout = (RelativeLayout)rootView.findViewById(R.id.rl_help);
        aboutLayout = (RelativeLayout)rootView.findViewById(R.id.rl_about);
        logoutView = (TextView)rootView.findViewById(R.id.tv_logout);

    }


    @Override
    protected void setUpListeners() {
        //判断是否登录，更新用户信息显示
        if (userSession.isLoggedIn()) {
            String imgurl = "";
            // The base URL is prefixed only when a portrait path exists; for example a path
            // "p/1.jpg" becomes getImageBaseUrl() + "p/1.jpg", while an empty path passes an empty
            // URL to the loader.
            if (!StringUtils.isEmpty(userSession.getPortraitUrl())){
                imgurl = AppConfig.getImageBaseUrl() + userSession.getPortraitUrl();
            }
            ImageLoader.getInstance().displayImage(imgurl, avatarView, ImageOptions.getPortraitOptions());
            String name = userSession.getNickName();
            // An empty nickname shows a prompt to complete the profile instead of a blank label.
            if(name.equals("")){
                nicknameView.setText("点此完善资料");
            } else{
                nicknameView.setText(name);
            }
            logoutView.setVisibility(View.VISIBLE);
        } else {
            avatarView.setImageResource(R.drawable.photo_not_login);
            nicknameView.setText("点击登录");
            logoutView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setUpTitle() {
        // Every clickable view shares this fragment as its listener, and onClick tells them apart
        // by view id.
        avatarView.setOnClickListener(this);
        nicknameView.setOnClickListener(this);
        resumeLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        freeTelLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        logoutView.setOnClickListener(this);
    }

    @Override
    protected void onProxyResult(ProxyEntity proxyEntity) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        // The avatar and nickname share one case by fall-through. The resume, favorites and
        // free-call rows need a login, and each sends a different fromPage value (9, 10, 11, with
        // 8 for the header) to CommonLoginActivity. Feedback, help and about open without a login
        // check.
        switch (view.getId()) {
            case R.id.civ_portrait:
            case R.id.tv_nickname: {
                if(userSession.isLoggedIn()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), EditPersonalInfoActivity.class);
                    intent.putExtra("source", "mine");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("fromPage", 8);
                    intent.setClass(getActivity(), CommonLoginActivity.class);
                    startActivity(intent);
                }
                break;
            }

            case R.id.rl_resume:
                if (userSession.isLoggedIn()) {
                    // The analytics event is sent only when AppConfig.analyticsEnabled is set.
                    if (AppConfig.analyticsEnabled)
                        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "wo_wodejianli");
                    startTargetActivity(getActivity(), ResumeActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("fromPage", 9);
                    intent.setClass(getActivity(), CommonLoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rl_collect:
                if (userSession.isLoggedIn()) {
                    if (AppConfig.analyticsEnabled)
                        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "wo_wodeshoucang");
                    startTargetActivity(getActivity(), FavoritesActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("fromPage", 10);
                    intent.setClass(getActivity(), CommonLoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rl_free_tel:
                if (userSession.isLoggedIn()) {
                    startTargetActivity(getActivity(), FreetelActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("fromPage", 11);
                    intent.setClass(getActivity(), CommonLoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rl_feedback:
                if (AppConfig.analyticsEnabled)
                    com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "wo_yijianfankui");
                startTargetActivity(getActivity(), FeedbackActivity.class);
                break;

            case R.id.rl_help:
                startTargetActivity(getActivity(), HelpActivity.class);
                break;

            case R.id.rl_about:
                if (AppConfig.analyticsEnabled)
                    com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "wo_guanyu");
                startTargetActivity(getActivity(), AboutActivity.class);
                break;

            case R.id.tv_logout:
                if (AppConfig.analyticsEnabled)
                    com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "mine_logout");

                // The header is reset to its logged-out look before the session is cleared, then
                // the chat SDK is logged out. After that the stored token, portrait URL and
                // nickname are set to blank and the FilterPrefs process count is set to zero.
                ToastUtils.show(getActivity(), "退出登录");
                avatarView.setImageResource(R.drawable.photo_not_login);
                nicknameView.setText("点击登录");
                logoutView.setVisibility(View.GONE);
                onComplete();
                userSession.setLoginToken("");
                userSession.setPortraitUrl("");
                userSession.setNickName("");
                FilterPrefs.setNewProcessNum(0);
                // Posted after the session is cleared, so subscribers that reload on this event
                // read the blank session. This fragment receives it as well, but it matches
                // neither branch of onEventMainThread.
                EventBus.getDefault().post(new ResumeEvent());
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(Object object){
        // After a login the header is repainted the same way as the logged-in branch of
        // setUpListeners, including the empty-portrait and empty-nickname handling, and the logout
        // button is shown.
        if (object instanceof LoginEvent2){
            String imgurl = "";
            if (!StringUtils.isEmpty(userSession.getPortraitUrl())){
                imgurl = AppConfig.getImageBaseUrl() + userSession.getPortraitUrl();
            }
            ImageLoader.getInstance().displayImage(imgurl, avatarView, ImageOptions.getPortraitOptions());
            String name = userSession.getNickName();
            if(name.equals("")){
                nicknameView.setText("点此完善资料");
            } else{
                nicknameView.setText(name);
            }
            logoutView.setVisibility(View.VISIBLE);
        }

        // For DismissEvent the URL is built without checking whether the portrait path is empty,
        // and the nickname is set as stored with no prompt text. The logout button is left as it
        // is.
        if (object instanceof DismissEvent) {
            String imgurl = AppConfig.getImageBaseUrl() + userSession.getPortraitUrl();
            ImageLoader.getInstance().displayImage(imgurl, avatarView, ImageOptions.getPortraitOptions());
            nicknameView.setText(userSession.getNickName());
        }
    }

    /**
     * Ends the session with the chat SDK; it is called from the logout branch of onClick.
     */
    private void onComplete() {
        // 调用sdk登出方法
        EMChatManager.getInstance().logout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so analytics can pair
        // them to measure how long this tab is visible. Both are sent only when
        // AppConfig.analyticsEnabled is set.
        if (AppConfig.analyticsEnabled)
            com.umeng.analytics.MobclickAgent.onPageStart("MineFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled)
            com.umeng.analytics.MobclickAgent.onPageEnd("MineFragment");
    }
}
