package common;

import android.content.Context;

import o.Device;

/** Creates the process's device provider; the Device is built once, on first use. */
public final class DeviceProviders {
  private static volatile Device device;

  private DeviceProviders() {
  }

  public static DeviceInfo create(Context context) {
    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    return () -> {
      if (device == null) {
        synchronized (DeviceProviders.class) {
          if (device == null) {
            device = new Device(app);
          }
        }
      }
      return device;
    };
  }
}
