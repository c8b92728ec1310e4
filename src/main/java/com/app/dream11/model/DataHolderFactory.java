package com.app.dream11.model;

import android.app.Application;
import android.provider.Settings;

import common.DeviceInfo;
import common.DeviceProviders;

/** Holds the app's data provider (device and event data), set up once at the app's start. */
public final class DataHolderFactory {
    private static DataHolderFactory instance;
    private final IAppDataProvider provider;

    private DataHolderFactory(Application app) {
        DeviceInfo device = DeviceProviders.create(app);
        IEventDataProvider eventData = () -> Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        this.provider = new IAppDataProvider() {
            @Override
            public DeviceInfo getDevice() {
                return device;
            }

            @Override
            public IEventDataProvider getEventData() {
                return eventData;
            }
        };
    }

    public static synchronized void init(Application app) {
        instance = new DataHolderFactory(app);
    }

    public static synchronized DataHolderFactory getInstance() {
        return instance;
    }

    public IAppDataProvider getProvider() {
        return provider;
    }
}
