/*
 * Shows the personal center: avatar, name, job-search status, and entries to profile, delivery
 * box, invitation box, settings and job status. loadLoginState copies the token, user id and
 * invite-badge flag from the "current_data" preferences into fields, and onCreate, onResume and
 * the login-gated clicks call it first. With a token, onResume posts EventLoadUserInfo when online
 * and otherwise fills the views from the per-user cache file. The loaded and failed events come
 * back to the onEventMainThread handlers, and failure falls back to the cache. Without a token,
 * showNotLoggedIn resets the views to the guest state.
 */
package com.prinera.android.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.lib.image.loader.ImageLoader;
import com.oblalor.lib.image.loader.ImageRequest;
import com.prinera.android.R;
import com.prinera.android.common.dict.DictHelper;
import com.prinera.android.common.util.ActivityRouter;
import com.prinera.android.common.util.NetworkUtil;
import com.prinera.android.data.cache.UserCache;
import com.prinera.android.data.model.DictItem;
import com.prinera.android.logic.event.EventLoadUserInfo;
import com.prinera.android.logic.event.EventLoadUserInfo.EventUserInfoLoadFailed;
import com.prinera.android.logic.event.EventLoadUserInfo.EventUserInfoLoaded;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout titleLeftLlyt;
    private RelativeLayout infoRlyt;//个人资料
    private LinearLayout deliveryListLlyt;//投递箱
    private LinearLayout invitedListLlyt;//邀请箱
    private LinearLayout setLlyt;//设置
    private LinearLayout jobStatusLlyt;//求职状态

    private ImageView avatarIv;
    private ImageView inviteBadgeIv;
    private ImageView infoRightIv;
    private TextView nameTv;
    private TextView loginTv;
    private TextView backTv;
    private TextView titleTv;
    private TextView findJobStatusTv;
    /**
     * Last known job-status key, passed on to the job status screen; it stays null until the cache
     * or a loaded event sets it.
     */
    private String findJobState;

    /**
     * Empty until loadLoginState runs; an empty token is what every branch treats as logged out.
     */
    private String token = "";
    /**
     * Selects which user's cache loadUserInfoFromCache reads.
     */
    private String userId = "";//用于读取该账号的缓存
    /**
     * Holds "1" when an invitation badge should show; it defaults to "0".
     */
    private String pushInviteOff = "";// 收到的后台推送邀请信息，展示小红点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cache branch below writes to views found in initView, so those fields must already
        // be set here.
        super.onCreate(savedInstanceState);
        //检查登录状态
        loadLoginState();
        if (!TextUtils.isEmpty(token)) {
            //已登录，从缓存加载
            this.loadUserInfoFromCache();
        } else {
            //未登录，不需要发请求
            this.showNotLoggedIn();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public final void initView() {
        backTv = (TextView) findViewById(R.id.backTv);
        titleTv = (TextView) findViewById(R.id.titleTv);
        titleLeftLlyt = (LinearLayout) findViewById(R.id.titleLeftLlyt);
        inviteBadgeIv = (ImageView) findViewById(R.id.hasInvitedIv);
        avatarIv = (ImageView) findViewById(R.id.avatarIv);
        nameTv = (TextView) findViewById(R.id.nameTv);
        loginTv = (TextView) findViewById(R.id.loginTv);
        infoRlyt = (RelativeLayout) findViewById(R.id.infoRlyt);

        findJobStatusTv = (TextView) findViewById(R.id.findJobStatusTv);

        deliveryListLlyt = (LinearLayout) findViewById(R.id.deliveryListLlyt);
        invitedListLlyt = (LinearLayout) findViewById(R.id.invitedListLlyt);
        setLlyt = (LinearLayout) findViewById(R.id.setLlyt);
        infoRightIv = (ImageView) findViewById(R.id.infoRightIv);
        jobStatusLlyt = (LinearLayout) findViewById(R.id.jobStatusLlyt);
        titleLeftLlyt.setOnClickListener(this);

        deliveryListLlyt.setOnClickListener(this);
        invitedListLlyt.setOnClickListener(this);
        jobStatusLlyt.setOnClickListener(this);
        setLlyt.setOnClickListener(this);

        infoRlyt.setOnClickListener(this);

        loginTv.setOnClickListener(this);
        titleTv.setText("个人中心");

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadLoginState();
        // Uses the value just re-read from preferences, so clearing the badge in the invitation
        // branch of onClick takes effect on the next resume.
        if (!TextUtils.isEmpty(pushInviteOff) && pushInviteOff.equals("1")) {
            inviteBadgeIv.setVisibility(View.VISIBLE);
        } else {
            inviteBadgeIv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(token)) {
            //用户未登录
            this.showNotLoggedIn();
        } else {
            //用户已登录  有网络时重新加载，否则从cache中取显示
            if (NetworkUtil.isNetworkAvailable(this)) {
                //登录并且有网络
                EventLoadUserInfo event = new EventLoadUserInfo();
                // The reply arrives as EventUserInfoLoaded or EventUserInfoLoadFailed; until then
                // the screen keeps whatever it showed before.
                EventBus.getDefault().post(event);
            } else {
                //登录并且无网络，从cache中取
                loadUserInfoFromCache();
            }
        }
    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void handleUri(Uri uri) {

    }

    @Override
    public void onClick(View v) {
        // Branches on view id. Each login-gated entry re-reads the login state, sends "ap" as "1"
        // when logged in and "2" when not, and opens the login screen instead of the target when
        // not logged in.
        switch (v.getId()) {
            case R.id.titleLeftLlyt:
                finish();
                break;
            // Always sends "ap" as "2" and opens login without checking the token, since this view
            // is only visible in the logged-out state.
            case R.id.loginTv:  //用户未登录弹出登录框
                HashMap<String, String> maploginTv = new HashMap<String, String>();
                maploginTv.put("ap", "2");
                com.prinera.android.common.stat.StatHelper.onEvent("100000000786002500000010", maploginTv);
                ActivityRouter.open(this, "loginActivity", null);
                break;
            case R.id.infoRlyt:
                loadLoginState();
                if (!TextUtils.isEmpty(token)) {
                    //用户已登录,进入个人资料修改页面
                    HashMap<String, String> maploginIn = new HashMap<String, String>();
                    maploginIn.put("ap", "1");
                    com.prinera.android.common.stat.StatHelper.onEvent("100000000786002500000010", maploginIn);
                    ActivityRouter.open(this, "personalDataActivity", new ContentValues());
                } else {
                    //提示登录
                    HashMap<String, String> maploginIn = new HashMap<String, String>();
                    maploginIn.put("ap", "2");
                    com.prinera.android.common.stat.StatHelper.onEvent("100000000786002500000010", maploginIn);
                    ActivityRouter.open(this, "loginActivity", new ContentValues());
                }
                break;
            case R.id.deliveryListLlyt:
                HashMap<String, String> mapdeliveryListLlyt = new HashMap<String, String>();
                loadLoginState();
                if (!TextUtils.isEmpty(token)) {
                    //用户已登录
                    mapdeliveryListLlyt.put("ap", "1");
                    com.prinera.android.common.stat.StatHelper.onEvent("100000000786002700000010", mapdeliveryListLlyt);
                    ActivityRouter.open(this, "deliveryListActivity", new ContentValues());
                } else {
                    //提示登录
                    mapdeliveryListLlyt.put("ap", "2");
                    com.prinera.android.common.stat.StatHelper.onEvent("100000000786002700000010", mapdeliveryListLlyt);
                    ActivityRouter.open(this, "loginActivity", new ContentValues());
                }
                break;
            case R.id.invitedListLlyt:
                //关闭面试邀请推送小红点
                SharedPreferences sp = getSharedPreferences("current_data", MODE_PRIVATE);
                // The badge flag is cleared before the login check, so it is reset even when the
                // user is sent to log in instead.
                String sbadge = "0";
                sp.edit().putString("pushinvite_off", sbadge).commit();
                HashMap<String, String> mapinvitedListLlyt = new HashMap<String, String>();
                loadLoginState();
                if (!TextUtils.isEmpty(token)) {
                    //用户已登录
                    mapinvitedListLlyt.put("ap", "1");
                    com.prinera.android.common.stat.StatHelper.onEvent("100000000786002800000010", mapinvitedListLlyt);
                    ActivityRouter.open(this, "invitedListActivity", new ContentValues());
                } else {
                    //提示登录
                    mapinvitedListLlyt.put("ap", "2");
                    com.prinera.android.common.stat.StatHelper.onEvent("100000000786002800000010", mapinvitedListLlyt);
                    ActivityRouter.open(this, "loginActivity", new ContentValues());
                }
                break;
            case R.id.setLlyt:
                // Settings opens without any login check and sends a null parameter map.
                com.prinera.android.common.stat.StatHelper.onEvent("100000000786002900000010", null);
                ActivityRouter.open(this, "settingActivity", new ContentValues());
                break;
            case R.id.jobStatusLlyt:
                HashMap<String, String> mapjobStatusLlyt = new HashMap<String, String>();
                loadLoginState();
                if (!TextUtils.isEmpty(token)) {
                    //用户已登录
                    mapjobStatusLlyt.put("ap", "1");
                    com.prinera.android.common.stat.StatHelper.onEvent("100000000786002600000010", mapjobStatusLlyt);
                    ContentValues valuesselect = new ContentValues();
                    // Passes the cached or loaded status key, which may still be null if neither
                    // source has provided one.
                    valuesselect.put("findJobState", findJobState);
                    ActivityRouter.open(this, "jobStatusActivity", valuesselect);
                } else {
                    //提示登录
                    mapjobStatusLlyt.put("ap", "2");
                    com.prinera.android.common.stat.StatHelper.onEvent("100000000786002600000010", mapjobStatusLlyt);
                    ActivityRouter.open(this, "loginActivity", new ContentValues());
                }
                break;
        }
    }

    private void loadLoginState() {
        //检查登录状态
        SharedPreferences sp = getSharedPreferences("current_data", MODE_PRIVATE);
        // Missing keys give empty strings, and a missing badge flag gives "0".
        token = sp.getString("token", "");
        userId = sp.getString("user_id", "");
        pushInviteOff = sp.getString("pushinvite_off", "0");
    }

    //缓存读取 个人基本信息，加载到内存
    private void loadUserInfoFromCache() {
        // 首先检查有没有缓存的服务端用户信息
        try {
            // The cache is keyed by the user id, so each account reads its own stored profile.
            UserCache userInfo = new UserCache(userId);
            String uStr = userInfo.read("userinfo_file");
            if (!TextUtils.isEmpty(uStr)) {
                //有缓存的用户信息
                JSONObject uJson = new JSONObject(uStr);
                // The logged-in look is applied before the profile is parsed, so a parse failure
                // below can leave the screen half switched.
                loginTv.setVisibility(View.GONE);
                infoRightIv.setVisibility(View.VISIBLE);
                // Expects the stored JSON to have a "profile" field holding an object; if the
                // field is missing, optString gives "", the constructor throws, and the catch
                // block only prints the trace.
                JSONObject pObject = new JSONObject(uJson.optString("profile"));
                //填充个人基本信息
                if (!TextUtils.isEmpty(pObject.optString("avatar"))) {
                    loadAvatar(pObject.optString("avatar"));
                }
                if (!TextUtils.isEmpty(pObject.optString("name"))) {
                    nameTv.setText(pObject.optString("name"));
                    nameTv.setTextColor(Color.parseColor("#333333"));
                } else {
                    nameTv.setText("已登录");
                    nameTv.setTextColor(Color.parseColor("#333333"));
                }
                // An empty status leaves both the shown text and findJobState as they were.
                if (!TextUtils.isEmpty(pObject.optString("findjob_status"))) {
                    findJobState = pObject.optString("findjob_status");
                    findJobStatusTv.setText(translateFindJobStatus(pObject.optString("findjob_status")));
                }
            } else {
                //无缓存，按未登录展示
                showNotLoggedIn();
            }
        } catch (Exception e) {
            // Errors from reading or parsing the cache end up here; the screen is not reset to the
            // logged-out state.
            e.printStackTrace();
        }
    }

    /**
     * 网络加载回来的个人基本信息
     *
     * @param ed
     */
    public void onEventMainThread(EventUserInfoLoaded ed) {
        //基本信息
        if (!TextUtils.isEmpty(ed.name)) {
            nameTv.setText(ed.name);
        } else {
            nameTv.setText("已登录");
        }
        nameTv.setTextColor(Color.parseColor("#333333"));
        loadAvatar(ed.avatar);
        loginTv.setVisibility(View.GONE);
        infoRightIv.setVisibility(View.VISIBLE);
        //求职状态
        findJobState = ed.findJobStatus;
        findJobStatusTv.setText(translateFindJobStatus(ed.findJobStatus));
    }

    public void onEventMainThread(EventUserInfoLoadFailed ed) {
        // Decides from the token kept by the last loadLoginState call; the failure handler does
        // not re-read preferences itself.
        if (!TextUtils.isEmpty(token)) {
            loadUserInfoFromCache();
        } else {
            showNotLoggedIn();
        }
    }

    //求职状态转文字
    private static String translateFindJobStatus(String key) {
        // Returns "" for an empty key, a missing or empty dictionary, or a key with no match.
        String value = "";
        ArrayList<DictItem> lists = DictHelper.getItems("findjob_status");
        if (TextUtils.isEmpty(key) || lists == null || lists.size() <= 0) {
            return value;
        }
        // Scans the whole list without stopping, so the last matching item wins; for example, key
        // "2" over items (1,A), (2,B) gives "B".
        for (DictItem item : lists) {
            if (item.key.equals(key)) {
                value = item.value;
            }
        }
        return value;
    }

    private void loadAvatar(String url) {
        // Offline, nothing is requested and the current image stays; online, default_avatar serves
        // as both the placeholder and the error image.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ImageRequest request = new ImageRequest();
            request.url = url;
            ImageLoader.getInstance().load(request, avatarIv, R.drawable.default_avatar, R.drawable.default_avatar);
        }
    }

    /**
     * Resets the shown status text but leaves findJobState as it was.
     */
    private void showNotLoggedIn() {
        // 未登录
        loginTv.setVisibility(View.VISIBLE);
        infoRightIv.setVisibility(View.GONE);
        //头像去掉
        avatarIv.setImageDrawable(getResources().getDrawable(R.drawable.default_avatar));
        nameTv.setText("您还没登录!");
        nameTv.setTextColor(Color.parseColor("#999999"));

        //求职状态去掉
        findJobStatusTv.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
