package common;

import android.content.Context;

import o.Device;

/** Creates the process's device provider; the Device is built once per application, on first use. */
public final class DeviceProviders {
  private static volatile Device device;
  private static Context owner;

  private DeviceProviders() {
  }

  public static DeviceInfo create(Context context) {
    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    return () -> {
      if (device == null || owner != app) {
        synchronized (DeviceProviders.class) {
          if (device == null || owner != app) {
            device = new Device(app);
            owner = app;
          }
        }
      }
      return device;
    };
  }
}
