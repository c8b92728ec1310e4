package common;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.IEventDataProvider;
import com.app.dream11.model.NewEvents;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.AppService;
import o.Device;
import o.EventDatabase;
import o.EventServicesManager;
import o.PlatformService;

/**
 * The app's analytics client: each event, with the context and the user's properties, is queued
 * in the device's event database for each tracker it is meant for.
 */
public class ServiceContainerImpl implements ServiceContainer {
  private final Device device;
  private final IEventDataProvider eventData;
  private final AppService appService;
  private final PlatformService platformService;
  private final EventServicesManager eventServicesManager;
  private final EventDatabase database;
  private final Gson gson = new Gson();

  public ServiceContainerImpl(Device device, IEventDataProvider eventData, AppService appService,
      PlatformService platformService, EventServicesManager eventServicesManager, EventDatabase database) {
    this.device = device;
    this.eventData = eventData;
    this.appService = appService;
    this.platformService = platformService;
    this.eventServicesManager = eventServicesManager;
    this.database = database;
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
      database.insert(event.getEventName(), tracker.name(), json);
    }
  }

  @Override
  public void trackEvent(NewEvents event, Map<String, Object> userProperties, EventTracker tracker) {
    track(event, userProperties, Collections.singletonList(tracker));
  }
}
