package com.prinera.android.common.upgrade;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Shows a download's progress in its notification, on the main thread. */
public class ProgressHandler extends Handler {

	private final ApkInstallerService service;

	public ProgressHandler(ApkInstallerService service) {
		super(Looper.getMainLooper());
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		ApkInstallerService.DownloadNotification note = (ApkInstallerService.DownloadNotification) msg.obj;
		if (note == null || service.notificationManager == null) {
			return;
		}
		int percent = note.totalLength <= 0 ? 0 : (int) (note.downloadedLength * 100 / note.totalLength);
		note.builder.setProgress(100, percent, note.totalLength <= 0).setContentText(percent + "%");
		service.notificationManager.notify(note.notificationId, note.builder.build());
	}
}
