/*
 * Analytics event that pairs a list value with a feature-flag value. toProperties builds a new map
 * on each call, holding a fixed event name and each field's getValue() under its own key. equals
 * and hashCode combine both fields in the same order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class DiffInPrefetchAndReactHomeEvent implements AnalyticsEvent {
    private final ListValue diffExperimentOrFeatureFlag;
    private final FeatureFlagValue isFeatureFlag;

    public DiffInPrefetchAndReactHomeEvent(ListValue _diff_experiment_or_feature_flag, FeatureFlagValue _is_feature_flag) {
        Intrinsics.checkNotNullParameter(_diff_experiment_or_feature_flag, "_diff_experiment_or_feature_flag");
        Intrinsics.checkNotNullParameter(_is_feature_flag, "_is_feature_flag");
        this.diffExperimentOrFeatureFlag = _diff_experiment_or_feature_flag;
        this.isFeatureFlag = _is_feature_flag;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // A fresh map per call means a caller may add or remove entries without affecting later
        // calls.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "DiffInPrefetchAndReactHome");
        map.put("diff_experiment_or_feature_flag", this.diffExperimentOrFeatureFlag.getValue());
        map.put("is_feature_flag", this.isFeatureFlag.getValue());
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiffInPrefetchAndReactHomeEvent)) {
            return false;
        }
        DiffInPrefetchAndReactHomeEvent other = (DiffInPrefetchAndReactHomeEvent) obj;
        // Both fields must be equal, so two events that share the list but differ in flag are not
        // equal.
        return Intrinsics.areEqual(this.diffExperimentOrFeatureFlag, other.diffExperimentOrFeatureFlag) && Intrinsics.areEqual(this.isFeatureFlag, other.isFeatureFlag);
    }

    public int hashCode() {
        // Standard 31-multiplier combination, for example field hashes 2 and 5 give 2*31+5 = 67,
        // so swapping the two values changes the hash.
        return (this.diffExperimentOrFeatureFlag.hashCode() * 31) + this.isFeatureFlag.hashCode();
    }

    public String toString() {
        return "DiffInPrefetchAndReactHome(_diff_experiment_or_feature_flag=" + this.diffExperimentOrFeatureFlag + ", _is_feature_flag=" + this.isFeatureFlag + ')';
    }
}
