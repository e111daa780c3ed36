/*
 * Service that downloads APK files, tracks each one by URL and state in the ApkInfo table, and
 * starts installation when a finished file exists. onStartCommand takes a download action with URL
 * and name extras, finds or inserts the matching row, then resumes, reports, installs or starts a
 * download depending on the stored state. startDownload raises a foreground progress notification,
 * picks either a fresh or a partial target file, and hands an HttpRequest, with a Range header
 * when resuming, to HttpEngine. DownloadCallback receives the offsets and the notification so it
 * can update them. On creation, every row in state 2 is set to 3, and stopSelfIfIdle stops the
 * service once no row is left in state 2.
 */
package com.prinera.android.common.upgrade;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.oblalor.base.core.http.HttpEngine;
import com.oblalor.base.core.http.HttpRequest;
import com.oblalor.lib.core.util.AppContext;
import com.oblalor.base.core.util.StorageUtils;
import com.prinera.android.R;
import com.prinera.android.common.upgrade.DatabaseManager.ApkInfo;
import com.prinera.android.common.util.CommonUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 服务组件
 */

public class ApkInstallerService extends Service {

	/**
	 * Created when the service instance is constructed, so it is bound to the thread that
	 * constructs the service.
	 */
	Handler handler = new ProgressHandler(ApkInstallerService.this);

	/**
	 * Static counter shared by all instances; each download takes the next id so its notification
	 * does not replace another one.
	 */
	private static AtomicInteger notificationIds = new AtomicInteger(19546);

	NotificationManager notificationManager;

	/**
	 * 没有正在下载的任务时停止服务
	 */
	boolean stopSelfIfIdle() {
		boolean stopped;
		// Counts rows in state 2, the state that onStartCommand reports as already downloading.
		if (DatabaseManager.getInstance()
				.query("SELECT * FROM ApkInfo WHERE State=2", ApkInfo.class)
				.size() == 0) {
			stopSelf();
			stopped = true;
		} else {
			stopped = false;
		}
		return stopped;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Rows left in state 2 by an earlier run are moved to 3, which onStartCommand resumes
		// instead of reporting as already downloading.
		DatabaseManager.getInstance().execSql("UPDATE ApkInfo SET State=3 WHERE State=2");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		if (intent != null &&
				"com.oblalor.android.ApkInstallerService.action.DOWNLOAD_APK".equals(intent.getAction())) {
			String apkUrl = intent.getStringExtra("extra_apk_url");
			String apkName = intent.getStringExtra("extra_app_name");

			if (TextUtils.isEmpty(apkName) || TextUtils.isEmpty(apkUrl)) {
				// With a missing URL or name, nothing is stored; RetryDownloadRunnable is posted
				// after 3000 ms.
				handler.postDelayed(new RetryDownloadRunnable(this), 3000);
			} else {
				ApkInfo item = findByUrl(apkUrl);
				if (item == null) {
					item = new ApkInfo();
					item.name = apkName;
					item.url = apkUrl;
					item.state = 1;
					item.createTime = System.currentTimeMillis();
					DatabaseManager.getInstance().insert(item);
					// Re-reads the row to get its database-assigned _id; if the lookup finds
					// nothing, item keeps no id.
					ApkInfo saved = findByUrl(apkUrl);
					if (saved != null) {
						item._id = saved._id;
					}
				}

				// State dispatch: 3 resumes and 2 only shows a toast. 4 installs if the file still
				// exists. Anything else starts a fresh download, including a new row in state 1 or
				// a row in state 4 whose file is gone.
				if (item.state == 3) {
					startDownload(item);
					CommonUtils.showToast("继续下载" + apkName);
				} else if (item.state == 2) {
					CommonUtils.showToast(apkName + "已经开始下载！");
				} else if (item.state == 4 && new File(item.filePath).exists()) {
					installApk(Uri.fromFile(new File(item.filePath)));
				} else {
					startDownload(item);
					CommonUtils.showToast("开始下载" + apkName + "...");
				}
			}
		}

		return super.onStartCommand(intent, flags, startId);
	}

	private void startDownload(ApkInfo item) {
		boolean resume = false;
		File target;

		// getAndAdd returns the old value, so the first download gets 19546 and the next gets
		// 19547.
		int notificationId = notificationIds.getAndAdd(1);
		final String message = "正在下载" + item.name + "...";

		Intent backIntent = new Intent();
		// Tapping the notification opens the app's launcher activity in a new task.
		ComponentName componentName = getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent();
		backIntent.setComponent(componentName);
		backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		backIntent.setAction(Intent.ACTION_MAIN);
		backIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, backIntent, PendingIntent.FLAG_UPDATE_CURRENT);;
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
		notificationBuilder.setContentTitle(message).setSmallIcon(R.drawable.apkinstaller_ic_download).setLargeIcon(
				BitmapFactory.decodeResource(AppContext.context.getResources(), R.drawable.icon)).setOngoing(true).setContentIntent(contentIntent);

		long downloadLength = 0;
		// A max of 0 with indeterminate set to true shows a progress bar with no fixed amount.
		notificationBuilder.setProgress(0, 0, true);
		notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(notificationId, notificationBuilder.build());
		// Making the service foreground with the same notification keeps it running during the
		// download.
		startForeground(notificationId, notificationBuilder.build());

		// A resume writes into filePath plus ".partial" and counts from filePath's current length.
		// A fresh download saves to the apk storage folder, named after the URL's last path
		// segment; for example, ".../app-release.apk" gives "app-release.apk".
		if (item.state == 3) {
			resume = true;
			target = new File(item.filePath + ".partial");
			downloadLength = new File(item.filePath).length();
		} else {
			String apkUrl = item.url;
			int index = apkUrl.lastIndexOf("/");
			target = StorageUtils.getFile("apk", apkUrl.substring(index + 1));
		}

		final HttpRequest request = new HttpRequest();
		request.setUrl(item.url);
		request.setMethod("GET");
		request.setSavePath(target.getAbsolutePath());
		String rangeValue = null;
		if (resume) {
			// Requests only the bytes from the stored file's length onward; for example, a
			// 1048576-byte file gives "bytes=1048576-".
			rangeValue = "bytes=" + new File(item.filePath).length() + "-";
			request.addHeader("Range", rangeValue);
		}
		request.setCallback(new DownloadCallback(this, downloadLength, item, resume, target, notificationId, notificationBuilder));
		HttpEngine.getInstance().execute(request);

	}

	/**
	 * 安装应用
	 */
	public static void installApk(Uri uri) {
		// NEW_TASK is needed because the installer is started from the application context rather
		// than from an activity.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		AppContext.context.startActivity(intent);
	}

	private static ApkInfo findByUrl(String apkUrl) {
		// Single quotes in the URL are doubled so the SQL string literal stays closed. Only the
		// first matching row is returned, or null when there is none.
		List<ApkInfo> items = DatabaseManager.getInstance().query("SELECT * FROM ApkInfo WHERE ApkUrl='" + apkUrl.replace("'", "''") + "'", ApkInfo.class);
		return items.size() > 0 ? items.get(0) : null;
	}

	/**
	 * Holds one download's notification builder and id together with its total and downloaded byte
	 * counts.
	 */
	final class DownloadNotification {
		NotificationCompat.Builder builder;
		int notificationId;
		long totalLength;
		long downloadedLength;
	}

}
