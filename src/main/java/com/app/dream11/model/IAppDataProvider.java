package com.app.dream11.model;

import common.DeviceInfo;

/** The app's data: the device and the event data. */
public interface IAppDataProvider {
    DeviceInfo getDevice();

    IEventDataProvider getEventData();
}
