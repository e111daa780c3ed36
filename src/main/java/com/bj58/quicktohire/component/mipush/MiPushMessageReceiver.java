/*
 * Receives MiPush SDK callbacks. A pass-through message raises the shared unread counter, saves it
 * and posts it on EventBus. The message is then parsed into a MiPushMessageBean and turned into
 * either a notification or a job-detail request. A clicked notification starts MainActivity only
 * when the app is in the background, and a successful register command sets the device id as the
 * push alias; the remaining callbacks only log. The gson field is filled by MiPushJobCallback, and
 * NotificationReceiver resets and increments the static PUSHNUMBERS.
 */
package com.bj58.quicktohire.component.mipush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.bj58.common.utils.SystemUtils;
import com.bj58.quicktohire.utils.DeviceInfo;
import com.bj58.quicktohire.AppApplication;
import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.message.NewProcessDetailActivity;
import com.bj58.quicktohire.activity.opportunity.CommonLoginActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.fragment.NewMessageFragment;
import com.bj58.quicktohire.model.eventbus.PositionEvent;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.HttpRequestHelper;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.google.gson.Gson;
import com.prinera.android.R;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 小米推送消息接收
 */
public class MiPushMessageReceiver extends PushMessageReceiver {
    String TAG = "pushmessageReceiver";
    private String content;
    private String title;
    private long typeId;
    private String processId;
    /**
     * Shared with NotificationReceiver. It sets this to 0 on the cancel or click actions and
     * increments it for any other action.
     */
    public static int PUSHNUMBERS = 0;
    private static final String NOTIFICATION_DELETED_ACTION = "deleteAction";
    private static final String NOTIFICATION_CLICK_ACTION = "clickAction";
    /**
     * Set by MiPushJobCallback.onSuccess before each parse; it is null until the first job-detail
     * reply arrives.
     */
    Gson gson;
    private NotificationManager mNotificationManager;
    /**
     * Request parameters for the job-detail call, rebuilt from the base parameters for each
     * foreground type-100 message.
     */
    private Map<String, String> param;

