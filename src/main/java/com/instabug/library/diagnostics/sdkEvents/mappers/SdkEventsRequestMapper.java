/*
 * Builds the "sdk_events" diagnostics request parameter from cached events. The configuration and
 * cache are looked up through SdkEventsDi on each call rather than held in fields. When the
 * feature is enabled, events with a positive count are serialized by SdkEventJsonMapper, and
 * buildRequest pairs the resulting parameter with a flag for the case where nothing was available.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers;

import com.instabug.library.diagnostics.mappers.DiagnosticsRequestMapper;
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCache;
import com.instabug.library.diagnostics.sdkEvents.configurations.SdkEventsConfiguration;
import com.instabug.library.diagnostics.sdkEvents.di.SdkEventsDi;
import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;
import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import kotlin.TuplesKt;

import org.json.JSONArray;
import org.json.JSONException;

public final class SdkEventsRequestMapper implements DiagnosticsRequestMapper {
    private final SdkEventsConfiguration getConfiguration() {
        return SdkEventsDi.INSTANCE.getConfiguration();
    }

    private final SdkEventsCache getCache() {
        return SdkEventsDi.INSTANCE.getCache();
    }

    @Override
    public Pair buildRequest() throws JSONException {
        // The string literal is interned, so any code that synchronizes on the same "sdk_events"
        // literal shares this lock.
        synchronized ("sdk_events") {
            // A null result is replaced by an empty JSONArray, so the parameter always carries an
            // array.
            JSONArray array = this.buildEnabledEventsJson();
            // The boolean tells whether there were no events to send
            return TuplesKt.to(new RequestParameter<JSONArray>("sdk_events", array != null ? array : new JSONArray()), array == null);
        }
    }

    // Returns null when the feature is disabled or no events are cached
    private final JSONArray buildEnabledEventsJson() throws JSONException {
        SdkEventsCache cache = this.getCache();
        SdkEventsConfiguration config = this.getConfiguration();
        // When the configuration is disabled, the cache is not read at all.
        SdkEventsCache enabledCache = config.isEnabled() ? cache : null;
        if (enabledCache == null) {
            return null;
        }
        List<SdkEvent> list = enabledCache.getEvents();
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<SdkEvent> events = new ArrayList<>();
        for (SdkEvent event : list) {
            // Only the count is checked here, so blank keys pass. For counts [3, 0] one object is
            // written, and if every count is zero or less the result is an empty array rather than
            // null, so the flag reads false.
            if (event.getCount() <= 0) continue;
            events.add(event);
        }
        return SdkEventJsonMapper.toJsonArray(events);
    }
}
