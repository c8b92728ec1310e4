package com.app.dream11.model;

import shared.RequestContext;

/** Fields every request body to the app's REST backend carries: the device and the app. */
public class CommonRequest {
    String deviceId;
    String appVersion;

    public CommonRequest(RequestContext context, IEventDataProvider eventDataProvider) {
        this.deviceId = eventDataProvider.getDeviceId();
        this.appVersion = context.getAppVersion();
    }
}
