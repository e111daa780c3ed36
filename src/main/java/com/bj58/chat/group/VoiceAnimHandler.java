/*
 * Swaps the recording mic image to the frame chosen by each message from the voice recorder.
 */
package com.bj58.chat.group;

import android.os.Handler;
import android.os.Message;

/**
 * 录音动画处理
 */
class VoiceAnimHandler extends Handler {
	final GroupChatActivity activity;

	VoiceAnimHandler(GroupChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.what must lie between 0 and 13, the bounds of the 14-frame array.
		activity.micImage.setImageDrawable(activity.voiceAnimFrames[msg.what]);
	}
}
