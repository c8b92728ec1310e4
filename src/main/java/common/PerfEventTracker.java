/*
 * Forwards analytics events to the EventTracker2 SDK after normalising their names and overlaying
 * stored user-state values. initialize configures the SDK from remote config and a string
 * resource, updateUserState fills the eventProperties map, and trackEvent reads that map for every
 * event before sendEvent hands it on. Whether anything reaches the SDK also depends on a flag
 * fixed in the constructor from a feature switch and an experiment.
 */
package common;

import android.app.Application;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;

import io.reactivex.Observable;
import kotlin.text.StringsKt;
import core.RemoteConfig;
import o.AppService;
import o.EventTracker2;
import o.ServiceCallback;

public final class PerfEventTracker extends BaseEventTracker {
   private final AppService appService;
   /**
    * Kept between calls; updateUserState only adds or overwrites keys and trackEvent reads it for
    * every event.
    */
   private final HashMap<String, Object> eventProperties;
   private final boolean migrationDisabled;

   public PerfEventTracker(Application application, ServiceCallback uiListener, AppService appService, DeviceInfo device) {
      super(application, uiListener, device);
      this.appService = appService;
      this.eventProperties = new HashMap<>();
      // Computed once, so later changes to the feature or the experiment only affect a new
      // instance; while true, sendEvent drops every event.
      this.migrationDisabled = appService.isFeatureEnabled("plugger_event_enabled") && ExperimentsFactory.INSTANCE.getBoolean("isEventMigrationEnabled", false);
   }

   @Override
   public void updateUserState(UserState userState) {
      // A null state is ignored and leaves the stored values as they were.
      if (userState != null) {
         try {
            Map<String, Object> propertiesMap = userState.getPropertiesMap();
            Iterator<Entry<String, Object>> iterator = propertiesMap.entrySet().iterator();

            while (iterator.hasNext()) {
               Entry<String, Object> entry = iterator.next();
               String key = entry.getKey();
               Object value = entry.getValue();
               // Balance and verification fields are stored as numbers, any other key as it is.
               numeric: {
                  if (key == null) {
                     break numeric;
                  }

                  // Switching on hashCode and then confirming with equals keeps a different key
                  // with the same hash out of the numeric path.
                  switch (key.hashCode()) {
                  case -1838420288:
                     if (!key.equals("currentWinningsBalance")) {
                        break numeric;
                     }
                     break;
                  case -964960215:
                     if (!key.equals("currentCashBonusBalance")) {
                        break numeric;
                     }
                     break;
                  case -370649509:
                     if (!key.equals("allowSmsNotification")) {
                        break numeric;
                     }
                     break;
                  case 753672648:
                     if (!key.equals("currentAccountBalance")) {
                        break numeric;
                     }
                     break;
                  case 1168630839:
                     if (!key.equals("currentDepositBalance")) {
                        break numeric;
                     }
                     break;
                  case 1200534222:
                     if (!key.equals("isCommEmailVerified")) {
                        break numeric;
                     }
                     break;
                  case 1538185556:
                     if (!key.equals("isMobileVerified")) {
                        break numeric;
                     }
                     break;
                  default:
                     break numeric;
                  }

                  Number number;
                  String text;
                  // Values are parsed from their text: "250" for currentDepositBalance is stored
                  // as 250.0, while null or text such as "abc" falls to the zero below.
                  if (value != null && (text = value.toString()) != null) {
                     number = StringsKt.toDoubleOrNull(text);
                     if (number != null) {
                        this.eventProperties.put(key, number);
                        continue;
                     }
                  }

                  // The fallback is an Integer 0, not a Double, so these keys can hold either
                  // type.
                  number = 0;
                  this.eventProperties.put(key, number);
                  continue;
               }

               this.eventProperties.put(key, value);
            }
         } catch (Exception e) {
            // An exception stops the loop, but entries stored before it stay in the map.
            AppLog.logError(e);
         }

      }
   }

   @Override
   public void initialize() {
      // Setup errors are logged here, so a failing SDK setup never escapes initialize.
      try {
         this.initSdk();
      } catch (Throwable e) {
         AppLog.logError(e);
      }

   }

