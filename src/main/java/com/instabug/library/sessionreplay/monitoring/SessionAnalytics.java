/*
 * Holds per-session replay monitoring counters, drop counts, a storage-violation flag and a set of
 * error strings, and converts them to and from JSON with snake_case keys. toJson writes the same
 * keys that fromJson reads. AnalyticsParser.fromJson builds an instance only when session_id is
 * present, starting from default values and overwriting each field whose key exists. The counters
 * change through setters, while sessionId and the errors set reference are fixed at construction.
 * copy, equals and hashCode treat all eleven fields as the value.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.d;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Represents analytics data collected during SDK operation.
 *
 * @property sessionId identifier of the session the analytics belong to.
 * @property ibgLogsCount number of SDK logs written during session.
 * @property networkLogsCount number of network logs collected in session.
 * @property userStepsCount number of user steps collected in session.
 * @property screenshotsMetadataCount number of screenshots metadata collected in session.
 * @property screenshotsCount number of screenshots collected in session.
 * @property samplingDrops number of items dropped due to sampling.
 * @property sessionStorageViolationDrops number of items dropped due to storage violation during session.
 * @property screenshotsStorageViolationDrops number of screenshots dropped due to storage violation during session.
 * @property aggregateStorageViolation indication whether an aggregate storage violation happened during session.
 * @property errors set of encountered errors.
 */
public final class SessionAnalytics implements d {
    /**
     * The Companion class declares no fields or methods, so this handle offers nothing to call.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Parser responsible for converting analytics data from json.
     */
    public static final class AnalyticsParser {
        /**
         * Single shared parser instance; the private constructor below keeps callers from creating
         * others.
         */
        public static final AnalyticsParser INSTANCE = new AnalyticsParser();
        private AnalyticsParser() { }

        /**
         * Returns null when the json has no session id or parsing fails.
         */
        public final SessionAnalytics fromJson(JSONObject json) {
            Intrinsics.checkNotNullParameter(json, "json");
            try {
                SessionAnalytics analytics = null;
                // session_id is read first because every later setter runs only on a non-null
                // instance; without this key the method passes through all the checks and returns
                // null.
                if (json.has("session_id")) {
                    // optString returns a string for any present value, so a numeric id such as 42
                    // becomes "42" rather than failing.
                    String sessionId = json.optString("session_id");
                    if (sessionId != null) {
                        // Mask 2046 sets bits 2 through 1024 (2+4+...+1024), so every field except
                        // sessionId takes its default: zero counts, a false flag and a new
                        // LinkedHashSet for errors; bit 1 is clear because the id is supplied.
                        analytics = new SessionAnalytics(sessionId, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, null, 2046, null);
                    }
                }
                if (json.has("ibg_logs_count")) {
                    // optLong yields 0 when the value is present but not numeric, so a malformed
                    // count becomes zero instead of aborting the parse; the other counters below
                    // behave the same way.
                    long value = json.optLong("ibg_logs_count");
                    if (analytics != null) {
                        analytics.setIbgLogsCount(value);
                    }
                }
                if (json.has("network_logs_count")) {
                    long value = json.optLong("network_logs_count");
                    if (analytics != null) {
                        analytics.setNetworkLogsCount(value);
                    }
                }
                if (json.has("user_steps_count")) {
                    long value = json.optLong("user_steps_count");
                    if (analytics != null) {
                        analytics.setUserStepsCount(value);
                    }
                }
                if (json.has("screenshots_metadata_count")) {
                    long value = json.optLong("screenshots_metadata_count");
                    if (analytics != null) {
                        analytics.setScreenshotsMetadataCount(value);
                    }
                }
                if (json.has("screenshots_count")) {
                    long value = json.optLong("screenshots_count");
                    if (analytics != null) {
                        analytics.setScreenshotsCount(value);
                    }
                }
                if (json.has("sampling_drops")) {
                    long value = json.optLong("sampling_drops");
                    if (analytics != null) {
                        analytics.setSamplingDrops(value);
                    }
                }
                if (json.has("session_storage_violation_drops")) {
                    long value = json.optLong("session_storage_violation_drops");
                    if (analytics != null) {
                        analytics.setSessionStorageViolationDrops(value);
                    }
                }
                if (json.has("screenshots_storage_violation_drops")) {
                    long value = json.optLong("screenshots_storage_violation_drops");
                    if (analytics != null) {
                        analytics.setScreenshotsStorageViolationDrops(value);
                    }
                }
                if (json.has("aggregate_storage_violation")) {
                    // optBoolean accepts a JSON boolean or the strings true/false in any case, and
                    // yields false for anything else.
                    boolean value = json.optBoolean("aggregate_storage_violation");
                    if (analytics != null) {
                        analytics.setAggregateStorageViolation(value);
                    }
                }
                // Errors are optional: a missing key or a non-array value leaves the default empty
                // set untouched.
                JSONArray errorsArray = json.optJSONArray("errors");
                if (errorsArray != null) {
                    Set<String> parsedErrors = JsonExtKt.toMutableStringSet(errorsArray);
                    // Parsed strings are merged into the instance's own set instead of replacing
                    // it, because the errors field is final; duplicates collapse since the target
                    // is a set.
                    if (parsedErrors != null && analytics != null) {
                        Set currentErrors = analytics.getErrors();
                        if (currentErrors != null) {
                            currentErrors.addAll(parsedErrors);
                        }
                    }
                }
                return analytics;
            } catch (Throwable e) {
                // Any throwable while reading the object, including from the errors conversion,
                // ends as a null result, the same outcome as a missing session_id.
                return null;
            }
        }
    }

