/*
 * Loads every device image for the folder picker: onPreExecute shows a loading message,
 * doInBackground calls queryImages off the UI thread, and onPostExecute stores the result under
 * the all-images key in folderManager, hides the loading message and refreshes the folder adapter.
 */
package com.bj58.quicktohire.activity.circle;

import android.os.AsyncTask;

import com.bj58.common.utils.ToastUtils;
import com.bj58.common.component.ImagePathHolder;

import java.util.ArrayList;

class LoadFolderImagesTask extends
		AsyncTask<Void, Void, ArrayList<ImagePathHolder>> {
	final SelectPictureFolderActivity activity;

	LoadFolderImagesTask(SelectPictureFolderActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading("加载中...");
	}

	@Override
	protected ArrayList<ImagePathHolder> doInBackground(Void... params) {
		return loadImages(params);
	}

	protected ArrayList<ImagePathHolder> loadImages(Void... params) {
		return activity.queryImages();
	}

	protected void showImages(ArrayList<ImagePathHolder> result) {
		// Skips all UI work, including dismissing the loading message, when the activity is
		// already closing.
		if (activity.isFinishing()) {
			return;
		}
		if (result != null && result.size() != 0) {
			activity.folderManager.addFolder(
					"&/*/%/$/@/#folder_all_images", result);
		} else {
			ToastUtils.show(activity, "本地暂无图片");
			activity.finish();
		}
		activity.dismissLoading();
		activity.refreshAdapter();
	}

	@Override
	protected void onPostExecute(ArrayList<ImagePathHolder> result) {
		showImages(result);
	}
}
