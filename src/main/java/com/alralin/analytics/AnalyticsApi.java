package com.alralin.analytics;

import app.AnalyticsEvent;
import o.getViewLifecycleOwnerLiveData;
import o.onViewCreated;
import o.performPrepareOptionsMenu;

/**
 * One remote call per event; Void means callers get no response value.
 */
public interface AnalyticsApi {
  @performPrepareOptionsMenu(Instrument = "/contentListener")
  getViewLifecycleOwnerLiveData<Void> trackEvent(@onViewCreated AnalyticsEvent event);
}
