/*
 * An analytics event reporting a finished storage migration, built from six wrapper values that
 * must all be non-null. toProperties flattens them into a map under fixed keys plus eventName,
 * unwrapping five through getValue and the unmigrated-keys one through name(). equals, hashCode
 * and toString cover all six fields in constructor order, so two events built from equal wrappers
 * compare equal and hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class StorageMigrationSuccess implements AnalyticsEvent {
    private final MessageInt migratedKeyCount;

    private final MigrationDuration migrationDuration;

    private final MigrationPercentage migrationPercentage;

    private final TotalKeyCount totalKeyCount;

    private final TotalStorageKeys totalStorageKeys;

    private final NameValue unMigratedKeys;

    /**
     * Every argument is required; a null throws before any field is assigned.
     */
    public StorageMigrationSuccess(MessageInt _migratedKeyCount, MigrationDuration _migrationDuration, MigrationPercentage _migrationPercentage, TotalKeyCount _totalKeyCount, TotalStorageKeys _totalStorageKeys, NameValue _unMigratedKeys) {
        Intrinsics.checkNotNullParameter(_migratedKeyCount, "_migratedKeyCount");
        Intrinsics.checkNotNullParameter(_migrationDuration, "_migrationDuration");
        Intrinsics.checkNotNullParameter(_migrationPercentage, "_migrationPercentage");
        Intrinsics.checkNotNullParameter(_totalKeyCount, "_totalKeyCount");
        Intrinsics.checkNotNullParameter(_totalStorageKeys, "_totalStorageKeys");
        Intrinsics.checkNotNullParameter(_unMigratedKeys, "_unMigratedKeys");
        this.migratedKeyCount = _migratedKeyCount;
        this.migrationDuration = _migrationDuration;
        this.migrationPercentage = _migrationPercentage;
        this.totalKeyCount = _totalKeyCount;
        this.totalStorageKeys = _totalStorageKeys;
        this.unMigratedKeys = _unMigratedKeys;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new map is built on each call, so changes a caller makes to it do not touch the event;
        // as a HashMap it keeps no key order.
        Map map = (Map)new HashMap();
        map.put("eventName", "StorageMigrationSuccess");
        map.put("migratedKeyCount", this.migratedKeyCount.getValue());
        map.put("migrationDuration", this.migrationDuration.getValue());
        map.put("migrationPercentage", this.migrationPercentage.getValue());
        map.put("totalKeyCount", this.totalKeyCount.getValue());
        map.put("totalStorageKeys", this.totalStorageKeys.getValue());
        // Unlike the other five fields, this one is written through name() rather than getValue(),
        // so its emitted text is whatever NameValue's name() returns.
        map.put("unMigratedKeys", this.unMigratedKeys.name());
        return (Map<String, Object>) map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof StorageMigrationSuccess))
            return false;
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual would also handle nulls, though the constructor never lets them in.
        if (!Intrinsics.areEqual(this.migratedKeyCount, ((StorageMigrationSuccess)other).migratedKeyCount))
            return false;
        if (!Intrinsics.areEqual(this.migrationDuration, ((StorageMigrationSuccess)other).migrationDuration))
            return false;
        if (!Intrinsics.areEqual(this.migrationPercentage, ((StorageMigrationSuccess)other).migrationPercentage))
            return false;
        if (!Intrinsics.areEqual(this.totalKeyCount, ((StorageMigrationSuccess)other).totalKeyCount))
            return false;
        if (!Intrinsics.areEqual(this.totalStorageKeys, ((StorageMigrationSuccess)other).totalStorageKeys))
            return false;
        if (!Intrinsics.areEqual(this.unMigratedKeys, ((StorageMigrationSuccess)other).unMigratedKeys))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the six hashes with multiplier 31 in field order, with int overflow wrapping; e.g.
        // field hashes 1 to 6 give ((((1*31+2)*31+3)*31+4)*31+5)*31+6 = 30569571.
        return ((((this.migratedKeyCount.hashCode() * 31 + this.migrationDuration.hashCode()) * 31 + this.migrationPercentage.hashCode()) * 31 + this.totalKeyCount.hashCode()) * 31 + this.totalStorageKeys.hashCode()) * 31 + this.unMigratedKeys.hashCode();
    }

    @Override
    public String toString() {
        // Labels use the constructor parameter names with leading underscores, not the map keys
        // from toProperties.
        return "StorageMigrationSuccess(_migratedKeyCount=" + this.migratedKeyCount + ", _migrationDuration=" + this.migrationDuration + ", _migrationPercentage=" + this.migrationPercentage + ", _totalKeyCount=" + this.totalKeyCount + ", _totalStorageKeys=" + this.totalStorageKeys + ", _unMigratedKeys=" + this.unMigratedKeys + ')';
    }
}
