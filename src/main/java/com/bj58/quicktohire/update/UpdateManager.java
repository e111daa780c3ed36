/*
 * Holds the update state in static fields and drives the update dialogs. UpdateChecker constructs
 * it with the server's version, force flag, file URL and description, filling the statics that
 * DownloadTask and installApk read later. Confirming calls showProgressDialog, which runs
 * DownloadTask on a new thread. UpdateMessageHandler moves the progress bar and calls installApk
 * when the download ends. Because the state is static, a second check overwrites the first.
 */
package com.bj58.quicktohire.update;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.format.Time;

import com.bj58.quicktohire.utils.DeviceInfo;
import com.bj58.quicktohire.utils.ReportUtils;

import java.io.File;

public class UpdateManager {

    public static Context context;
    public static ProgressDialog progressDialog;
    /**
     * The listeners compare this with "true"; any other value lets the user cancel.
     */
    public static  String forceUpdate; //是否强制更新
    private static Dialog dialog;
    public String version;     //存储服务端返回的版本信息

    static int progress;
    private static Thread downloadThread;
    private static String updateTip = "发现新版本,是否更新?";
    private static String dialogMessage = null;  //对话框提示信息（含更新描述）
    public static String downloadUrl = null;  //下载地址
    final static String downloadDir = ReportUtils.getApkDir();  //apk下载目录
    /**
     * Set on construction to the download directory plus the date plus the current milliseconds,
     * so each check writes to a new file name.
     */
    static String apkPath = null;  //需要安装的apk路径
    /**
     * Set by the progress dialog's cancel button; DownloadTask leaves its loop once it sees true.
     */
    static boolean cancelled = false;   //下载被取消
    /**
     * Created at class load, so progress updates and installation run on that thread's looper.
     */
    static Handler messageHandler = new UpdateMessageHandler();
    /**
     * Computed once at class load, so the date part of APK names stays the same for the life of
     * the process.
     */
    public static String todayDate = currentDate();
    private AlertDialog.Builder builder 	= null;
    String appKey = DeviceInfo.getAppKey();

    private static Runnable downloadRunnable = new DownloadTask();

    public UpdateManager(Context context,String version,String forceUpdate, String fileUrl,String description){
        this.version = version;
        this.forceUpdate = forceUpdate;
        this.downloadUrl = fileUrl;
        this.context = context;
        dialogMessage = updateTip +"\n"+description;
        this.apkPath =downloadDir + todayDate+System.currentTimeMillis();
    }

    //当前日期
    @SuppressLint("NewApi")
    public static String currentDate() {
        Time t = new Time("Asia/Beijing");
        t.setToNow();
        return t.format("%Y-%m-%d");
    }

    //更新提示对话框
    public static void showUpdateDialog(final Context context) {
        System.out.println(downloadUrl);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("版本更新");
        builder.setMessage(dialogMessage);
        builder.setPositiveButton("更新", new UpdateConfirmListener(context));
        builder.setNegativeButton("取消", new UpdateCancelListener());
        dialog = builder.create();
        dialog.setOnKeyListener(new UpdateKeyListener());  //监听后退键
        // Touches outside the dialog are ignored, so only the buttons or Back, handled by
        // UpdateKeyListener, act on it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //显示无SD卡对话框
    public static void showNoSdCardDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("point");
        builder.setMessage("SD卡不存在");
        builder.setNegativeButton("OK", new UpdateExitListener());
        dialog = builder.create();
        dialog.show();
    }

    // 显示进度对话框
    static void showProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("版本升级");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // 是设置样式为横向显示
        progressDialog.setButton("取消", new UpdateDismissListener()); // 添加取消按钮
        progressDialog.show(); // 显示进度条
        startDownload();
    }

    // 开始下载apk
    private static void startDownload() {
         downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
    }

    static void installApk() {
        File apkFile = new File(UpdateManager.apkPath);
        // Installation runs only when the file exists. It sends a VIEW intent with the APK MIME
        // type and a file Uri, and NEW_TASK because the stored context may not be an activity.
        if(apkFile.exists()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(apkFile.toString())),
                    "application/vnd.android.package-archive");
            UpdateManager.context.startActivity(intent);
        }
    }

}
