package com.app.dream11.model;

/** Data every event and request carries about the device. */
public interface IEventDataProvider {
    String getDeviceId();
}
