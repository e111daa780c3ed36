package com.bj58.quicktohire.model;

import java.io.Serializable;

/**
 * One comment on a post ("interact" item of the post detail): who wrote what, when.
 */
public class CommentBean implements Serializable {
    /**
     * id has no setter and is assigned directly. addtime is kept as the text received, not parsed.
     */
    public String id;
    public String content;
    public String nickname;
    public String photo;
    public String addtime;

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
