package common;

import o.Device;
import o.PlatformService;
import o.ServiceCallback;
import o.SessionTracker;

/** Platform services over the device: the session tracker. */
public class PlatformServiceImpl implements PlatformService {
  private final SessionTracker tracker;
  private final ServiceCallback callback;

  public PlatformServiceImpl(Device device, ServiceCallback callback) {
    this.tracker = new SessionTracker(device.getSettings());
    this.callback = callback;
  }

  @Override
  public SessionTracker getTracker() {
    return tracker;
  }
}
