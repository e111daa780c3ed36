package com.prinera.android.common.upgrade;

/** Posted when a download request lacked its address or name: stops the service if nothing runs. */
public class RetryDownloadRunnable implements Runnable {

	private final ApkInstallerService service;

	public RetryDownloadRunnable(ApkInstallerService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.stopSelfIfIdle();
	}
}
