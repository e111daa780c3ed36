/*
 * Loads every device picture for the picture grid, then fills the grid with either all pictures
 * or, when activity.folderPath is set, that folder's pictures. activity.finished is false from
 * onPreExecute until the result arrives. Each run creates a new AlbumHelper, replacing the folders
 * from any earlier run.
 */
package com.bj58.quicktohire.activity.circle;

import android.os.AsyncTask;

import com.bj58.common.utils.ToastUtils;
import com.bj58.common.component.AlbumHelper;
import com.bj58.common.component.ImagePathHolder;

import java.util.ArrayList;

class LoadImagesTask extends AsyncTask<Void, Void, ArrayList<ImagePathHolder>> {
	final SelectPictureActivity activity;

	LoadImagesTask(SelectPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.finished = false;
		if (activity.folderLoader != null) {
			activity.folderLoader = null;
		}
		activity.folderLoader = new AlbumHelper();
		activity.showLoading("加载中");

	}

	@Override
	protected ArrayList<ImagePathHolder> doInBackground(Void... params) {
		return loadImages(params);
	}

	protected ArrayList<ImagePathHolder> loadImages(Void... params) {
		return activity.queryLocalPictures();
	}

	protected void showImages(ArrayList<ImagePathHolder> result) {
		activity.finished = true;
		if (activity.isFinishing())
			return;
		if (result != null && result.size() != 0) {

			// Registers the full list under the same all-images key that LoadFolderImagesTask
			// uses.
			activity.folderLoader.addFolder(
					"&/*/%/$/@/#folder_all_images", result);
		} else {
			ToastUtils.show(activity, "本地暂无图片");
			activity.finish();
		}
		activity.dismissLoading();
		// With no folder chosen, the raw result is shown, even when it is null or empty; with a
		// folder the list comes from the helper, and a null lookup leaves the grid unchanged.
		if (activity.folderPath == null) {
			activity.setPictureList(result);
		} else {
			ArrayList<ImagePathHolder> list = (ArrayList<ImagePathHolder>) activity.folderLoader
					.getImages(activity.folderPath);
			if (list != null) {
				activity.setPictureList(list);
			}
		}
	}

	@Override
	protected void onPostExecute(ArrayList<ImagePathHolder> result) {
		showImages(result);
	}
}
