/*
 * Button that is configured through chainable setters and then started: start disables it, applies
 * the counting colour and background, and schedules a java.util.Timer task every second from now.
 * Timer tasks run on the timer's own thread. The package-visible fields (prefix, suffix, remaining
 * time, saved text, colour and background) are the state the task and countdownHandler share with
 * the button. reset, a new start or detaching from the window cancels the timer and drops queued
 * messages with what 1.
 */
package com.bj58.quicktohire.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.Timer;

/**
 * "Get verification code" button: once started it is disabled and counts the seconds down
 * (prefix + seconds + suffix), then shows its normal text again.
 */
public class MyCodeButton extends Button {
    String countdownPrefix = "";
    String countdownSuffix = "";
    /**
     * Set back to countdownMillis on each start.
     */
    long remainingMillis;
    /**
     * Text that reset shows again; null until setNormalText or the first start.
     */
    CharSequence originalText;
    int originalBackgroundRes;
    int originalTextColorRes;
    final Handler countdownHandler = new CodeButtonHandler(this);
    /**
     * 60 seconds by default.
     */
    private long countdownMillis = 60 * 1000L;
    /**
     * A resource id of 0 means the current background is left unchanged.
     */
    private int countingBackgroundRes;
    /**
     * A resource id of 0 means the current text colour is left unchanged.
     */
    private int countingTextColorRes;
    private Timer timer;

    public MyCodeButton(Context context) {
        super(context);
    }

    public MyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCodeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyCodeButton setCountingPrefix(String prefix) {
        countdownPrefix = prefix;
        return this;
    }

    public MyCodeButton setCountingSuffix(String suffix) {
        countdownSuffix = suffix;
        return this;
    }

    public MyCodeButton setCountdownSuffix(String suffix) {
        return setCountingSuffix(suffix);
    }

    /**
     * The text is stored for reset and also shown now.
     */
    public MyCodeButton setNormalText(String text) {
        originalText = text;
        setText(text);
        return this;
    }

    public MyCodeButton setIdleText(String text) {
        return setNormalText(text);
    }

    public MyCodeButton setCountingBackground(int resId) {
        countingBackgroundRes = resId;
        return this;
    }

    public MyCodeButton setCountingTextColor(int colorRes) {
        countingTextColorRes = colorRes;
        return this;
    }

    public MyCodeButton setNormalBackground(int resId) {
        originalBackgroundRes = resId;
        return this;
    }

    public MyCodeButton setNormalTextColor(int colorRes) {
        originalTextColorRes = colorRes;
        return this;
    }

    public MyCodeButton setCountdownMillis(long millis) {
        countdownMillis = millis;
        return this;
    }

    public void start() {
        // Cancels any running countdown, so starting twice does not run two timers.
        stopCountdown();
        // With no normal text set, the text shown before counting is what reset brings back.
        if (originalText == null) {
            originalText = getText();
        }
        setEnabled(false);
        if (countingTextColorRes != 0) {
            setTextColor(getResources().getColor(countingTextColorRes));
        }
        if (countingBackgroundRes != 0) {
            setBackgroundResource(countingBackgroundRes);
        }
        // Each start counts the full time again.
        remainingMillis = countdownMillis;
        timer = new Timer();
        // A delay of 0 and a period of 1000 ms give the first tick at once, then one each second.
        timer.schedule(new CodeButtonTimerTask(this), 0, 1000);
    }

    public void startCountdown() {
        start();
    }

    /** Stops counting and shows the normal text, colour and background. */
    public void reset() {
        // Being enabled again, and the saved text, colour and background are restored only where
        // they are known.
        stopCountdown();
        setEnabled(true);
        if (originalText != null) {
            setText(originalText);
        }
        if (originalTextColorRes != 0) {
            setTextColor(getResources().getColor(originalTextColorRes));
        }
        if (originalBackgroundRes != 0) {
            setBackgroundResource(originalBackgroundRes);
        }
    }

    void stopCountdown() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so it is dropped and start makes a new
            // one.
            timer.cancel();
            timer = null;
        }
        // Messages with what 1 still queued are removed, so none is delivered after stopping.
        countdownHandler.removeMessages(1);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the timer would keep ticking for a view that is no longer shown.
        stopCountdown();
        super.onDetachedFromWindow();
    }
}
