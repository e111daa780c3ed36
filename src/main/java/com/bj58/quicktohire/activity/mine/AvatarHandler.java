package com.bj58.quicktohire.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bj58.common.utils.ImageOptions;
import com.bj58.quicktohire.request.PublishDynamicRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

class AvatarHandler extends Handler {

	final EditPersonalInfoActivity activity;

	AvatarHandler(EditPersonalInfoActivity editPersonalInfoActivity) {
		this.activity = editPersonalInfoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			if (activity.cameraFile != null) {
				String path = activity.cameraFile.getPath();
				ImageLoader.getInstance().displayImage("file://" + path,
						activity.portraitView, ImageOptions.getPortraitOptions());
				// The request is created on first use and kept on the activity, so later uploads
				// reuse the same object.
				if (activity.publishDynamicRequest == null) {
					activity.publishDynamicRequest = new PublishDynamicRequest(activity.getProxyCallback(),
							activity);
				}
				Log.d("dev_user", "dev_user>>>>>>>>>>>>>>>>>>>>>>>>path="
						+ path);
				activity.publishDynamicRequest.uploadPic(path, false);
			}

			break;
		case 20:
			if (activity.selectedPictures != null) {
				// Only the first entry is used, so the list must hold at least one path.
				String path = activity.selectedPictures.get(0);
				ImageLoader.getInstance().displayImage("file://" + path,
						activity.portraitView, ImageOptions.getPortraitOptions());
				if (activity.publishDynamicRequest == null) {
					activity.publishDynamicRequest = new PublishDynamicRequest(activity.getProxyCallback(),
							activity);
				}

				activity.publishDynamicRequest.uploadPic(path, false);
			}
			break;
		}
	}

}
