package common;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.IEventDataProvider;
import com.app.dream11.model.NewEvents;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.app.dream11.dream11.DreamApplication;

import o.AppService;
import o.Device;
import o.EventDatabase;
import o.EventServicesManager;
import o.EventTracker2;
import o.PlatformService;
import o.ServiceCallback;

/**
 * The app's analytics client: each event, with the context and the user's properties, goes to the
 * in-house tracker (PerfEventTracker over EventTracker2, batched to the event collector at setting
 * analytics.events.url) or is queued in the device's event database for each other tracker it is
 * meant for.
 */
public class ServiceContainerImpl implements ServiceContainer {
  private final Device device;
  private final IEventDataProvider eventData;
  private final AppService appService;
  private final PlatformService platformService;
  private final EventServicesManager eventServicesManager;
  private final EventDatabase database;
  private final Gson gson = new Gson();
  private final PerfEventTracker inHouseTracker;

  /** The in-house tracker's collector base URL (setting; the loopback stand-in server in runs). */
  public static final String EVENTS_URL_SETTING = "analytics.events.url";

  public ServiceContainerImpl(Device device, IEventDataProvider eventData, AppService appService,
      ServiceCallback uiListener, PlatformService platformService, EventServicesManager eventServicesManager, EventDatabase database) {
    this.device = device;
    this.eventData = eventData;
    this.appService = appService;
    this.platformService = platformService;
    this.eventServicesManager = eventServicesManager;
    this.database = database;
    EventTracker2.Companion.initWithBaseUrl(DreamApplication.getInstance(), AppLog::logError,
        System.getProperty(EVENTS_URL_SETTING, "http://127.0.0.1/events/"));
    inHouseTracker = new PerfEventTracker(DreamApplication.getInstance(), uiListener, appService, () -> device);
    inHouseTracker.initialize();
  }

  @Override
  public Map<String, Object> getContextData() {
    HashMap<String, Object> context = new HashMap<>();
    context.put("platform", "android");
    context.put("appVersion", "5.25.1");
    context.put("deviceId", eventData.getDeviceId());
    return context;
  }

  @Override
  public void track(NewEvents event, Map<String, Object> userProperties, List<EventTracker> trackers) {
    HashMap<String, Object> payload = new HashMap<>(event.getProperties());
    if (userProperties != null) {
      payload.putAll(userProperties);
    }
    String json = gson.toJson(payload);
    for (EventTracker tracker : trackers) {
      if (tracker == EventTracker.IN_HOUSE) {
        NewEvents sent = new NewEvents(event.getEventName(), event.getCategory());
        payload.forEach(sent::addProperty);
        inHouseTracker.trackEvent(sent);
      } else {
        database.insert(event.getEventName(), tracker.name(), json);
      }
    }
  }

  @Override
  public void trackEvent(NewEvents event, Map<String, Object> userProperties, EventTracker tracker) {
    track(event, userProperties, Collections.singletonList(tracker));
  }
}
