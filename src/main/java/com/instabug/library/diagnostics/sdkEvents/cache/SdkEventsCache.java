package com.instabug.library.diagnostics.sdkEvents.cache;

import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;

import java.util.List;

/** The SDK diagnostic events counted so far. */
public interface SdkEventsCache {
    List<SdkEvent> getEvents();
}
