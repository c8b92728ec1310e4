package o;

import common.SettingsStore;
import core.RemoteConfig;
import core.RemoteConfigImpl;

import java.util.HashMap;

/** App-level service: feature switches and the user's properties, from the device's settings. */
public class AppService {
    private final HttpClient httpClient;
    private final SettingsStore settings;

    public AppService(HttpClient httpClient, Device device) {
        this.httpClient = httpClient;
        this.settings = device.getSettings();
    }

    /** A feature switch as last stored from the config (off when never stored). */
    public boolean isEnabled(String feature) {
        return settings.getBoolean(feature, false);
    }

    /** A feature switch of the remote config (core.RemoteConfigImpl). */
    public boolean isFeatureEnabled(String feature) {
        return getRemoteConfig().getBoolean(feature);
    }

    /** Feature flags of the remote config, each with the default used while it holds no value. */
    public boolean getBooleanFlag(String name, boolean defaultValue) {
        RemoteConfig config = getRemoteConfig();
        return config.isDefault(name) ? defaultValue : config.getBoolean(name);
    }

    public int getIntFlag(String name, int defaultValue) {
        return (int) getLongFlag(name, defaultValue);
    }

    public long getLongFlag(String name, long defaultValue) {
        RemoteConfig config = getRemoteConfig();
        return config.isDefault(name) ? defaultValue : config.getLong(name);
    }

    public double getDoubleFlag(String name, double defaultValue) {
        RemoteConfig config = getRemoteConfig();
        return config.isDefault(name) ? defaultValue : config.getDouble(name);
    }

    public String getStringFlag(String name, String defaultValue) {
        RemoteConfig config = getRemoteConfig();
        return config.isDefault(name) ? defaultValue : config.getString(name);
    }

    public <T> T getObjectFlag(String name, Class<T> type, T defaultValue) {
        T value = getRemoteConfig().getObject(name, type);
        return value != null ? value : defaultValue;
    }

    /** The app's remote config (Firebase Remote Config, fetched at the app's start). */
    public RemoteConfig getRemoteConfig() {
        return new RemoteConfigImpl();
    }

    /** A boolean of the remote config by key, as o/PaymentConfigProvider and o/VideoAdsConfig read their switches. */
    public boolean fetchRemoteConfigBoolean(String key) {
        return getRemoteConfig().getBoolean(key);
    }

    /** A string of the remote config by key. */
    public String fetchRemoteConfigString(String key) {
        return getRemoteConfig().getString(key);
    }

    /** The config values last stored on the device (mock values of automator builds among them). */
    public SettingsStore getConfig() {
        return settings;
    }

    /** The user properties every analytics event carries. */
    public HashMap<String, Object> getProperties() {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("userId", settings.getInt("user_id", -1));
        properties.put("impressionSession", settings.getString("impression_session", ""));
        properties.put("sessionId", settings.getString("session_id", ""));
        return properties;
    }
}
