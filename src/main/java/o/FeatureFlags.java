/*
 * Holds a process-wide map of feature flags and fills it from a remote feature-flag call keyed by
 * device id. On automator or perf builds, the static initializer schedules one fetch 10 ms after
 * the class loads. The asynchronous callback writes each top-level key of the JSON response into
 * the shared map. Typed getters turn stored values back into text with String.valueOf and parse
 * that text, so a string "true" and a JSON boolean true read the same. The Boolean, String, Double
 * and Long getters return null for absent keys, which includes reads made before the fetch
 * completes or after clear().
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import com.app.dream11.dream11.DreamApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import common.BuildFlags;
import common.DeviceProviders;
import core.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Set;

public final class FeatureFlags {

	public static final FeatureFlags INSTANCE = new FeatureFlags();

	private static Logger logger = new Logger(INSTANCE);
	/**
	 * Shared by every getter and by the response callback; entries stay until overwritten or
	 * cleared.
	 */
	private static HashMap<String, Object> flags = new HashMap<>();

	public static Logger getLogger() {
		return logger;
	}

	static {
		// Flags are only fetched on automator and perf builds
		if (BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) {
			// A no-argument Handler binds to the looper of the thread that first loads this class,
			// so that thread must have one.
			final Handler handler = new Handler();
			handler.postDelayed(FeatureFlags::loadFeatures, 10L);
		}
	}

	private static void loadFeatures() {
		// Resolves the device id from the application context and hands it to the public overload.
		loadFeatures(DeviceProviders.create(DreamApplication.getInstance().getApplicationContext()).getDeviceId());
	}

	public static void loadFeatures(String deviceId) {
		Intrinsics.checkNotNullParameter(deviceId, "deviceId");
		MobitoApiClient api = new MobitoApiClient();
		Call<JsonObject> call = api.getMobitoFeatureFlag(deviceId);
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(response, "response");
				// A non-successful response is ignored, and flags stored earlier are kept.
				if (response.isSuccessful()) {
					try {
						JsonObject res = response.body();
						Set<String> initSettings = res != null ? res.keySet() : null;
						if (initSettings != null) {
							for (String key : initSettings) {
								Intrinsics.checkNotNullExpressionValue(key, "key");
								// A JSON null is stored as JsonNull, whose text is "null", so only
								// keys never fetched read as absent.
								JsonElement value = res.get(key);
								// Example: {"a":"x","b":true} stores the String "x" and the
								// JsonPrimitive true; getString("b") then returns "true".
								if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
									FeatureFlags.put(key, value.getAsString());
								} else {
									FeatureFlags.put(key, value);
								}
							}
						}
					} catch (Exception e) {
						getLogger().log("Something went wrong in response");
					}
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(t, "t");
				getLogger().log("Unable to get feature flag from mobito " + t);
			}
		});

	}

	private FeatureFlags() {
	}

	public static void clear() {
		flags.clear();
	}

	public static void put(String key, Object val) {
		Intrinsics.checkNotNullParameter(key, "key");
		flags.put(key, val);
	}

	public static Boolean getBoolean(String key) {
		Intrinsics.checkNotNullParameter(key, "key");
		if (flags.get(key) != null) {
			// Any stored text other than exactly "true", such as "TRUE" or "1", yields false
			// rather than null.
			return String.valueOf(flags.get(key)).equals("true");
		}
		return null;
	}

	public static String getString(String key) {
		Intrinsics.checkNotNullParameter(key, "key");
		if (flags.get(key) != null) {
			return String.valueOf(flags.get(key));
		}
		return null;
	}

	public static Double getDouble(String key) {
		Intrinsics.checkNotNullParameter(key, "key");
		if (flags.get(key) != null) {
			// Non-numeric text throws NumberFormatException; a stored JSON number 2 reads as 2.0.
			return Double.parseDouble(String.valueOf(flags.get(key)));
		}
		return null;
	}

	public static Long getLong(String key) {
		Intrinsics.checkNotNullParameter(key, "key");
		if (flags.get(key) != null) {
			// A stored "5" parses, but "5.0" or a value outside the long range throws
			// NumberFormatException.
			return Long.parseLong(String.valueOf(flags.get(key)));
		}
		return null;
	}

	public static <T> Object getObject(String key, Class<T> tClass) {
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(tClass, "classOfT");
		try {
			// Parses the stored value's text, so a stored JsonObject goes through its JSON form;
			// any parse error returns null instead of throwing.
			return new Gson().fromJson(String.valueOf(flags.get(key)), tClass);
		} catch (Exception e) {
			return null;
		}
	}
}
