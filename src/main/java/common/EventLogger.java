/*
 * Declares an event logger tied to a screen: it holds screen name, source and referrer as
 * read-write strings, exposes a count and an EventLoggerConfig, and tracks, logs or sends events
 * and steps with a GameConfig to trackers.
 */
package common;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.NewEvents;

import java.util.List;

public interface EventLogger {
   String getScreenName();

   String getSource();

   void trackStep(EventStep step, GameConfig config, List<? extends EventTracker> trackers);

   void trackEvent(NewEvents event, GameConfig config, List<? extends EventTracker> trackers);

   /**
    * The only method here that takes its trackers as varargs rather than a list.
    */
   void logEvent(NewEvents event, GameConfig config, EventTracker... trackers);

   void sendEvent(NewEvents event, GameConfig config, List<? extends EventTracker> trackers);

   void sendStep(EventStep step, GameConfig config, List<? extends EventTracker> trackers);

   int getCount();

   void setSource(String source);

   void setReferrer(String referrer);

   void setScreenName(String screenName);

   String getReferrer();

   EventLoggerConfig getConfig();
}
