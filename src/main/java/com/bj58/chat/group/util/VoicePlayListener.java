/*
 * Every listener shares the static isPlaying, player and instance fields. A tap on any row
 * therefore first stops the current playback through its owner's stop(), which resets that owner's
 * icon. The activity is cast to GroupChatActivity, so it must be one.
 */
package com.bj58.chat.group.util;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.bj58.chat.group.GroupChatActivity;
import com.bj58.chat.group.adapter.ChatMessageAdapter;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.prinera.android.R;

import java.io.File;

/**
 * Tap on a voice message: plays it, or stops it when it is the one playing. Only one voice plays
 * at a time; the playing one is instance, and the activity's defaultTitle holds its message id so
 * the list animates its row.
 */
public class VoicePlayListener implements View.OnClickListener {
    public static boolean isPlaying = false;
    public static MediaPlayer player = null;
    public static VoicePlayListener instance = null;

    private final EMMessage message;
    private final ImageView voiceIcon;
    private final ImageView unreadView;
    private final ChatMessageAdapter adapter;
    private final Activity activity;
    private final String conversationId;

    public VoicePlayListener(EMMessage message, ImageView voiceIcon, ImageView unreadView,
            ChatMessageAdapter adapter, Activity activity, String conversationId) {
        this.message = message;
        this.voiceIcon = voiceIcon;
        this.unreadView = unreadView;
        this.adapter = adapter;
        this.activity = activity;
        this.conversationId = conversationId;
    }

    @Override
    public void onClick(View v) {
        if (isPlaying) {
            // Compared before stopping, because stop() clears defaultTitle. A tap on the playing
            // row therefore only stops it.
            boolean same = message.getMsgId().equals(((GroupChatActivity) activity).defaultTitle);
            if (instance != null) {
                instance.stop();
            }
            if (same) {
                return;
            }
        }
        String path = ((VoiceMessageBody) message.getBody()).getLocalUrl();
        // A voice not yet stored locally (null path or missing file) is ignored, and nothing plays
        // if another voice was just stopped.
        if (path == null || !new File(path).exists()) {
            return;
        }
        play(path);
    }

    private void play(String path) {
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // prepare() runs synchronously and throws for an unreadable file, which the catch
            // below handles.
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Playing to the end resets the state the same way a second tap does.
                    stop();
                }
            });
            isPlaying = true;
            instance = this;
            ((GroupChatActivity) activity).defaultTitle = message.getMsgId();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases the half-built player; the icon animation and the listened flag are left
            // unchanged.
            player.release();
            player = null;
            return;
        }
        // The message direction picks the drawable, and the animation runs only if the resource is
        // an AnimationDrawable.
        voiceIcon.setImageResource(message.direct == EMMessage.Direct.RECEIVE ? R.drawable.voice_from_icon
                : R.drawable.voice_to_icon);
        Drawable drawable = voiceIcon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        // The first playback of a received voice marks it listened and hides its unread dot. Sent
        // voices never change this flag here.
        if (message.direct == EMMessage.Direct.RECEIVE && !message.isListened()) {
            message.setListened(true);
            if (unreadView != null) {
                unreadView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** Stops playback and shows the row as not playing. */
    public void stop() {
        // The reset uses this listener's own icon, which is why onClick stops playback through
        // instance rather than through the tapped row.
        voiceIcon.setImageResource(R.drawable.voice_playing);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        isPlaying = false;
        instance = null;
        ((GroupChatActivity) activity).defaultTitle = null;
        // Redraws the list now that defaultTitle no longer names a message.
        adapter.notifyDataSetChanged();
    }
}
