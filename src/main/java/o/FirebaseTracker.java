/*
 * Forwards user properties, screens and events to Firebase Analytics and caches the app instance
 * id in preferences. The client is a static field set by init and shared by all instances, so init
 * must run before any other method that uses it. Errors from properties and events go to the crash
 * reporter instead of being thrown.
 */
package o;

import android.app.Application;
import android.os.Bundle;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.Map;

public class FirebaseTracker extends BaseTracker {

  private static FirebaseAnalytics analytics;

  public FirebaseTracker(Application application, TrackerConfig config, TrackerScope scope) {
    super(application, config, scope);
  }

  @Override
  public void setUserInfo(UserInfo userInfo) {
    try {
      // Numbers go through EventUtil.convertNumber; other values use String.valueOf, so a null
      // value is sent as the text null.
      for (Iterator<Map.Entry<String, Object>> it = userInfo.getUserProperties().entrySet().iterator(); it.hasNext();) {
        final Map.Entry<String, Object> entry = it.next();
        String value = String.valueOf(entry.getValue());
        if (entry.getValue() instanceof Number) {
          value = EventUtil.convertNumber((Number) entry.getValue());
        }
        analytics.setUserProperty(entry.getKey(), value);
      }
      analytics.setUserId(Long.toString(userInfo.getUserId()));
    } catch (Exception e) {
      CrashReporter.recordException(e);
    }
  }

  @Override
  public void trackScreen(final String name) {
    // The screen call is scheduled on the io scheduler, and the lambda's true result is not read
    // here.
    AsyncCall.submit(() -> {
      analytics.setCurrentScreen(activityProvider.getActivity(), name, null);
      return true;
    }).runOn(TaskSchedulers.io()).start();
  }

  @Override
  public void init() {
    analytics = FirebaseAnalytics.getInstance(application);

    // Both helpers read the static analytics field, so it must be assigned first.
    fetchPseudoUserId();
    setupCleverTapId();
  }

  private void setupCleverTapId() {
    CleverTapAPI clevertapDefaultInstance = CleverTapAPI.InstrumentAction(application);
    if (clevertapDefaultInstance != null) {
      analytics.setUserProperty("ct_objectId", clevertapDefaultInstance.HaptikWebView());
    }
  }

  @Override
  public boolean logEvent(NewEvents eventModel) {
    try {
      // Without consent nothing is logged, yet the method still returns true; it returns true on
      // every path, including after an exception.
      if (TrackingConsent.isAllowed(ConsentManager.getContext())) {
        String eventName = eventModel.getEventName();
        if (eventModel.getEventName() != null) {
          // Spaces are stripped from the name, so Match Joined becomes MatchJoined; a null name
          // passes through unchanged.
          eventName = eventModel.getEventName().replace(" ", "");
        }

        if (eventModel.getCategory() != EventCategory.$UNKNOWN) {
          // This adds the category to the caller's model, so the property stays on it after the
          // call.
          eventModel.addProperty("category", eventModel.getCategory().getName());
        }

        analytics.logEvent(eventName, EventUtil.toBundle(eventModel.getPropertiesMap(), new Bundle()));
        return true;
      }
    } catch (Exception e) {
      CrashReporter.recordException(e);
    }
    return true;
  }

  @Override
  public void setAuthResponse(AuthResponse authResponse) {

  }

  @Override
  public void refresh() {
    fetchPseudoUserId();
  }

  @Override
  public Object getEventValue(AppConstants.EventKeys eventKey) {
    return null;
  }

  @Override
  public void setEventValue(AppConstants.EventKeys eventKey, Object eventValue) {

  }

  @Override
  public <T> AsyncCall<T> getAsyncCall() {
    return null;
  }

  private static void fetchPseudoUserId() {
    PreferenceStore store = DreamApplication.getInstance().getSettings();
    // A non-empty stored id ends the work, so after one success each later init or refresh returns
    // here; a failed task stores nothing and leaves the next call to try again.
    if (!store.getString("user_pseudo_id", "").isEmpty()) {
      return;
    }
    analytics.getAppInstanceId().addOnCompleteListener(task -> {
      if(task.isSuccessful()) {
        store.put("user_pseudo_id", task.getResult());
      }
    });
  }
}
