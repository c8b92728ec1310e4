package com.app.dream11.model;

/** Data every event and request carries about the device. */
public interface IEventDataProvider {
    String getDeviceId();

    /** What AppsFlyer reported about this install: the app's attribution tracker's conversion data. */
    default common.AppsFlyerData getAppsFlyerData() {
        return com.app.dream11.dream11.DreamApplication.getInstance().getMenuController().getAppsFlyerData();
    }
}
