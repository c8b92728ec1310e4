package common;

import o.Device;

/** Supplies the Device (settings, database, identifiers) when invoked. */
public interface DeviceInfo {
  Device invoke();

  /** The device entry that holds the app's flag store (UserLogger reads is_user_logging_enabled_db there). */
  default Device flagEntry() {
    return invoke();
  }

  /** Encrypts value with the device's key (UserLogger stores its lines this way). */
  default String encrypt(String value) {
    return invoke().encrypt(value);
  }
}
