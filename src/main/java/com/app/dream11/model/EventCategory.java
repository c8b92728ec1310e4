package com.app.dream11.model;

/** The category an analytics event is filed under. */
public enum EventCategory {
    $UNKNOWN,
    UNKNOWN,
    LOGIN,
    VERIFICATION;

    /** The name events carry in their "category" property. */
    public String getName() {
        return name();
    }
}
