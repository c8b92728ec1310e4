package com.app.dream11.model;

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;

import com.apollographql.apollo.api.Input;

import common.AppsFlyerData;
import common.DeviceInfo;

/**
 * Base of the app's device-bound requests (written from its callers: BaseCampaignRequest and the
 * OTP/logout requests take the device and the event data and send their app info).
 */
public class BaseDeviceRequest {
    protected final DeviceInfo device;
    protected final IEventDataProvider eventData;

    public BaseDeviceRequest(DeviceInfo device, IEventDataProvider eventData) {
        this.device = device;
        this.eventData = eventData;
    }

    /** The app's package and its AppsFlyer id and channel. */
    public AppInfoRequest getAppInfoBuilder() {
        AppsFlyerData appsFlyerData = eventData.getAppsFlyerData();
        return new AppInfoRequest(Input.absent(), Input.optional(device.getPackageName()),
                Input.optional(appsFlyerData.getAppsFlyerId()), Input.optional(appsFlyerData.getAppsFlyerChannelName()));
    }
}