    /**
     * AnalyticsSessionDataController uses this as the key of its result map; it cannot change
     * after construction.
     */
    private final String sessionId;
    /**
     * Counters are plain longs with no bounds or increment logic here; callers set absolute values
     * through the setters.
     */
    private long ibgLogsCount;
    private long networkLogsCount;
    private long userStepsCount;
    private long screenshotsMetadataCount;
    private long screenshotsCount;
    private long samplingDrops;
    private long sessionStorageViolationDrops;
    private long screenshotsStorageViolationDrops;
    private boolean aggregateStorageViolation;
    /**
     * A final reference to a mutable set: fromJson and any holder of getErrors can add to it, and
     * copies made through copy$default with bit 1024 set share this same set object.
     */
    private final Set errors;

    /**
     * Rejects a null sessionId or errors set; counts are stored as given, so negative values are
     * accepted.
     */
    public SessionAnalytics(String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount, long screenshotsMetadataCount, long screenshotsCount, long samplingDrops, long sessionStorageViolationDrops, long screenshotsStorageViolationDrops, boolean aggregateStorageViolation, Set errors) {
        super();
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(errors, "errors");
        this.sessionId = sessionId;
        this.ibgLogsCount = ibgLogsCount;
        this.networkLogsCount = networkLogsCount;
        this.userStepsCount = userStepsCount;
        this.screenshotsMetadataCount = screenshotsMetadataCount;
        this.screenshotsCount = screenshotsCount;
        this.samplingDrops = samplingDrops;
        this.sessionStorageViolationDrops = sessionStorageViolationDrops;
        this.screenshotsStorageViolationDrops = screenshotsStorageViolationDrops;
        this.aggregateStorageViolation = aggregateStorageViolation;
        this.errors = errors;
    }

    public final void setIbgLogsCount(long newValue) {
        this.ibgLogsCount = newValue;
    }

    public final void setNetworkLogsCount(long newValue) {
        this.networkLogsCount = newValue;
    }

    public final long getIbgLogsCount() {
        return this.ibgLogsCount;
    }

    public final long getNetworkLogsCount() {
        return this.networkLogsCount;
    }

    public final void setScreenshotsMetadataCount(long newValue) {
        this.screenshotsMetadataCount = newValue;
    }

    public final long getSamplingDrops() {
        return this.samplingDrops;
    }

    public final long getScreenshotsCount() {
        return this.screenshotsCount;
    }

