package common;

import o.Device;

/** Supplies the Device (settings, database, identifiers) when invoked. */
public interface DeviceInfo {
  Device invoke();
}
