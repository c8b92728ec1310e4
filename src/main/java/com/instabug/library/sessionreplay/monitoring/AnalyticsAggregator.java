/*
 * Turns a JSON record handed in through add into a SessionAnalytics when aggregate is called,
 * parsing only the last record added and yielding null if none was added or parsing failed.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.DataAggregator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AnalyticsAggregator implements DataAggregator {
    private JSONObject jsonData;

    public SessionAnalytics getAnalytics() {
        JSONObject jsonObject = this.jsonData;
        SessionAnalytics sessionAnalytics;
        if (jsonObject != null) {
            sessionAnalytics = SessionAnalytics.AnalyticsParser.INSTANCE.fromJson(jsonObject);
        } else {
            sessionAnalytics = null;
        }
        return sessionAnalytics;
    }

    @Override
    public void add(JSONObject data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Overwrites any earlier record, so two add calls keep only the second object.
        jsonData = data;
    }

    @Override
    public Object aggregate() {
        return getAnalytics();
    }
}
