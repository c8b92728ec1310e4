package common;

import android.content.Context;

import o.Device;
import o.EventDatabase;

/** Supplies the Device (settings, database, identifiers) when invoked. */
public interface DeviceInfo {
  Device invoke();

  default Context getContext() {
    return invoke().getContext();
  }

  default String getDeviceId() {
    return invoke().getDeviceId();
  }

  default int getAppVersionCode() {
    return invoke().getAppVersionCode();
  }

  default EventDatabase getDatabase() {
    return invoke().getDatabase();
  }

  default String getHash(String text) {
    return invoke().getHash(text);
  }

  default String encrypt(String plainText) {
    return invoke().encrypt(plainText);
  }

  default String decrypt(String cipherText) {
    return invoke().decrypt(cipherText);
  }

  default String decryptString(String cipherText) {
    return invoke().decrypt(cipherText);
  }
}
