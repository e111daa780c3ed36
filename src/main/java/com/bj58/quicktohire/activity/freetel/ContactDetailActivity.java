/*
 * Shows one contact's name, number and number location, lists that number's call-log entries, and
 * places calls through a server call-back request. The intent extras are stored in fields before
 * super.onCreate runs. initData starts an asynchronous query whose CallLogQueryHandler fills
 * callLogs and attaches the adapter. Pressing the call button sends a request whose reply reaches
 * postResult, which opens the waiting page, falls back to the system dialer, or shows an error
 * toast.
 */
package com.bj58.quicktohire.activity.freetel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.adapter.CallLogAdapter;
import com.bj58.quicktohire.model.CallLogBean;
import com.bj58.quicktohire.model.LaidianBean;
import com.bj58.quicktohire.request.InterviewCallApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.PhoneLocationQuery;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.ContactsManager;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 联系人详情页，显示联系人信息及其通话记录
 */
public class ContactDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 返回按钮
     */
    private ImageView backButton;
    /**
     * 头部右侧图标，进入免费时长页面
     */
    private ImageView rightImage;
    /**
     * 联系人姓名
     */
    private TextView nameText;
    /**
     * 联系人号码
     */
    private TextView phoneText;
    /**
     * 联系人号码归属地
     */
    private TextView locationText;
    /**
     * 拨打按钮
     */
    private ImageView callButton;
    /**
     * 该联系人的通话记录列表
     */
    RecyclerView callLogList;
    /**
     * 通话记录列表的适配器
     */
    CallLogAdapter callLogAdapter;
    /**
     * 联系人姓名（来自Activity入参）
     */
    private String contactName;
    /**
     * 联系人号码（来自Activity入参）
     */
    private String contactPhone;
    /**
     * 联系人原始号码，用于查询通话记录（来自Activity入参）
     */
    private String originPhone;
    /**
     * 联系人通话记录列表数据源
     */
    public List<CallLogBean> callLogs = new ArrayList<CallLogBean>();

    /**
     * The extras are copied into fields before super.onCreate, so they are already set before any
     * base-class setup runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        contactName = intent.getStringExtra("name");
        contactPhone = intent.getStringExtra("phone");
        // originPhone is kept separate from the displayed number because it is matched exactly
        // against the call log below.
        originPhone = intent.getStringExtra("originPhone");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_contact_detail);
    }

    @Override
    protected void initView() {
        // On KitKat and later the placeholder layout is stretched to the status bar's height, so
        // the header starts below the bar.
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout statusBarLayout = (LinearLayout) findViewById(R.id.ll_contactdetail_statusbar);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
            lp.height = getStatusBarHeight();
            statusBarLayout.setLayoutParams(lp);
        }
        backButton = (ImageView) findViewById(R.id.iv_back);
        rightImage = (ImageView) findViewById(R.id.right_img);
        rightImage.setImageResource(R.drawable.time_flag);
        nameText = (TextView) findViewById(R.id.tv_name);
        phoneText = (TextView) findViewById(R.id.tv_phone_num);
        locationText = (TextView) findViewById(R.id.tv_phone_location);
        callButton = (ImageView) findViewById(R.id.iv_phone);
        nameText.setText(contactName);
        phoneText.setText(contactPhone);
        callLogList = (RecyclerView) findViewById(R.id.rv_calllog);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        callLogList.setLayoutManager(manager);
        // The location is looked up once, from the displayed number, while the views are built.
        String phoneLocation = new PhoneLocationQuery(this).getLocation(contactPhone);
        locationText.setText(phoneLocation);
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        callButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone:
                // A network type of -1 counts as no connection; only then is a toast shown instead
                // of sending the request.
                if (NetworkUtils.getNetworkType(this) == -1) {
                    ToastUtils.showToast(this, getResources().getString(R.string.no_net));
                } else {
                    InterviewCallApi request = new InterviewCallApi(getProxyHandler(), this);
                    // The request carries the base params plus the login token, the user's own
                    // login number as src and the contact number as dst. The map is encrypted
                    // before sending, and the reply returns to postResult under the action
                    // "callByLaidian".
                    Map<String, String> map = RequestParams.getBaseParams();
                    map.put("tok", UserPrefs.getInstance(this).getLoginToken());
                    map.put("src", UserPrefs.getInstance(this).getLoginPhone());
                    map.put("dst", contactPhone);
                    request.callByLaidian(RequestParams.getEncryptedParamsFromMap(map));
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.right_img:
                startActivity(new Intent(this, FreeTimeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        loadCallLogs();
    }

    @Override
    protected void postResult(ProxyEntity entity) {
        // Replies are routed by action name; only the call request's reply is handled here.
        switch (entity.getAction()) {
            case "callByLaidian":
                int errorCode = entity.getErrorCode();
                // Code 100 is success: the returned display number is saved to contacts, then the
                // waiting page opens with contactPhone as "extraPhone". A reply of -401 instead
                // dials contactPhone through the system with ACTION_CALL, and any other code only
                // shows an error toast.
                if (100 == entity.getErrorCode()) {
                    String number = ((LaidianBean) entity.getData()).srcDisplayNum;
                    ContactsManager.getInstance().saveNumberToContacts(number);
                    Intent intent = new Intent(this, WatingCallActivity.class);
                    intent.putExtra("extraPhone", contactPhone);
                    startActivity(intent);
                } else if (errorCode == -401) {
                    ToastUtils.showToast(this, "通话时长不足，使用系统电话拨出");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contactPhone)));
                } else {
                    ToastUtils.showToast(this, "呼出错误，请重新拨打");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查询通话记录信息
     */
    public void loadCallLogs() {
        // Querying only while the list is empty keeps a repeated call from appending the same rows
        // twice, since the handler adds to callLogs rather than replacing it.
        if (callLogs.isEmpty()) {
            CallLogQueryHandler handler = new CallLogQueryHandler(this, getApplication().getContentResolver());
            // The selection is an exact match on the stored number, so originPhone must be in the
            // same form as the call-log entries.
            String selection = CallLog.Calls.NUMBER + "=?";
            // Token 0 and a null cookie are passed; rows arrive later in
            // CallLogQueryHandler.onQueryComplete, newest first under the provider's default sort
            // order.
            handler.startQuery(0,
                    null,
                    CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.DATE, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.CACHED_NAME, CallLog.Calls._ID},
                    selection,
                    new String[]{String.valueOf(originPhone)},
                    CallLog.Calls.DEFAULT_SORT_ORDER);
        }
    }

    /**
     * 页面统计的调用代码
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics run only when the app config enables them; onPause closes the same page
        // name.
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("ContactDetailActivity");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }
    }

    /**
     * 页面统计的调用代码
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("ContactDetailActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }
}
