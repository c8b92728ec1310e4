/*
 * Serves typed configuration values from a FeatureFlagMediator. Each typed getter goes through
 * getValueInfo, which swaps a null or empty flag value for an empty string with the same source
 * and logs the fallback; ConfigValueUtils.isFallback then decides from the source and the caller's
 * default whether the default wins, otherwise the text is parsed. getGenericObjectValue instead
 * reads the raw value and decodes JSON with Gson, returning null when the value is absent or
 * decoding fails.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.feature.constants.FlagSource;
import com.dream.sports.feature.constants.LogMetaConfigValueSource;
import com.dream.sports.pluggermodule.PluggerLog;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class FeatureFlagConfigAdapter extends ConfigSourceBase {
    private final FeatureFlagMediator featureFlagMediator;
    private final String tag;
    private final String fallbackTag;

    @Inject
    public FeatureFlagConfigAdapter(FeatureFlagMediator featureFlagMediator) {
        Intrinsics.checkNotNullParameter(featureFlagMediator, "featureFlagMediator");
        this.featureFlagMediator = featureFlagMediator;
        // Two log tags: tag for parse failures, fallbackTag for default-fallback messages.
        this.tag = "FeatureFlagConfigTypeConversion";
        this.fallbackTag = "FeatureFlagConfigResolverSource";
    }

    @Override
    public void observe(ConfigCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The mediator receives the callback only inside a WeakReference.
        FeatureFlagMediator.observe$default(this.featureFlagMediator, new WeakReference(callback), false, 2);
    }

    private static HashMap<String, String> buildLogMap(String key, String value) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("requestedKey", key);
        // The source entry always reads DEFAULT_FALLBACK, including on the Gson failure path.
        hashMap.put("responseSource", LogMetaConfigValueSource.DEFAULT_FALLBACK.toString());
        hashMap.put("requestedValue", value);
        return hashMap;
    }

    @Override
    public FeatureFlags getFlags() {
        return this.featureFlagMediator.getFlags();
    }

    @Override
    public <T> T getGenericObjectValue(String key, Class<T> classOfT) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(classOfT, "classOfT");
        String rawValue = this.featureFlagMediator.getRawValue(key);
        T result = null;
        // Null and empty raw values skip parsing and return null after a log entry.
        if (rawValue == null || Intrinsics.areEqual((Object) rawValue, (Object) "")) {
            PluggerLog.Companion.log(this.fallbackTag, "getGenericObjectValue success, returning from DEFAULT_FALLBACK config", buildLogMap(key, "null"));
        } else {
            try {
                result = new Gson().fromJson(rawValue, classOfT);
            } catch (Exception e) {
                HashMap<String, String> buildLogMap = buildLogMap(key, "null");
                buildLogMap.put("exceptionClass", e.getClass().getName());
                PluggerLog.Companion.logException(this.tag, e, buildLogMap);
            }
        }
        return result;
    }

    @Override
    public FeatureFlagInfo getValueInfo(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        FeatureFlagInfo flagInfo = this.featureFlagMediator.getFlagInfo(key);
        String value = flagInfo.getValue();
        FlagSource source = flagInfo.getSource();
        if (value == null || Intrinsics.areEqual((Object) value, (Object) "")) {
            PluggerLog.Companion.log(this.fallbackTag, "getValue success, returning from DEFAULT_FALLBACK config", buildLogMap(key, ""));
            // The original source is kept so isFallback can still judge it; only the value is
            // replaced.
            return new FeatureFlagInfo("", source);
        }
        return flagInfo;
    }

    @Override
    public boolean getBooleanValue(String key, Boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        FeatureFlagInfo valueInfo = getValueInfo(key);
        // Boolean.parseBoolean is true only for "true" in any letter case, so "yes" or "1" read as
        // false; a fallback with no default gives false.
        return ConfigValueUtils.isFallback(valueInfo.getSource(), defaultValue) ? defaultValue != null ? defaultValue.booleanValue() : false : Boolean.parseBoolean(valueInfo.getValue());
    }

    @Override
    public String getStringValue(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        FeatureFlagInfo valueInfo = getValueInfo(key);
        // A fallback with no default returns an empty string rather than null.
        return ConfigValueUtils.isFallback(valueInfo.getSource(), defaultValue) ? defaultValue != null ? defaultValue : "" : String.valueOf(valueInfo.getValue());
    }

    @Override
    public double getDoubleValue(String key, Double defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        FeatureFlagInfo valueInfo = getValueInfo(key);
        if (ConfigValueUtils.isFallback(valueInfo.getSource(), defaultValue)) {
            return defaultValue != null ? defaultValue.doubleValue() : 0.0d;
        }
        try {
            String value = valueInfo.getValue();
            Intrinsics.checkNotNull(value);
            // Example: "3.5" parses to 3.5, while an empty value left by getValueInfo throws and
            // lands in the catch below.
            return Double.parseDouble(value);
        } catch (Exception e) {
            // Missing or unparseable values fall back to the default.
            return defaultValue != null ? defaultValue.doubleValue() : 0.0d;
        }
    }

    @Override
    public int getIntValue(String key, Integer defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        FeatureFlagInfo valueInfo = getValueInfo(key);
        if (ConfigValueUtils.isFallback(valueInfo.getSource(), defaultValue)) {
            return defaultValue != null ? defaultValue.intValue() : 0;
        }
        try {
            String value = valueInfo.getValue();
            Intrinsics.checkNotNull(value);
            // Example: "12" gives 12, but "12.0" or "2147483648" throws NumberFormatException and
            // returns the default, or 0 without one.
            return Integer.parseInt(value);
        } catch (Exception e) {
            // Missing or unparseable values fall back to the default.
            return defaultValue != null ? defaultValue.intValue() : 0;
        }
    }
}