   private final void initSdk() throws Throwable {
      RemoteConfig config = this.appService.getRemoteConfig();
      String baseUrl = application.getResources().getString(R.string.perfEventBaseUrl);
      // Non-positive values fall back in the helpers: a batching size of 0 becomes a dispatch
      // level of 10 and a duration of 0 a dispatch time of 3.
      long batchingSize = config.getLong("analytics_events_batching_size");
      long batchingDuration = config.getLong("analytics_events_batching_duration");
      this.initWithBaseUrl(baseUrl);
      configureBatchingSize((int) batchingSize, baseUrl);
      EventTracker2.Companion sdk = EventTracker2.Companion;
      EventTracker2.Companion.setDispatchTime(batchingDuration <= 0L ? 3L : batchingDuration);
      EventTracker2.Companion.updateLoadTestMode(false);
   }

   private final void initWithBaseUrl(String url) throws Throwable {
      // Routes exceptions the SDK reports to AppLog.
      CrashReporter callback = new CrashReporter() {
         @Override
         public void logException(Throwable e) {
            AppLog.logError(e);
         }
      };
      // A blank URL such as "   " or the literal "default" selects the SDK's own init without a
      // base URL.
      if (!StringsKt.isBlank(url) && !Objects.equals(url, "default")) {
         EventTracker2.Companion sdk = EventTracker2.Companion;
         Application app = application;
         EventTracker2.Companion.initWithBaseUrl(app, callback, url);
      } else {
         EventTracker2.Companion sdk = EventTracker2.Companion;
         Application app = application;
         EventTracker2.Companion.init(app, callback);
      }

   }

   private static void configureBatchingSize(int batchingSize, String baseUrl) {
      Boolean isAutomatorBuild = BuildFlags.isAutomatorBuild;
      // Automator builds against the local server send each event on its own.
      if (isAutomatorBuild && Objects.equals(baseUrl, "http://localhost:3005")) {
         EventTracker2.Companion sdk = EventTracker2.Companion;
         EventTracker2.Companion.setDispatchLevel(1);
      } else {
         EventTracker2.Companion sdk = EventTracker2.Companion;
         // Non-positive sizes become 10; a size of 25 is passed through unchanged.
         EventTracker2.Companion.setDispatchLevel(batchingSize <= 0 ? 10 : batchingSize);
      }

   }

   @Override
   public boolean trackEvent(NewEvents event) {
      try {
         // With the eventTracking feature off nothing is sent, but the method still returns true.
         if (FeatureToggles.isEnabled(Features.eventTracking())) {
            String eventName = event.getEventName();
            if (event.getEventName() != null) {
               String rawName = event.getEventName();
               // Spaces are stripped, so "Team Created" is sent as TeamCreated; a null name stays
               // null.
               eventName = StringsKt.replace(rawName, " ", "", false);
            }

            if (event.getCategory() != EventCategory.$UNKNOWN) {
               event.addProperty("category", (Serializable) event.getCategory().getName());
            }

            Map<String, Object> propertiesMap = event.getPropertiesMap();
            // Removed before sending, so this property never reaches the SDK.
            propertiesMap.remove("isCodeGenEvent");
            // Stored user-state values replace the event's properties of the same key.
            Iterator<Entry<String, Object>> iterator = this.eventProperties.entrySet().iterator();

            while (iterator.hasNext()) {
               Entry<String, Object> entry = iterator.next();
               String key = entry.getKey();
               Object value = entry.getValue();
               // Only keys the event already carries are overwritten: a stored
               // currentDepositBalance of 250.0 replaces an event's 100, but a stored key the
               // event lacks is not added.
               if (propertiesMap.containsKey(key)) {
                  propertiesMap.put(key, value);
               }
            }

            this.sendEvent(eventName, propertiesMap);
            return true;
         }
      } catch (Exception e) {
         AppLog.logError(e);
      }

      // Returns true on every path, including failures, so callers cannot tell whether the event
      // was sent.
      return true;
   }

   private final void sendEvent(String eventName, Map<String, ? extends Object> map) {
      // Events reach the SDK only while the flag set in the constructor is false.
      if (!this.migrationDisabled) {
         EventTracker2.Companion sdk = EventTracker2.Companion;
         EventTracker2.Companion.track(eventName, map, true);
      }

   }

   @Override
   public Object getProperty(AppConstants.EventKeys keys) {
      return null;
   }

   @Override
   public void setProperty(AppConstants.EventKeys key, Object value) {
   }

   @Override
   public <T> Observable<T> observeEvents() {
      return null;
   }

   @Override
   public void onLogin(AuthResponse authResponse) {
   }
}
