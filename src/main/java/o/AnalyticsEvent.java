package o;

import java.util.Map;

/**
 * Each implementation shown here puts its own name under the "eventName" key. A TrackingEvent, so
 * the app's tracker (AppFeature.trackEvent, FeatureRegistry.Tracker) sends it.
 */
public interface AnalyticsEvent extends common.TrackingEvent {
    /** Returns the event name and its properties as a map for tracking. */
    Map<String, Object> toProperties();
}
