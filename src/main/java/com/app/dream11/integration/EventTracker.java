package com.app.dream11.integration;

/** The places an analytics event can be sent to. */
public enum EventTracker {
    IN_HOUSE,
    APPSFLYER,
    CLEVERTAP,
    FIREBASE,
    FIREBASE_CRASHLYTICS,
    IXTELIN
}
