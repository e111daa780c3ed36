// Stand-in for the Xiaomi push SDK's MiPushMessage: a pushed message carried as intent extras.
package com.xiaomi.mipush.sdk;

import android.content.Intent;

public class MiPushMessage {

    public static final int PASS_THROUGH = 1;
    public static final int ARRIVED = 2;
    public static final int CLICKED = 3;

    static final String EXTRA_KIND = "mipush_kind";
    static final String EXTRA_TITLE = "mipush_title";
    static final String EXTRA_CONTENT = "mipush_content";

    private final int kind;
    private final String title;
    private final String content;

    public MiPushMessage(int kind, String title, String content) {
        this.kind = kind;
        this.title = title;
        this.content = content;
    }

    static MiPushMessage from(Intent intent) {
        return new MiPushMessage(intent.getIntExtra(EXTRA_KIND, PASS_THROUGH),
                intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT));
    }

    void putInto(Intent intent) {
        intent.putExtra(EXTRA_KIND, kind);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
    }

    int getKind() {
        return kind;
    }

    boolean isArrived() {
        return kind == ARRIVED;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{kind=" + kind + ", title=" + title + ", content=" + content + "}";
    }
}
