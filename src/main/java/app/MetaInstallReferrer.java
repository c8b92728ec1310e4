/*
 * Wraps three parameter objects as one analytics event and flattens their values into a property
 * map under snake_case keys, adding an eventName entry. Equality, hashing and the text form all
 * use the same three fields, so two events that compare equal also hash alike.
 */
package app;

import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MetaInstallReferrer implements o.AnalyticsEvent {
    private final TimestampParam actualTimestamp;
    private final TextParam installReferrer;
    private final FlagParam isCt;

    public MetaInstallReferrer(TimestampParam _actual_timestamp, TextParam _install_referrer, FlagParam _is_ct) {
        Intrinsics.checkNotNull(_actual_timestamp, "_actual_timestamp");
        Intrinsics.checkNotNull(_install_referrer, "_install_referrer");
        Intrinsics.checkNotNull(_is_ct, "_is_ct");
        this.actualTimestamp = _actual_timestamp;
        this.installReferrer = _install_referrer;
        this.isCt = _is_ct;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on every call, so a caller can change the returned map without
        // touching this event; it ends with four entries.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MetaInstallReferrer");
        map.put("actual_timestamp", this.actualTimestamp.getValue());
        map.put("install_referrer", this.installReferrer.getValue());
        map.put("is_ct", this.isCt.getValue());
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MetaInstallReferrer)) {
            return false;
        }
        MetaInstallReferrer other = (MetaInstallReferrer) o;
        // Fields are compared in declaration order and the first mismatch returns false, so true
        // needs all three to match.
        if (!Intrinsics.areEqual(this.actualTimestamp, other.actualTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installReferrer, other.installReferrer)) {
            return false;
        }
        if (Intrinsics.areEqual(this.isCt, other.isCt)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain: with field hashes 1, 2 and 3 the result is
        // (1*31+2)*31+3 = 1026.
        return (((this.actualTimestamp.hashCode() * 31) + this.installReferrer.hashCode()) * 31) + this.isCt.hashCode();
    }

    @Override
    public String toString() {
        return "MetaInstallReferrer(_actual_timestamp=" + this.actualTimestamp + ", _install_referrer=" + this.installReferrer + ", _is_ct=" + this.isCt + ')';
    }
}
