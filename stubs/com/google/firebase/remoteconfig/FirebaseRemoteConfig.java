// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served): fetches
// the config entries from the server at setting firebase.remoteconfig.url (the loopback stand-in
// server in runs), keeps them until activate() makes them the active values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final String URL_SETTING = "firebase.remoteconfig.url";

    private static FirebaseRemoteConfig instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile Map<String, String> defaults = new HashMap<>();
    private volatile Map<String, String> fetched;
    private volatile Map<String, String> active = new HashMap<>();
    private volatile long lastFetchMillis;
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        Map<String, String> d = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            d.put(e.getKey(), String.valueOf(e.getValue()));
        }
        defaults = d;
        return Tasks.forResult(null);
    }

    /** Fetches unless the last fetch is younger than the given number of seconds. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(executor, () -> {
            if (fetched != null && System.currentTimeMillis() - lastFetchMillis < minimumFetchIntervalInSeconds * 1000) {
                return null;
            }
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(URL_SETTING, "http://127.0.0.1/remote-config")).openConnection();
            c.setConnectTimeout((int) settings.getFetchTimeoutInSeconds() * 1000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) {
                throw new FirebaseRemoteConfigException("fetch failed: HTTP " + c.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            Map<String, String> entries = new HashMap<>();
            JsonObject json = JsonParser.parseString(body.toString(StandardCharsets.UTF_8.name())).getAsJsonObject();
            if (json.has("entries")) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("entries").entrySet()) {
                    entries.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            fetched = entries;
            lastFetchMillis = System.currentTimeMillis();
            return null;
        });
    }

    /** Makes the last fetched values the active ones; true when something new was activated. */
    public Task<Boolean> activate() {
        Map<String, String> f = fetched;
        if (f == null || f.equals(active)) {
            return Tasks.forResult(false);
        }
        active = f;
        return Tasks.forResult(true);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String remote = active.get(key);
        if (remote != null) {
            return new FirebaseRemoteConfigValue(remote, VALUE_SOURCE_REMOTE);
        }
        String d = defaults.get(key);
        return d != null ? new FirebaseRemoteConfigValue(d, VALUE_SOURCE_DEFAULT) : new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }
}
