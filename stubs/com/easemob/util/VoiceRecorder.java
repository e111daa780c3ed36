/*
 * Stand-in for the EaseMob chat SDK 2.x class com.easemob.util.VoiceRecorder. Records no sound:
 * a recording is an empty .amr file under the app's files dir whose length in seconds is the
 * time between start and stop; the handler gets level 0 (silence) when recording starts.
 */
package com.easemob.util;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {

    /** Returned by stopRecoding when the voice file cannot be written. */
    private static final int NO_PERMISSION = -1011;

    private final Handler handler;
    private boolean recording;
    private long startTime;
    private long startMillis;
    private File voiceFile;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(String appKey, String toChatUsername, Context context) {
        discardRecording();
        startMillis = System.currentTimeMillis();
        File dir = new File(context.getFilesDir(), "voice");
        dir.mkdirs();
        voiceFile = new File(dir, toChatUsername + startMillis + ".amr");
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        handler.sendEmptyMessage(0);
        return voiceFile.getAbsolutePath();
    }

    /**
     * Returns the length in whole seconds; 0 when shorter than a second or not recording (the
     * file is then removed), NO_PERMISSION when the file cannot be written.
     */
    public int stopRecoding() {
        if (!recording) {
            return 0;
        }
        recording = false;
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        try {
            voiceFile.createNewFile();
        } catch (IOException e) {
            return NO_PERMISSION;
        }
        if (seconds == 0) {
            voiceFile.delete();
        }
        return seconds;
    }

    public void discardRecording() {
        recording = false;
        if (voiceFile != null) {
            voiceFile.delete();
            voiceFile = null;
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFilePath() {
        return voiceFile == null ? null : voiceFile.getAbsolutePath();
    }

    public String getVoiceFileName(String uid) {
        return uid + startMillis + ".amr";
    }
}
