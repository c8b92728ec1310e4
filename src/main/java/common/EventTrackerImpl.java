package common;

import o.Device;
import o.EventDatabase;
import o.HttpClient;

/** ServiceModule's event tracker over the REST client and the device's event store. */
public class EventTrackerImpl implements EventTracker {
  private final HttpClient httpClient;
  private final Device device;
  private final EventDatabase database;

  public EventTrackerImpl(HttpClient httpClient, Device device, EventDatabase database) {
    this.httpClient = httpClient;
    this.device = device;
    this.database = database;
  }
}
