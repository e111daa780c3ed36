package com.bj58.quicktohire.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Post text whose leading "#topic#" part and the rest are clicked separately: the topic part calls
 * the action callback (open the topic), the rest calls the tap callback (open the post).
 */
public class ChangeColorTextView extends TextView {
    int highlightColor;
    ActionCallback actionCallback;
    TapCallback tapCallback;

    public ChangeColorTextView(Context context) {
        super(context);
    }

    public ChangeColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeColorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows content; when it starts with a non-empty topic the topic and the rest become
     * separately clickable parts.
     */
    public void setCotent(String topic, String content, int color) {
        // Stored even when no spans are set.
        highlightColor = color;
        if (content == null) {
            content = "";
        }
        // No spans when the topic is null, empty or not at the start. Clearing the movement method
        // drops link handling left from an earlier call.
        if (topic == null || topic.length() == 0 || !content.startsWith(topic)) {
            setMovementMethod(null);
            setText(content);
            return;
        }
        SpannableString text = new SpannableString(content);
        // The topic covers characters 0 to topic.length()-1.
        text.setSpan(new ThemeColorClickSpan(this), 0, topic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span is added only when text follows the topic, so no empty span is created.
        if (content.length() > topic.length()) {
            text.setSpan(new HighlightClickSpan(this), topic.length(), content.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        // Without a link movement method, taps on clickable spans are not delivered.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Both callbacks stay null until set.
     */
    public void setClickListener(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void setClickListenerContent(TapCallback tapCallback) {
        this.tapCallback = tapCallback;
    }
}
