/*
 * Holds a card expiry as a year string, a month string and an expired flag, with value equality
 * and hashing over all three fields. Its toString labels the value SavedCardExpiry. The
 * no-argument constructor goes through the masked constructor, which gives empty strings and
 * false.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ActionBarPolicy {
    private final String month;
    private final boolean isExpired;
    private final String year;

    public final String getYear() {
        return this.year;
    }

    public final String getMonth() {
        return this.month;
    }

    public ActionBarPolicy(String year, String month, boolean isExpired) {
        // A null year or month throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(month, "month");
        this.year = year;
        this.month = month;
        this.isExpired = isExpired;
    }

    // each set bit of defaultsMask replaces the matching argument with its default value
    public ActionBarPolicy(String year, String month, boolean isExpired, int defaultsMask) {
        // Bit 1 defaults year, bit 2 defaults month and bit 4 defaults isExpired. For example,
        // mask 5 gives year "" and isExpired false, and keeps the month that was passed.
        this((defaultsMask & 1) != 0 ? "" : year, (defaultsMask & 2) != 0 ? "" : month, (defaultsMask & 4) != 0 ? false : isExpired);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionBarPolicy)) {
            return false;
        }
        ActionBarPolicy actionBarPolicy = (ActionBarPolicy) obj;
        if (!Intrinsics.areEqual(this.year, actionBarPolicy.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.month, actionBarPolicy.month)) {
            return false;
        }
        if (this.isExpired == actionBarPolicy.isExpired) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The fields are folded with multiplier 31. For year "25", month "06" and expired true,
        // the result is (h("25")*31 + h("06"))*31 + 1.
        int hashCode = ((this.year.hashCode() * 31) + this.month.hashCode()) * 31;
        int expiredHash = this.isExpired ? 1 : 0;
        return hashCode + expiredHash;
    }

    public ActionBarPolicy() {
        // Mask 7 sets all three bits, so the nulls passed here are replaced before the null checks
        // run.
        this(null, null, false, 7);
    }

    @Override
    public String toString() {
        return "SavedCardExpiry(year=" + this.year + ", month=" + this.month + ", isExpired=" + this.isExpired + ")";
    }
}
