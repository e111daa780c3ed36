package com.bj58.quicktohire.model.eventbus;

/**
 * Posted after a successful login; loginType tells which screen the login came from, username and
 * password are the chat account to sign in with.
 */
public class LoginEvent2 {

    /**
     * All fields are final. Only the object inside data can change after posting.
     */
    private final int loginType;
    public final Object data;
    public final String username;
    public final String password;

    public LoginEvent2(int loginType, Object data, String username, String password) {
        this.loginType = loginType;
        this.data = data;
        this.username = username;
        this.password = password;
    }

    public int getLoginType() {
        return loginType;
    }
}
