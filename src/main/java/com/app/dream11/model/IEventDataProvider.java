package com.app.dream11.model;

/** Data every event and request carries about the device. */
public interface IEventDataProvider {
    String getDeviceId();

    /** What AppsFlyer reported about this install (its deep link). */
    default common.AppsFlyerData getAppsFlyerData() {
        return common.AppsFlyerData.INSTANCE;
    }
}
