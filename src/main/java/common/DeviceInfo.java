package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import o.Device;
import o.EventDatabase;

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

  /** The API cache's store, which o/ApiCacheManager clears when the server's global cache version changes. */
  default o.ApiCache cacheDatabase() {
    return invoke().cacheStore();
  }

  /** A channel URL stored in the settings under key, or null. */
  default String getChannelUrl(String key) {
    return invoke().getSettings().getString(key, null);
  }

  default Context getContext() {
    return invoke().getContext();
  }

  /** The screen's width in pixels. */
  default int getWidth() {
    return getContext().getResources().getDisplayMetrics().widthPixels;
  }

  default String getDeviceId() {
    return invoke().getDeviceId();
  }

  /** The IMEI: none (Android 10 and later give apps no IMEI), so callers leave it out. */
  default String getImei() {
    return null;
  }

  default String getBrand() {
    return android.os.Build.BRAND;
  }

  default String getModel() {
    return android.os.Build.MODEL;
  }

  /** The app's version name. */
  default String getAppVersion() {
    return AppDependencies.INSTANCE.getInitSettings().getVersionName();
  }

  /** The device's preferred ABI (o/SplitApkHelper picks the split APK for it). */
  default String getCpuAbi() {
    return android.os.Build.SUPPORTED_ABIS[0];
  }

  default int getAppVersionCode() {
    return invoke().getAppVersionCode();
  }

  default String getPackageName() {
    return getContext().getPackageName();
  }

  default String getVersionName() {
    return getAppVersion();
  }

  default int getVersionCode() {
    return getAppVersionCode();
  }

  /** The app's first signing signature, as characters ("" when the package manager has none). */
  default String getSignature() {
    try {
      Signature[] signatures = getContext().getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
      return signatures == null || signatures.length == 0 ? "" : signatures[0].toCharsString();
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  /** The SHA-1 of text, as lowercase hex. */
  default String sha1(String text) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The Wi-Fi MAC address as the system reports it, "" when it reports none. */
  default String getMacAddress() {
    android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    android.net.wifi.WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
    return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
  }

  /** The device's local storage (the login's tokens and session). */
  default o.LocalStorage getStore() {
    return getDatabase().getStore();
  }

  /** The device id, once. */
  default io.reactivex.Observable<String> getIdentifierObservable() {
    return io.reactivex.Observable.fromCallable(this::getDeviceId);
  }

  default EventDatabase getDatabase() {
    return invoke().getDatabase();
  }

  default String getHash(String text) {
    return invoke().getHash(text);
  }

  default String decrypt(String cipherText) {
    return invoke().decrypt(cipherText);
  }

  default String decryptString(String cipherText) {
    return invoke().decrypt(cipherText);
  }
}
