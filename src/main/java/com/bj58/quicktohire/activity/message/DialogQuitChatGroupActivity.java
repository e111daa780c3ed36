/*
 * Shows a confirmation screen for leaving a chat group whose id comes from the "groupId" intent
 * extra. Choosing to quit sends a leave request through ChatGroupRequest, and the reply returns to
 * handleResponse under the action "leaveOutChatGroup". On success the group is dropped from the
 * shared AppConfig.chatGroups list, the main screen is opened and a QuitGroupTask starts on its
 * own thread. On failure a toast is shown. The dialog finishes after any reply to that action, and
 * also when the user chooses to keep the group.
 */
package com.bj58.quicktohire.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ChatGroupBean;
import com.bj58.quicktohire.request.ChatGroupRequest;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import java.util.Iterator;
import java.util.Map;

public class DialogQuitChatGroupActivity extends BaseActivity implements View.OnClickListener {
    private TextView quitNoteText;
    private TextView keepLiveText;
    /**
     * Replaced by the "groupId" extra whenever a launching intent is present.
     */
    String groupId = "";

    private ChatGroupRequest presenter = null;

    @Override
    public void onCreate(Bundle paramBundle) {
        Intent intent = getIntent();
        if( null != intent) {
            groupId = intent.getStringExtra("groupId");
        }

        // The presenter is built before super.onCreate runs, so it already exists when the base
        // class lifecycle starts. It is only ever assigned here.
        if (null == this.presenter) {
            this.presenter = new ChatGroupRequest(getProxyHandler(), this);
        }
        super.onCreate(paramBundle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_dialog_quit_chat_group);
    }

    @Override
    protected void initView() {
        quitNoteText = (TextView) this.findViewById(R.id.tv_quit_note);
        keepLiveText = (TextView) this.findViewById(R.id.tv_keep_live);
    }

    @Override
    protected void initListener() {
        quitNoteText.setOnClickListener(this);
        keepLiveText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quit_note:

                // The map starts from the shared base parameters and gains the login token, the
                // chat user name and the group id. The whole map is then encrypted into one string
                // for the request.
                Map<String, String> params = RequestParams.getBaseParams();
                params.put("tok", UserPrefs.getInstance(this).getLoginToken());
                params.put("username",FilterPrefs.getEmchatUserName());
                params.put("groupid",groupId);

                this.presenter.leaveChatGroup(RequestParams.getEncryptedParamsFromMap(params));

                break;
            case R.id.tv_keep_live:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void handleResponse(ProxyEntity proxyEntity) {
        switch (proxyEntity.getAction()) {
            case "leaveOutChatGroup":
                // The code treats error code 100 as success. Any other code only shows the network
                // toast.
                if( 100 == proxyEntity.getErrorCode() ){
                    // remove group from group list
                    removeGroupFromList(groupId);

                    Intent intent = new Intent(this,MainActivity.class);
                    this.startActivity(intent);
                    // The follow-up work runs on a plain new thread that is not tied to this
                    // activity, which finishes just after.
                    Thread quitGroupThread = new Thread(new QuitGroupTask(this));
                    quitGroupThread.start();
                }else{
                    ToastUtils.show(this,"请检查网络设置");
                }
                // finish runs on both branches, so no reply to the leave action leaves the dialog
                // open.
                finish();
                break;
        }
    }

    /**
     * Removes every entry in the shared group list whose hx_groupid equals the given id. It
     * removes through the iterator so that changing the list during the walk is allowed. A null
     * list is skipped.
     */
    private void removeGroupFromList(String groupId){

        if( null != AppConfig.chatGroups) {
            Iterator it = AppConfig.chatGroups.iterator();
            while (it.hasNext()) {
                ChatGroupBean group = (ChatGroupBean) it.next();
                if (groupId.equals(group.hx_groupid)) {
                    it.remove();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session analytics are sent only while AppConfig.analyticsEnabled is set.
        // onPause mirrors this with onPageEnd and onPause.
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("DialogQuitChatGroupActivity");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("DialogQuitChatGroupActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }
}
