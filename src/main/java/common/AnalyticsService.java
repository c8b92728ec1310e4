package common;

import o.AppService;
import o.ChatService;
import o.Device;

/** The services component's chat service slot, as ServiceModule provides it. */
public class AnalyticsService implements ChatService {
  private final Device device;
  private final AppService appService;

  public AnalyticsService(Device device, AppService appService) {
    this.device = device;
    this.appService = appService;
  }
}
