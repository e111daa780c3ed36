/*
 * Drives press-and-hold voice recording on the chat screen: pressing starts a recording and shows
 * an overlay, dragging above the button switches the overlay to a cancel hint, and releasing
 * either discards the audio, if released above, or stops and sends it. All recording state lives
 * on GroupChatActivity (wake lock, recorder, overlay views). Each path that ends the gesture
 * resets the button, hides the overlay and releases the wake lock if held. A too-short result
 * shows a notice that HideViewTask hides one second later.
 */
package com.bj58.chat.group;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bj58.chat.group.util.SdCardUtil;
import com.bj58.chat.group.util.VoicePlayListener;
import com.prinera.android.R;

class VoiceTouchListener implements View.OnTouchListener {

    final GroupChatActivity activity;

    VoiceTouchListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Android delivers later events of a gesture to this listener only if DOWN returned true,
        // so each false returned from the DOWN branch ends the gesture here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recording is refused up front when SdCardUtil reports no storage, before the
                // wake lock is acquired, so nothing needs undoing.
                if (!SdCardUtil.isAvailable()) {
                    String sdcardNeededText = activity.getResources().getString(R.string.Send_voice_need_sdcard_support);
                    Toast.makeText(activity, sdcardNeededText, Toast.LENGTH_SHORT).show();
                    return false;
                }
                try {
                    v.setPressed(true);
                    // The wake lock is held for the whole recording and released on up, on
                    // failure, or when the default branch ends the gesture.
                    activity.wakeLock.acquire();
                    // Any voice message being played is stopped first so playback does not run
                    // during recording.
                    if (VoicePlayListener.isPlaying)
                        VoicePlayListener.player.stop();
                    activity.recordingContainer.setVisibility(View.VISIBLE);
                    activity.recordingHintView.setText(activity.getString(R.string.move_up_to_cancel));
                    activity.recordingHintView.setBackgroundColor(Color.TRANSPARENT);
                    activity.micCancelImage.setVisibility(View.INVISIBLE);
                    activity.micImage.setVisibility(View.VISIBLE);
                    // The recording starts last, after the overlay is set up; if anything in this
                    // block throws, the catch below rolls back the pressed state, the lock, the
                    // recorder and the overlay.
                    activity.voiceRecorder.startRecording(null, activity.groupId, activity.getApplicationContext());
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    v.setPressed(false);
                    if (activity.wakeLock.isHeld())
                        activity.wakeLock.release();
                    if (activity.voiceRecorder != null)
                        activity.voiceRecorder.discardRecording();
                    activity.recordingContainer.setVisibility(View.INVISIBLE);
                    Toast.makeText(activity, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                    return false;
                }
            case MotionEvent.ACTION_MOVE: {
                // Y is relative to the touched view, so a negative value means the finger is above
                // its top edge; the same test decides discard versus send on UP.
                if (event.getY() < 0) {
                    activity.recordingHintView.setText(activity.getString(R.string.release_to_cancel));
                    activity.recordingHintView.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    activity.micCancelImage.setVisibility(View.VISIBLE);
                    activity.micImage.setVisibility(View.INVISIBLE);
                } else {
                    activity.recordingHintView.setText(activity.getString(R.string.move_up_to_cancel));
                    activity.recordingHintView.setBackgroundColor(Color.TRANSPARENT);
                    activity.micCancelImage.setVisibility(View.INVISIBLE);
                    activity.micImage.setVisibility(View.VISIBLE);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                // The cleanup both outcomes share runs first: button, overlay and wake lock are
                // reset before deciding to discard or send.
                v.setPressed(false);
                activity.recordingContainer.setVisibility(View.INVISIBLE);
                if (activity.wakeLock.isHeld())
                    activity.wakeLock.release();
                if (event.getY() < 0) {
                    // discard the recorded audio.
                    activity.voiceRecorder.discardRecording();

                } else {
                    // stop recording and send voice file
                    String noPermissionText = activity.getResources().getString(R.string.Recording_without_permission);
                    String sendFailedText = activity.getResources().getString(R.string.send_failure_please);
                    try {
                        // stopRecoding returns the duration; a positive one is sent as a string,
                        // e.g. 3 becomes "3", while zero and negative values take the branches
                        // below.
                        int length = activity.voiceRecorder.stopRecoding();
                        if (length > 0) {
                            // Path and file name both come from the recorder, the name keyed by
                            // the group id.
                            activity.sendVoiceMessage(activity.voiceRecorder.getVoiceFilePath(), activity.voiceRecorder.getVoiceFileName(activity.groupId), Integer.toString(length), false);
                        } else if (length == -1011) {
                            // recording failed without permission
                            Toast.makeText(activity.getApplicationContext(), noPermissionText, Toast.LENGTH_SHORT).show();
                        } else {
                            // Any other zero or negative length shows the short-recording layout
                            // now and posts HideViewTask through the main handler, which hides it
                            // about one second later.
                            activity.recordingShortLayout.setVisibility(View.VISIBLE);
                            activity.mainHandler.post(new HideViewTask(this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, sendFailedText, Toast.LENGTH_SHORT).show();
                    }

                }
                return true;
            // Any other action, such as a cancelled gesture, is treated as an aborted recording:
            // the lock is released, the overlay hidden, the audio discarded, and false returned.
            default:
                v.setPressed(false);
                if (activity.wakeLock.isHeld())
                    activity.wakeLock.release();
                activity.recordingContainer.setVisibility(View.INVISIBLE);
                if (activity.voiceRecorder != null)
                    activity.voiceRecorder.discardRecording();
                return false;
        }
    }
}
