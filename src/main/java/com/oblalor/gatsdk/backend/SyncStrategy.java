/*
 * Builds one sync record from device, OS, locale, package, activity and channel data, plus a fresh
 * random sync id and the current time. It stores the record as JSON through RecordStorage, then
 * sends what it reads back from the "gat_statis_temp" sync file. It is called from BackendThread's
 * sync branch and so runs on that thread. Any exception from storing or sending is printed and
 * swallowed, so a failed sync does not end the thread's loop.
 */
package com.oblalor.gatsdk.backend;

import android.content.Context;
import android.os.Build;

import com.oblalor.gatsdk.GatSDKConfig;
import com.oblalor.gatsdk.collector.ActivityCollector;
import com.oblalor.gatsdk.collector.ChannelCollector;
import com.oblalor.gatsdk.collector.DeviceCollector;
import com.oblalor.gatsdk.collector.LocaleCollector;
import com.oblalor.gatsdk.collector.PackageCollector;
import com.oblalor.gatsdk.record.RecordStorage;
import com.oblalor.gatsdk.sender.HttpSender;
import com.oblalor.gatsdk.util.BLog;
import com.oblalor.gatsdk.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SyncStrategy {
	private static long lastSyncTime = 0;
	private static Map<String, Object> mMapSign;
	public static void sync(Context context) {
		// A fresh map on each call, so no keys from an earlier sync carry over into this record.
		mMapSign = new HashMap<String, Object>();
		// A new random UUID per call gives every stored record its own id.
		mMapSign.put("syncid",UUID.randomUUID().toString());
		mMapSign.put("deviceId", DeviceCollector.getDeviceID(context));
		mMapSign.put("date", System.currentTimeMillis());
		mMapSign.put("sdkVN", "1.0.2");
		mMapSign.put("appKey", GatSDKConfig.APP_KEY);
		mMapSign.put("appState", GatSDKConfig.APP_STATE);
		BLog.i("active  appState=" + GatSDKConfig.APP_STATE);

		mMapSign.put("brand", Build.BRAND);
		mMapSign.put("osVN", Build.VERSION.RELEASE);
		mMapSign.put("locale", LocaleCollector.getLanguageAndCountry());
		mMapSign.put("model", Build.MODEL);
		mMapSign.put("osVc", CommonUtil.getAPILevel());

		mMapSign.put("pkgName", PackageCollector.getPkgName());
		mMapSign.put("curPage",
				ActivityCollector.getCurPage());
		mMapSign.put("appVn", PackageCollector.getVN());
	
		mMapSign.put("openNum", ActivityCollector.getOpenNum());

		
		mMapSign.put("channel", ChannelCollector.getChannel(context));

		try {
			// The record is stored before the file is read, so the send includes this call's
			// record.
			RecordStorage.storeStatisRecord(context, RecordStorage.mapRecord2JSON(mMapSign));
			HttpSender.sendSyncRecord(RecordStorage.readSyncRecordFile(context,
					"gat_statis_temp"));
			try {
				// Catching the interrupt here clears the thread's interrupted flag, so a wake-up
				// from interruptRun that arrives during this pause is used up and does not shorten
				// BackendThread's next sleep.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
