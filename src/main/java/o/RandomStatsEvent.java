/*
 * Analytics event that holds five wrapped values and turns them into a property map under the
 * fixed event name RandomStatsData. The coins and JSON values are required. The error message and
 * both requested times are optional, and each is left out of the map when null. Equality, hash and
 * text form cover all five fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class RandomStatsEvent implements AnalyticsEvent {
    private final DreamCoinsValue dreamCoins;
    private final ErrorMessageValue errorMessage;
    private final JsonValue json;
    private final RequestedEndTime requestedEndTime;
    private final RequestedStartTime requestedStartTime;

    /**
     * Only dreamCoins and json are checked for null; the other three may be null and are stored as
     * given.
     */
    public RandomStatsEvent(DreamCoinsValue dreamCoins, ErrorMessageValue errorMessage, JsonValue json, RequestedEndTime interpolator, RequestedStartTime reference) {
        Intrinsics.checkNotNullParameter(dreamCoins, "_dreamCoins");
        Intrinsics.checkNotNullParameter(json, "_json");
        this.dreamCoins = dreamCoins;
        this.errorMessage = errorMessage;
        this.json = json;
        this.requestedEndTime = interpolator;
        this.requestedStartTime = reference;
    }

    /**
     * Builds a fresh HashMap on each call; a missing optional field gets no key at all rather than
     * a key mapped to null.
     */
    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "RandomStatsData");
        map.put("dreamCoins", this.dreamCoins.getValue());
        ErrorMessageValue errorMessageValue = this.errorMessage;
        if (errorMessageValue != null) {
            map.put("errorMessage", errorMessageValue.getValue());
        }
        map.put("json", this.json.getValue());
        RequestedEndTime interpolator = this.requestedEndTime;
        if (interpolator != null) {
            map.put("requestedEndTime", interpolator.getValue());
        }
        RequestedStartTime reference = this.requestedStartTime;
        if (reference != null) {
            map.put("requestedStartTime", reference.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RandomStatsEvent)) {
            return false;
        }
        RandomStatsEvent randomStatsEvent = (RandomStatsEvent) obj;
        // Fields compare through areEqual, which treats two nulls as equal, so two events that
        // both lack the same optional parts can still match.
        if (!Intrinsics.areEqual(this.dreamCoins, randomStatsEvent.dreamCoins)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, randomStatsEvent.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json, randomStatsEvent.json)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedEndTime, randomStatsEvent.requestedEndTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedStartTime, randomStatsEvent.requestedStartTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null optional fields add 0; with a coins hash of 1, a JSON hash of 2 and no optional
        // fields: 1 * 31 = 31, 31 * 31 + 2 = 963, 963 * 31 = 29853, 29853 * 31 = 925443.
        int hashCode = this.dreamCoins.hashCode();
        ErrorMessageValue errorMessageValue = this.errorMessage;
        int i = 0;
        int hashCode2 = (hashCode * 31) + (errorMessageValue == null ? 0 : errorMessageValue.hashCode());
        int hashCode3 = (hashCode2 * 31) + this.json.hashCode();
        RequestedEndTime interpolator = this.requestedEndTime;
        int hashCode4 = (hashCode3 * 31) + (interpolator == null ? 0 : interpolator.hashCode());
        RequestedStartTime reference = this.requestedStartTime;
        if (reference != null) {
            i = reference.hashCode();
        }
        return (hashCode4 * 31) + i;
    }

    @Override
    public String toString() {
        // Labels the text RandomStatsData, the same name the property map uses, and prints null
        // for absent optional fields.
        return "RandomStatsData(_dreamCoins=" + this.dreamCoins + ", _errorMessage=" + this.errorMessage + ", _json=" + this.json + ", _requestedEndTime=" + this.requestedEndTime + ", _requestedStartTime=" + this.requestedStartTime + ')';
    }
}
