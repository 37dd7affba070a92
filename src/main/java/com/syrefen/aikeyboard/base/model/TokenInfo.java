package com.syrefen.aikeyboard.base.model;

/**
 * Session answer of the login: the token, the profile flag (1 = profile not yet initialised) and
 * the login type (2 = newly registered).
 */
public class TokenInfo {
    private String token;
    private int flag;
    private int loginType;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
