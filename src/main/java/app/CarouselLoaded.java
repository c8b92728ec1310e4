/*
 * Analytics event carrying a required result and an optional source, turned into a property map
 * for reporting, with value-based equality over both fields.
 */
package app;

import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class CarouselLoaded implements o.AnalyticsEvent {
    private final ResultInfo result;
    private final SourceInfo source;

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // The map always holds eventName and result; source is added only when present, so a null
        // source leaves the key absent rather than mapped to null.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "CarouselLoaded");
        hashMap.put("result", this.result.getValue());
        SourceInfo sourceInfo = this.source;
        if (sourceInfo != null) {
            hashMap.put("source", sourceInfo.getValue());
        }
        return hashMap;
    }

    public CarouselLoaded(ResultInfo resultInfo, SourceInfo sourceInfo) {
        // Only result is checked; source may be null, and toProperties, equals and hashCode each
        // handle that case.
        Intrinsics.checkNotNullParameter(resultInfo, "_result");
        this.result = resultInfo;
        this.source = sourceInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarouselLoaded)) {
            return false;
        }
        CarouselLoaded other = (CarouselLoaded) obj;
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, other.source);
    }

    @Override
    public int hashCode() {
        int hashCode = this.result.hashCode();
        SourceInfo sourceInfo = this.source;
        // A null source adds 0, so a result hashing to 10 with no source gives 310.
        return (hashCode * 31) + (sourceInfo == null ? 0 : sourceInfo.hashCode());
    }

    @Override
    public String toString() {
        return "CarouselLoaded(_result=" + this.result + ", _source=" + this.source + ')';
    }
}
