/*
 * Compresses the activity's camera photo and then sends message code 10 to avatarHandler, which
 * displays and uploads the result; the compressed file replaces activity.cameraFile in place.
 */
package com.bj58.quicktohire.activity.mine;

import android.os.Message;

import com.bj58.common.utils.ImageUtils;
import com.bj58.common.utils.StringUtils;

class AvatarCompressTask implements Runnable {

	final EditPersonalInfoActivity activity;

	AvatarCompressTask(EditPersonalInfoActivity editPersonalInfoActivity) {
		this.activity = editPersonalInfoActivity;
	}

	@Override
	public void run() {
		// With no file or an empty path nothing is compressed and no message is sent, so the
		// avatar stays as it was.
		if (activity.cameraFile != null
				&& !StringUtils.isEmpty(activity.cameraFile.getPath())) {
			activity.cameraFile = ImageUtils.compressImage(activity.cameraFile
					.getPath(), 360.0F, 360.0F);
			Message message = new Message();
			message.what = 10;
			activity.avatarHandler.sendMessage(message);

		}
	}

}
