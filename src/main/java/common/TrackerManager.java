/*
 * Declares the control surface for managing event trackers: lifecycle calls, user and session
 * identity, per-tracker names, ids and timestamps, enabling, and tracking, flushing and observing
 * events.
 */
package common;
import io.reactivex.Observable;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

public interface TrackerManager {
   void invoke();

   void reset();

   String getTrackerName(EventTracker tracker);

   long getTimestamp(EventTracker tracker);

   String getTrackerId(EventTracker tracker);

   <T> Observable<T> observe(EventTracker tracker);

   void setUserId(String userId);

   String getSessionId();

   void setTrackerId(EventTracker tracker, String id);

   /**
    * Observes string values of one property by key, whereas observe is typed by the caller and
    * keyed by tracker.
    */
   Observable<String> observeProperty(String key);

   boolean isInitialized();

   void setEnabled(boolean enabled);

   void track(EventTracker tracker, NewEvents event);

   void setSessionId(String sessionId);

   void flush();

   void onLogin(AuthResponse authResponse);

   String getUserId();

   void updateUserState(UserState userState);

   void start();

   void stop();

   void clear();
}
