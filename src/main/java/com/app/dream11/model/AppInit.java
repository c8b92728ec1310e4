package com.app.dream11.model;

/** The server's answer to /init/v3: start-up data of the app. */
public class AppInit {
    private String appUrl;

    public String getAppUrl() {
        return appUrl;
    }
}
