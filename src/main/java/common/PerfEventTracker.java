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

public final class PerfEventTracker extends BaseEventTracker {
   private final AppService appService;
   /**
    * User-state values kept across calls; entries are only added or overwritten, never removed.
    */
   private final HashMap<String, Object> eventProperties;
   /**
    * True only when both the feature flag and the experiment are on; while true, sendEvent drops
    * every event.
    */
   private final boolean migrationDisabled;

   public PerfEventTracker(Application application, UiListener uiListener, AppService appService, DeviceInfo device) {
      super(application, uiListener, device);
      this.appService = appService;
      this.eventProperties = new HashMap<>();
      this.migrationDisabled = appService.isFeatureEnabled("plugger_event_enabled") && ServiceFactory.getInstance().experimentServices.get().getExperiments().getBoolean("isEventMigrationEnabled");
   }

   @Override
   public void updateUserState(UserState userState) {
      // A null userState is ignored; an exception stops the loop, is logged, and entries already
      // stored stay.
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

                  // The hash only narrows the case; equals confirms the key because different
                  // strings can share a hash. allowSmsNotification is converted to a number too.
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
                  // A null value or text that toNumberOrNull rejects is stored as 0; for example,
                  // a null currentDepositBalance becomes 0.
                  if (value != null && (text = value.toString()) != null) {
                     number = StringHelper.toNumberOrNull(text);
                     if (number != null) {
                        this.eventProperties.put(key, number);
                        continue;
                     }
                  }

                  number = 0;
                  this.eventProperties.put(key, number);
                  continue;
               }

               // Keys outside the switch, null values included, are stored unchanged.
               this.eventProperties.put(key, value);
            }
         } catch (Exception e) {
            ExceptionLogger.log(e);
         }

      }
   }

   @Override
   public void initialize() {
      // Throwable is caught so an SDK init failure is reported and never propagates to the caller.
      try {
         this.initSdk();
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   private final void initSdk() throws Throwable {
      RemoteConfig config = this.appService.getRemoteConfig();
      // R.string.perfEventBaseUrl
      String baseUrl = application.getResources().getString(2131887371);
      long batchingSize = config.getLong("analytics_events_batching_size");
      long batchingDuration = config.getLong("analytics_events_batching_duration");
      this.initWithBaseUrl(baseUrl);
      configureBatchingSize((int) batchingSize, baseUrl);
      EventSdk.Companion sdk = EventSdk.Companion;
      // A non-positive configured duration falls back to 3.
      EventSdk.Companion.setBatchingDuration(batchingDuration <= 0L ? 3L : batchingDuration);
      EventSdk.Companion.setDebugEnabled(false);
   }

   private final void initWithBaseUrl(String url) throws Throwable {
      ErrorCallback callback = new ErrorCallback() {
         @Override
         public void onError(Throwable e) {
            TrackerErrorReporter.report$default(new TrackerErrorReporter(PerfEventTracker.this), e, null, 2);
         }
      };
      // A blank URL or the literal "default" uses the SDK's default endpoint.
      if (!StringHelper.isBlank(url) && !Objects.equals(url, "default")) {
         EventSdk.Companion sdk = EventSdk.Companion;
         Application app = application;
         EventSdk.Companion.init(app, callback, url);
      } else {
         EventSdk.Companion sdk = EventSdk.Companion;
         Application app = application;
         EventSdk.Companion.initDefault(app, callback);
      }

   }

   private static void configureBatchingSize(int batchingSize, String baseUrl) {
      Boolean isAutomatorBuild = BuildFlags.isAutomatorBuild;
      // Automator builds against the local server send each event on its own.
      if (isAutomatorBuild && Objects.equals(baseUrl, "http://localhost:3005")) {
         EventSdk.Companion sdk = EventSdk.Companion;
         EventSdk.Companion.setBatchingSize(1);
      } else {
         EventSdk.Companion sdk = EventSdk.Companion;
         // A non-positive configured size falls back to 10 events per batch.
         EventSdk.Companion.setBatchingSize(batchingSize <= 0 ? 10 : batchingSize);
      }

   }

   @Override
   public boolean trackEvent(NewEvents event) {
      try {
         if (FeatureToggles.isEnabled(Features.eventTracking())) {
            String eventName = event.getEventName();
            if (event.getEventName() != null) {
               String rawName = event.getEventName();
               // Spaces are stripped, so "Match Joined" is sent as "MatchJoined"; a null name is
               // passed through as null.
               eventName = StringHelper.replace$default(rawName, " ", "", false, 4);
            }

            if (event.getCategory() != EventCategory.$UNKNOWN) {
               event.addProperty("category", (Serializable) event.getCategory().getName());
            }

            Map<String, Object> propertiesMap = event.getPropertiesMap();
            // isCodeGenEvent is removed from the map before it is sent.
            propertiesMap.remove("isCodeGenEvent");
            // Stored user-state values replace the event's properties of the same key.
            Iterator<Entry<String, Object>> iterator = this.eventProperties.entrySet().iterator();

            while (iterator.hasNext()) {
               Entry<String, Object> entry = iterator.next();
               String key = entry.getKey();
               Object value = entry.getValue();
               // Stored keys that the event does not already carry are not added.
               if (propertiesMap.containsKey(key)) {
                  propertiesMap.put(key, value);
               }
            }

            this.sendEvent(eventName, propertiesMap);
            return true;
         }
      } catch (Exception e) {
         ExceptionLogger.log(e);
      }

      return true;
   }

   private final void sendEvent(String eventName, Map<String, ? extends Object> map) {
      if (!this.migrationDisabled) {
         EventSdk.Companion sdk = EventSdk.Companion;
         EventSdk.Companion.track(eventName, map, true);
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
   public <T> RxObservable<T> observeEvents() {
      return null;
   }

   @Override
   public void onLogin(AuthResponse authResponse) {
   }
}