    @Override
    /**
     * 收到透传消息：更新未读数并弹出通知
     */
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // The counter is raised before parsing, so it grows even when the message fails to parse.
        // The same value is saved to preferences and posted as a PositionEvent.
        NewMessageFragment.unreadCount++;
        FilterPrefs.setNewProcessNum(NewMessageFragment.unreadCount);
        EventBus.getDefault().post(new PositionEvent(NewMessageFragment.unreadCount));  //小米推送回调更新未读信息数
        MiPushMessageBean bean = MiPushMessageParser.parseMessage(message);
        if (bean != null) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            UserPrefs.getInstance(context).setNewProcess(true);
            // Type 100 is handled only for logged-in users. In the background, a notification that
            // opens NewProcessDetailActivity is shown. In the foreground, the job detail is
            // fetched instead and no notification is posted here.
            if (bean.gettypeId() == 100) {
                if (UserPrefs.getInstance(AppApplication.getInstance()).isLoggedIn()) {
                    if (SystemUtils.isAppInBackground(AppApplication.getInstance())) {
                        Intent intent = new Intent(AppApplication.getInstance(), NewProcessDetailActivity.class); //新版消息中心意向详情页
                        intent.putExtra("processId", bean.getProcessId());
                        // Request code 100 with FLAG_UPDATE_CURRENT makes a newer message replace
                        // the extras of the earlier pending intent instead of adding a second one.
                        PendingIntent pIntent = PendingIntent.getActivity(AppApplication.getInstance(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        // The fixed id 99 makes each new notification replace the previous one;
                        // NotificationReceiver cancels the same id.
                        mNotificationManager.notify(99, new NotificationCompat.Builder(context)
                                .setSmallIcon(R.drawable.icon)
                                .setContentTitle(bean.getTitle())
                                .setContentText(bean.getContent())
                                .setTicker(bean.getContent())
                                .setAutoCancel(true)
                                .setContentIntent(pIntent)
                                .setDefaults(Notification.DEFAULT_ALL)
                                .build());
                    } else {
                        param = RequestParams.getBaseParams();
                        StringBuilder parStr = RequestParams.getBaseParamsString();
                        // The job id is appended to the base parameter string, and the whole
                        // string is Base64-encrypted and sent as the single "par" value. If
                        // encryption throws, the request still goes out, without "par".
                        parStr.append("jobid=").append(bean.getJobId());
                        try {
                            String par = CommonUtils.encryptBase64(parStr.toString());
                            param.put("par", par);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The reply arrives later in MiPushJobCallback, which reads this
                        // receiver's gson field and TAG.
                        HttpRequestHelper.sendRequest(context, AppConfig.jobDetailPath, null, param, new MiPushJobCallback(this, context));
                    }
                }
            } else {
                Intent intent;
                // For other types, logged-in users get a type-specific target from
                // MiPushMessageParser and everyone else gets the login screen. A null target means
                // no notification is shown.
                if (UserPrefs.getInstance(AppApplication.getInstance()).isLoggedIn()) {
                    intent = MiPushMessageParser.buildJumpIntent(context, bean.gettypeId());
                } else {
                    intent = new Intent(AppApplication.getInstance(), CommonLoginActivity.class);
                }
                if (intent != null) {
                    PendingIntent pIntent = PendingIntent.getActivity(AppApplication.getInstance(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    mNotificationManager.notify(99, new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.icon)
                            .setContentTitle(bean.getTitle())
                            .setContentText(bean.getContent())
                            .setTicker(bean.getContent())
                            .setAutoCancel(true)
                            .setContentIntent(pIntent)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .build());
                }
            }
        } else {
            Log.e("MiPushMessageReceiver", "解析数据为空");
        }
    }

    @Override
    /**
     * 通知消息到达
     */
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.d(TAG, "NotificationMessageArrived我在前台" + message);

    }

    @Override
    /**
     * 通知消息被点击
     */
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageClicked点击了");

        String title1 = message.getTitle();
        String content1 = message.getContent();
        Log.d(TAG, "onNotificationMessageClicked " + title1);
        Log.d(TAG, "onNotificationMessageClicked " + content1);
        // NEW_TASK is required because the activity is started from a receiver context rather than
        // from an activity.
        if (SystemUtils.isAppInBackground(AppApplication.getInstance())) {
            Intent intent = new Intent(AppApplication.getInstance(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    /**
     * 命令执行结果回调，注册成功后将IMEI设置为别名
     */
    public void onCommandResult(Context context, MiPushCommandMessage message) {

        Log.d(TAG, "onCommandResult  回调" + message.toString() + "====================================================");
        if (context == null || message == null) {
            return;
        }
        String command = message.getCommand();
        Log.d(TAG, "收到小米结果" + command);
        List<String> arguments = message.getCommandArguments();
        if (arguments != null) {
            if ("register".equals(command)) {
                // A register result with exactly one argument is taken as success. The device id
                // from DeviceInfo.getDeviceId2 then becomes this device's push alias.
                if (arguments.size() == 1) {
                    String imei = DeviceInfo.getDeviceId2();
                    MiPushClient.setAlias(context.getApplicationContext(), imei, null);
                    Log.d(TAG, "将IMEI设置为设备别名：" + imei);
                }
            } else if ("set-alias".equals(command) || "unset-alias".equals(command)) {
                if (arguments.size() == 1) {
                }
            }
        }

    }

    @Override
    /**
     * 注册结果回调
     */
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.d(TAG, "ReceiveRegisterResult 回调" + message.toString() + "====================================================");
        String command = message.getCommand();
        if ("register".equals(command)) {
            // Result code 0 means registration succeeded; any other code is logged as a failure.
            if (message.getResultCode() == 0L) {
                Log.d(TAG, "注册成功");
            } else {
                Log.d(TAG, "注册失败");
            }
        }
    }

    @Override
    /**
     * 接收服务器推送的消息
     */
    public void onReceiveMessage(Context context, MiPushMessage message) {
        Log.i(TAG, "onReceiveMessage" + message.toString());
    }

}