    public final void setUserStepsCount(long newValue) {
        this.userStepsCount = newValue;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final long getSessionStorageViolationDrops() {
        return this.sessionStorageViolationDrops;
    }

    public final long getUserStepsCount() {
        return this.userStepsCount;
    }

    /**
     * Returns null when serialization fails.
     */
    @Override
    public JSONObject toJson() {
        // Writes all eleven fields under the keys fromJson reads; errors become a JSON array built
        // from the set's current contents.
        try {
            JSONObject json = new JSONObject();
            json.put("session_id", this.sessionId);
            json.put("ibg_logs_count", this.ibgLogsCount);
            json.put("network_logs_count", this.networkLogsCount);
            json.put("user_steps_count", this.userStepsCount);
            json.put("screenshots_metadata_count", this.screenshotsMetadataCount);
            json.put("screenshots_count", this.screenshotsCount);
            json.put("sampling_drops", this.samplingDrops);
            json.put("session_storage_violation_drops", this.sessionStorageViolationDrops);
            json.put("screenshots_storage_violation_drops", this.screenshotsStorageViolationDrops);
            json.put("aggregate_storage_violation", this.aggregateStorageViolation);
            json.put("errors", new JSONArray(this.errors));
            return json;
        } catch (Throwable e) {
            // No partially filled object escapes, because the whole result is discarded on any
            // throwable.
            return null;
        }
    }

    public final boolean isAggregateStorageViolation() {
        return this.aggregateStorageViolation;
    }

    /**
     * Returns the live set, not a copy, which is how fromJson fills in parsed errors.
     */
    public final Set getErrors() {
        return this.errors;
    }

    public final void setSamplingDrops(long newValue) {
        this.samplingDrops = newValue;
    }

    public final void setScreenshotsCount(long newValue) {
        this.screenshotsCount = newValue;
    }

    public final long getScreenshotsMetadataCount() {
        return this.screenshotsMetadataCount;
    }

    public final void setScreenshotsStorageViolationDrops(long newValue) {
        this.screenshotsStorageViolationDrops = newValue;
    }

    public final void setSessionStorageViolationDrops(long newValue) {
        this.sessionStorageViolationDrops = newValue;
    }

    public final long getScreenshotsStorageViolationDrops() {
        return this.screenshotsStorageViolationDrops;
    }

    public final void setAggregateStorageViolation(boolean newValue) {
        this.aggregateStorageViolation = newValue;
    }

    /**
     * Constructor for Kotlin default arguments: each set mask bit from 2 to 1024 replaces the
     * matching parameter with its default, in field order. Bit 1 is never checked, so sessionId
     * always comes from the argument. For example, mask 1024 keeps every given count and
     * substitutes a new empty LinkedHashSet for errors. The marker is not read.
     */
    public SessionAnalytics(String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount, long screenshotsMetadataCount, long screenshotsCount, long samplingDrops, long sessionStorageViolationDrops, long screenshotsStorageViolationDrops, boolean aggregateStorageViolation, Set errors, int mask, DefaultConstructorMarker marker) {
        this(sessionId, (mask & 2) != 0 ? 0L : ibgLogsCount, (mask & 4) != 0 ? 0L : networkLogsCount, (mask & 8) != 0 ? 0L : userStepsCount, (mask & 16) != 0 ? 0L : screenshotsMetadataCount, (mask & 32) != 0 ? 0L : screenshotsCount, (mask & 64) != 0 ? 0L : samplingDrops, (mask & 128) != 0 ? 0L : sessionStorageViolationDrops, (mask & 256) != 0 ? 0L : screenshotsStorageViolationDrops, (mask & 512) != 0 ? false : aggregateStorageViolation, (mask & 1024) != 0 ? new LinkedHashSet() : errors);
    }

    /**
     * Default-argument helper for copy, where a set mask bit keeps the source instance's value
     * instead of the argument; bit 1 covers sessionId and 1024 covers errors. For example, mask
     * 2046 with sessionId "s2" copies every field except the new id and shares the original errors
     * set. The trailing marker is ignored.
     */
    public static SessionAnalytics copy$default(SessionAnalytics analytics, String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount, long screenshotsMetadataCount, long screenshotsCount, long samplingDrops, long sessionStorageViolationDrops, long screenshotsStorageViolationDrops, boolean aggregateStorageViolation, Set errors, int mask, Object marker) {
        return analytics.copy((mask & 1) != 0 ? analytics.sessionId : sessionId, (mask & 2) != 0 ? analytics.ibgLogsCount : ibgLogsCount, (mask & 4) != 0 ? analytics.networkLogsCount : networkLogsCount, (mask & 8) != 0 ? analytics.userStepsCount : userStepsCount, (mask & 16) != 0 ? analytics.screenshotsMetadataCount : screenshotsMetadataCount, (mask & 32) != 0 ? analytics.screenshotsCount : screenshotsCount, (mask & 64) != 0 ? analytics.samplingDrops : samplingDrops, (mask & 128) != 0 ? analytics.sessionStorageViolationDrops : sessionStorageViolationDrops, (mask & 256) != 0 ? analytics.screenshotsStorageViolationDrops : screenshotsStorageViolationDrops, (mask & 512) != 0 ? analytics.aggregateStorageViolation : aggregateStorageViolation, (mask & 1024) != 0 ? analytics.errors : errors);
    }

    /**
     * Builds a new instance from exactly the given values with the constructor's null checks;
     * nothing is taken from this instance.
     */
    public final SessionAnalytics copy(String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount, long screenshotsMetadataCount, long screenshotsCount, long samplingDrops, long sessionStorageViolationDrops, long screenshotsStorageViolationDrops, boolean aggregateStorageViolation, Set errors) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(errors, "errors");
        return new SessionAnalytics(sessionId, ibgLogsCount, networkLogsCount, userStepsCount, screenshotsMetadataCount, screenshotsCount, samplingDrops, sessionStorageViolationDrops, screenshotsStorageViolationDrops, aggregateStorageViolation, errors);
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        // Identity short-circuit; otherwise fields are compared in declaration order and the first
        // mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionAnalytics)) {
            return false;
        }
        SessionAnalytics sessionAnalytics = (SessionAnalytics) other;
        if (!Intrinsics.areEqual((Object) this.sessionId, (Object) sessionAnalytics.sessionId)) {
            return false;
        }
        if (this.ibgLogsCount != sessionAnalytics.ibgLogsCount) {
            return false;
        }
        if (this.networkLogsCount != sessionAnalytics.networkLogsCount) {
            return false;
        }
        if (this.userStepsCount != sessionAnalytics.userStepsCount) {
            return false;
        }
        if (this.screenshotsMetadataCount != sessionAnalytics.screenshotsMetadataCount) {
            return false;
        }
        if (this.screenshotsCount != sessionAnalytics.screenshotsCount) {
            return false;
        }
        if (this.samplingDrops != sessionAnalytics.samplingDrops) {
            return false;
        }
        if (this.sessionStorageViolationDrops != sessionAnalytics.sessionStorageViolationDrops) {
            return false;
        }
        if (this.screenshotsStorageViolationDrops != sessionAnalytics.screenshotsStorageViolationDrops) {
            return false;
        }
        if (this.aggregateStorageViolation != sessionAnalytics.aggregateStorageViolation) {
            return false;
        }
        // Errors compare by set equality, so insertion order inside the sets does not matter.
        if (!Intrinsics.areEqual(this.errors, sessionAnalytics.errors)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the same eleven fields that equals compares, multiplying the running value by
        // 31 at each step, so equal instances always hash alike; sessionId is non-null by
        // construction.
        int hashCode = this.sessionId.hashCode();
        int prime = 31;
        hashCode = hashCode * prime + Long.hashCode(this.ibgLogsCount);
        hashCode = hashCode * prime + Long.hashCode(this.networkLogsCount);
        hashCode = hashCode * prime + Long.hashCode(this.userStepsCount);
        hashCode = hashCode * prime + Long.hashCode(this.screenshotsMetadataCount);
        hashCode = hashCode * prime + Long.hashCode(this.screenshotsCount);
        hashCode = hashCode * prime + Long.hashCode(this.samplingDrops);
        hashCode = hashCode * prime + Long.hashCode(this.sessionStorageViolationDrops);
        hashCode = hashCode * prime + Long.hashCode(this.screenshotsStorageViolationDrops);
        // The flag contributes 1 when true and 0 when false, so two instances that differ only in
        // this flag have hashes exactly 31 apart, with int wraparound.
        int aggregateHash = this.aggregateStorageViolation ? 1 : 0;
        return (hashCode * prime + aggregateHash) * prime + this.errors.hashCode();
    }

    @Override
    public String toString() {
        // Output begins with "SRAnalytics(" rather than the class name and lists every field in
        // declaration order.
        return new StringBuilder().append("SRAnalytics(").append("sessionId=").append(this.sessionId).append(", ").append("ibgLogsCount=").append(this.ibgLogsCount).append(", ").append("networkLogsCount=").append(this.networkLogsCount).append(", ").append("userStepsCount=").append(this.userStepsCount).append(", ").append("screenshotsMetadataCount=").append(this.screenshotsMetadataCount).append(", ").append("screenshotsCount=").append(this.screenshotsCount).append(", ").append("samplingDrops=").append(this.samplingDrops).append(", ").append("sessionStorageViolationDrops=").append(this.sessionStorageViolationDrops).append(", ").append("screenshotsStorageViolationDrops=").append(this.screenshotsStorageViolationDrops).append(", ").append("aggregateStorageViolation=").append(this.aggregateStorageViolation).append(", ").append("errors=").append(this.errors).append(')').toString();
    }

    /**
     * Empty holder class; the public constructor taking a DefaultConstructorMarker only delegates
     * to the private one.
     */
    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
