package common;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.util.List;
import java.util.Map;

/** Sends the app's analytics events, with the user's properties, to the given trackers. */
public interface AnalyticsClient {
  Map<String, Object> getContextData();

  void track(NewEvents event, Map<String, Object> userProperties, List<EventTracker> trackers);

  void trackEvent(NewEvents event, Map<String, Object> userProperties, EventTracker tracker);
}
