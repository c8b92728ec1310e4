package o;

import java.util.Map;

/**
 * Each implementation shown here puts its own name under the "eventName" key.
 */
public interface AnalyticsEvent {
    /** Returns the event name and its properties as a map for tracking. */
    Map<String, Object> toProperties();
}
