package com.app.dream11.model;

import com.facebook.login.LoginResult;

/** The outcome of a Facebook login (o.FacebookLoginHelper): cancelled, or the SDK's login result. */
public class FbLoginResult {
    private final boolean cancelled;
    private final LoginResult loginResult;

    public FbLoginResult(boolean cancelled, LoginResult loginResult) {
        this.cancelled = cancelled;
        this.loginResult = loginResult;
    }
}
