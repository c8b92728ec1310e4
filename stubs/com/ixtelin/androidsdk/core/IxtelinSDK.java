// Stand-in for the Ixtelin SDK core (vendor SDK, not served): keeps the key, user and the events
// logged since initialize; nothing is sent anywhere.
package com.ixtelin.androidsdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IxtelinSDK {
    private static Context context;
    private static String apiKey;
    private static String userIdentifier;
    private static Attributes userInfo;
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private IxtelinSDK() {}

    public static void initialize(String key, Context appContext) {
        if (appContext == null) {
            throw new IllegalArgumentException("context is null");
        }
        apiKey = key;
        context = appContext.getApplicationContext();
    }

    public static void logClientEvent(String name, Attributes attributes) {
        events.add(name);
    }

    public static void logAppEvent(String name, Attributes attributes) {
        events.add(name);
    }

    public static void setUserCustomInfo(Attributes attributes) {
        userInfo = attributes;
    }

    public static void setUserIdentifier(String id) {
        userIdentifier = id;
    }

    public static Context getContext() {
        return context;
    }
}
