/*
 * Runs one low-priority background thread that loops until stopRun is set. Each pass picks an
 * upload or sync action from the static tagToUpload value, releases the HTTP client, then sleeps
 * for the configured interval. init stores the context and starts the thread once. interruptRun
 * sets the tag and interrupts the thread so a pending sleep ends early and the next pass uses that
 * tag.
 */
package com.oblalor.gatsdk.backend;

import android.content.Context;

import com.oblalor.gatsdk.GatSDKConfig;
import com.oblalor.gatsdk.sender.HttpSender;

public class BackendThread extends Thread {
	private static BackendThread instance = null;
	private static boolean stopRun = false;
	private static boolean pauseRun = false;
	private static boolean keepRun = false;
	private static final long VERY_SHORT_SLEEP_TIME = 300;
	public static final int TAG_ALL = 1900000;
	public static final int TAG_CRASH = 1900001;
	public static final int TAG_SYNC = 1900002;
	public static final int TAG_BUG = 1900003;
	public static final int TAG_TEST = 1900009;
	/**
	 * The initial value matches none of the TAG constants, so passes only release the client and
	 * sleep until interruptRun sets a tag.
	 */
	public static int tagToUpload = 19000;

	private BackendThread() {

	}

	public static BackendThread getInstance() {
		if (instance == null) {
			instance = new BackendThread();
			instance.setName("GatSDK.BackendThread");
			instance.setPriority(MIN_PRIORITY);
		}
		return instance;
	}

	private static Context mContext;

	public static void init(Context mContext) {
		BackendThread.mContext = mContext;
		// A Thread can only be started once, so a repeated init only replaces the context.
		if (!getInstance().isAlive()) {
			getInstance().start();
		}
	}
	
	/**
	 * The tag is written before the interrupt so the pass the interrupt wakes up reads the new
	 * tag.
	 */
	public static void interruptRun(){
		BackendThread.tagToUpload = BackendThread.TAG_ALL;
		getInstance().interrupt();
	}
	
	public static void interruptRun(int tag){
		BackendThread.tagToUpload = tag;
		getInstance().interrupt();
	}

	@Override
	public void run() {
		while (stopRun != true) {
			if (pauseRun == false) {
				// TAG_ALL waits 6000 ms first; an interrupt during that wait lands in the empty
				// catch and skips this pass's upload.
				if (tagToUpload == BackendThread.TAG_ALL) {
					try {
						Thread.sleep(6000);
						UploadStrategy.upload(mContext);						
					} catch (InterruptedException e) {
					}
				} else if (tagToUpload == BackendThread.TAG_CRASH) {
					UploadStrategy.upload(mContext);
				} else if (tagToUpload == BackendThread.TAG_SYNC) {
					SyncStrategy.sync(mContext);
				}
				// Runs after every branch, including when no tag matched.
				HttpSender.releaseHttpClient();
			}			
			try {
				// With keepRun false the thread rests for the configured interval, and
				// interruptRun cuts this rest short.
				if(keepRun != true){
					Thread.sleep(GatSDKConfig.UPLOAD_INTERVAL);
				}
			} catch (InterruptedException e2) {
			}
		}
	}
}
