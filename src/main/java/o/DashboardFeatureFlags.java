/*
 * Resolves the dashboard feature flags listed in a JSON array and returns them to React Native as
 * an array of maps. For each flag, an in-memory cached value is tried first. If there is none, the
 * remote feature service is asked, combined with an experiment variant. A value stored in
 * SharedPreferences then overrides either of these. getFeatureFlags fills both lookup maps, so
 * getCachedFlag and getExperimentFlagValue return null for a flag until it has run. They also
 * return null whenever the isPtFileLogsEnable build flag is false.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DashboardFeatureFlags {
    public static final DashboardFeatureFlags INSTANCE = new DashboardFeatureFlags();
    /**
     * This maps featureFlagKey to the last resolved value. It is written by getFeatureFlags and
     * setFlagValue and shared by all callers.
     */
    private static HashMap<String, Boolean> flagCache = new HashMap<>();
    /**
     * This maps experimentIdentifier + "_" + experimentVariable to a featureFlagKey. Only entries
     * that carry an experimentIdentifier are added.
     */
    private static HashMap<String, String> experimentKeyMap = new HashMap<>();
    /**
     * Each entry may carry featureFlagKey, experimentIdentifier, experimentVariable and
     * featureFlagDescription, read as strings.
     */
    private static JSONArray flagsArray = new JSONArray();


    private DashboardFeatureFlags() {
    }

    /**
     * Gets all feature flags and their values
     */

    public final WritableNativeArray getFeatureFlags(ReactApplicationContext context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            WritableNativeArray response = new WritableNativeArray();
            int size = flagsArray.length();

            for (int i = 0; i < size; i++) {
                JSONObject obj = flagsArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(obj, "obj");
                String featureFlagKey = getJsonString$default(obj, "featureFlagKey", null, 2);
                if (featureFlagKey == null) {
                    // A missing key becomes an empty string, so every such entry shares one cache
                    // slot.
                    featureFlagKey = "";
                }

                String experimentIdentifier = getJsonString$default(obj, "experimentIdentifier", null, 2);
                String experimentVariable = getJsonString$default(obj, "experimentVariable", null, 2);
                if (experimentIdentifier != null) {
                    // String concatenation turns a null variable into the text "null". For
                    // example, identifier "exp1" with no variable gives the key "exp1_null".
                    String key = experimentIdentifier + "_" + experimentVariable;
                    experimentKeyMap.put(key, featureFlagKey);
                }


                Boolean initialValue = flagCache.get(featureFlagKey);
                // A cached value skips the remote lookup, so a flag is computed from the services
                // at most once while it stays cached.
                if (initialValue == null) {
                    initialValue = isFlagEnabled(featureFlagKey, experimentIdentifier, experimentVariable);
                }

                // A stored preference wins over the computed value, which is used only as the
                // fallback.
                Boolean flagValue = readFlagFromPrefs(featureFlagKey, initialValue);
                WritableNativeMap map = new WritableNativeMap();
                map.putString("experimentIdentifier", experimentIdentifier);
                map.putString("experimentVariable", experimentVariable);
                map.putString("featureFlagKey", featureFlagKey);
                map.putString("featureFlagDescription", getJsonString$default(obj, "featureFlagDescription", null, 2));
                // The key is named initialValue, but the value is the one after the preference
                // override.
                map.putBoolean("initialValue", flagValue);
                response.pushMap(map);
                // Caching the final value lets later calls and getCachedFlag reuse it.
                flagCache.put(featureFlagKey, flagValue);
            }

            return response;
        } catch (Throwable thrown) {
            // JSON errors and any other throwable propagate unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks if a feature flag is enabled (both flag and experiment, if any, must be enabled)
     */

    public static boolean isFlagEnabled(String featureFlagKey, String experimentIdentifier, String experimentVariable) {
        Intrinsics.checkNotNullParameter(featureFlagKey, "featureFlagKey");
        boolean flag = ServiceFactory.getInstance().appService.get().isFeatureEnabled(featureFlagKey);
        // The experiment is consulted only when the base flag is on, so both must be enabled for
        // true.
        if (flag && experimentIdentifier != null) {
            if (experimentVariable == null) {
                // A missing variable name falls back to "value".
                experimentVariable = "value";
            }
            flag = ServiceFactory.getInstance().experimentServices.get().isVariant(
                    experimentIdentifier, experimentVariable, false);
        }
        return flag;
    }


    public static void setFlagValue(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The cache is updated and the value is persisted, so later reads through either path see
        // the new value.
        flagCache.put(key, value);
        writeFlagToPrefs(key, value);
    }

    public static Boolean getExperimentFlagValue(String experimentIdentifier, String experimentVariable) {
        Intrinsics.checkNotNullParameter(experimentIdentifier, "experimentIdentifier");
        Intrinsics.checkNotNullParameter(experimentVariable, "experimentVariable");
        boolean it = isPtFileLogsEnabled();
        Boolean result = null;
        // Lookups are disabled outright unless the build flag is true.
        if (!it) {
            return null;
        }
        // The key is built the same way getFeatureFlags builds it, so it finds the flag key
        // registered there.
        String key = new StringBuilder().append(experimentIdentifier).append("_").append(experimentVariable).toString();
        if (experimentKeyMap.containsKey(key)) {
            String flagKey = experimentKeyMap.get(key);
            if (flagKey != null) {
                Intrinsics.checkNotNullExpressionValue(flagKey, "it1");
                result = getCachedFlag(flagKey);
            }
        }
        return result;
    }

    public static Boolean getCachedFlag(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        boolean it = isPtFileLogsEnabled();
        Boolean result = null;
        if (!it) {
            return null;
        }
        if (flagCache.containsKey(key)) {
            Boolean cachedValue = flagCache.get(key);
            if (cachedValue != null) {
                Intrinsics.checkNotNullExpressionValue(cachedValue, "it1");
                // The cache only decides whether the flag is known. The returned value comes from
                // preferences, with the cached value as fallback.
                result = readFlagFromPrefs(key, cachedValue.booleanValue());
            }
        }
        return result;
    }


    public static boolean readFlagFromPrefs(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Mode 0 is Context.MODE_PRIVATE, so this preferences file is private to the app.
        SharedPreferences prefs = DreamApplication.getInstance().getSharedPreferences("Dream11DashboardFlags", 0);
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Writes a flag value to SharedPreferences storage
     */

    public static void writeFlagToPrefs(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences prefs = DreamApplication.getInstance().getSharedPreferences("Dream11DashboardFlags", 0);
        // commit() writes synchronously on the calling thread, and its boolean result is
        // discarded.
        prefs.edit().putBoolean(key, value).commit();
    }

    public static boolean isPtFileLogsEnabled() {
        Boolean it = common.BuildFlags.isPtFileLogsEnable;
        Intrinsics.checkNotNullExpressionValue(it, "isPtFileLogsEnable");
        return it.booleanValue();
    }

    public static String getJsonString(JSONObject json, String key, String defaultValue) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        String string = json.has(key) ? json.getString(key) : defaultValue;
        return string;
    }

    public static String getJsonString$default(JSONObject json, String key, String defaultValue, int mask) throws JSONException {
        // Bit 2 marks the default argument as omitted, which forces a null default. Every caller
        // in this class passes 2.
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return getJsonString(json, key, defaultValue);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as-is without a
        // checked declaration.
        throw (T) thrown;
    }
}
