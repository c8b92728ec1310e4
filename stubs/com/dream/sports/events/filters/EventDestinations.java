// Stand-in for the plugger SDK (not served): where an event is meant to go.
package com.dream.sports.events.filters;

public enum EventDestinations {
  APPSFLYER,
  FIREBASE,
  FIREBASE_CRASHLYTICS,
  CLEVERTAP,
  IN_HOUSE,
  APPTIMIZE,
  IXTELIN,
  DATADOG
}
