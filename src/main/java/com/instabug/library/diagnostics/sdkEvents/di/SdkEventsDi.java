package com.instabug.library.diagnostics.sdkEvents.di;

import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCache;
import com.instabug.library.diagnostics.sdkEvents.configurations.SdkEventsConfiguration;
import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;

import java.util.ArrayList;
import java.util.List;

/** Hands out the SDK events configuration and cache, read from the SDK's own events locator. */
public final class SdkEventsDi {
    public static final SdkEventsDi INSTANCE = new SdkEventsDi();

    private SdkEventsDi() {
    }

    public SdkEventsConfiguration getConfiguration() {
        return () -> a.a.b().isEnabled();
    }

    public SdkEventsCache getCache() {
        return () -> {
            List<?> stored = a.a.d().b();
            if (stored == null) {
                return null;
            }
            List<SdkEvent> events = new ArrayList<>();
            for (Object item : stored) {
                com.instabug.library.diagnostics.sdkEvents.models.a event = (com.instabug.library.diagnostics.sdkEvents.models.a) item;
                events.add(new SdkEvent(event.b(), event.a()));
            }
            return events;
        };
    }
}
