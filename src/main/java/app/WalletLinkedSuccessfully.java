/*
 * Analytics event with four required values, all checked non-null at construction, so toProperties
 * always yields the same five keys and no field needs a null branch. Equality and hashing cover
 * the four fields in declaration order.
 */
package app;

import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class WalletLinkedSuccessfully implements o.AnalyticsEvent {
    private final SessionIdInfo cashAddInitiateSessionId;
    private final PlacementInfo placement;
    private final WalletBalance walletbalance;
    private final WalletName walletname;

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // No key here is conditional, so a map from this method always has all five keys.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "WalletLinkedSuccessfully");
        hashMap.put("cashAddInitiateSessionId", this.cashAddInitiateSessionId.getValue());
        hashMap.put("placement", this.placement.getValue());
        hashMap.put("walletbalance", this.walletbalance.getValue());
        hashMap.put("walletname", this.walletname.getValue());
        return hashMap;
    }

    public WalletLinkedSuccessfully(SessionIdInfo cashAddInitiateSessionId, PlacementInfo placement, WalletBalance walletbalance, WalletName walletname) {
        // The strings passed are the names reported on failure; a null argument fails here before
        // any field is set.
        Intrinsics.checkNotNullParameter(cashAddInitiateSessionId, "_cashAddInitiateSessionId");
        Intrinsics.checkNotNullParameter(placement, "_placement");
        Intrinsics.checkNotNullParameter(walletbalance, "_walletbalance");
        Intrinsics.checkNotNullParameter(walletname, "_walletname");
        this.cashAddInitiateSessionId = cashAddInitiateSessionId;
        this.placement = placement;
        this.walletbalance = walletbalance;
        this.walletname = walletname;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletLinkedSuccessfully)) {
            return false;
        }
        WalletLinkedSuccessfully other = (WalletLinkedSuccessfully) obj;
        if (!Intrinsics.areEqual(this.cashAddInitiateSessionId, other.cashAddInitiateSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placement, other.placement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletbalance, other.walletbalance)) {
            return false;
        }
        return Intrinsics.areEqual(this.walletname, other.walletname);
    }

    @Override
    public int hashCode() {
        // Fields fold as ((a*31+b)*31+c)*31+d; hashes 1, 2, 3, 4 give 33, then 1026, then 31810,
        // and large values wrap in int arithmetic.
        return (((((this.cashAddInitiateSessionId.hashCode() * 31) + this.placement.hashCode()) * 31) + this.walletbalance.hashCode()) * 31) + this.walletname.hashCode();
    }

    @Override
    public String toString() {
        // Labels carry a leading underscore, matching the names used in the constructor checks.
        return "WalletLinkedSuccessfully(_cashAddInitiateSessionId=" + this.cashAddInitiateSessionId + ", _placement=" + this.placement + ", _walletbalance=" + this.walletbalance + ", _walletname=" + this.walletname + ')';
    }
}
