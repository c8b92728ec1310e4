/*
 * Bundles the incidents, migrated sessions and migrated timestamps from a migration as three
 * lists. Two results with equal lists, in the same order, are equal and hash alike.
 */
package com.instabug.bganr;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationResult {

    /**
     * All three lists must be non-null; they are stored as passed, so later changes by the caller
     * show through the getters.
     */
    public MigrationResult(List incidents, List migratedSessions, List migratedTimeStamps) {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        Intrinsics.checkNotNullParameter(migratedSessions, "migratedSessions");
        Intrinsics.checkNotNullParameter(migratedTimeStamps, "migratedTimeStamps");
        this.incidents = incidents;
        this.migratedSessions = migratedSessions;
        this.migratedTimeStamps = migratedTimeStamps;
    }

    public final List<com.instabug.anr.model.a> getIncidents() {
        return this.incidents;
    }

    public final List<String> getMigratedSessions() {
        return this.migratedSessions;
    }

    public final List<Long> getMigratedTimeStamps() {
        return this.migratedTimeStamps;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MigrationResult)) return false;
        MigrationResult other = (MigrationResult) obj;
        // List equality compares elements in order, so the same items in a different order make
        // two results unequal.
        if (!Intrinsics.areEqual(this.incidents, other.incidents))
            return false;
        if (!Intrinsics.areEqual(this.migratedSessions, other.migratedSessions))
            return false;
        return Intrinsics.areEqual(this.migratedTimeStamps, other.migratedTimeStamps);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme; with three empty lists, each hashing to 1, the result is
        // (1*31+1)*31+1 = 993.
        return (this.incidents.hashCode() * 31
                + this.migratedSessions.hashCode()) * 31
                + this.migratedTimeStamps.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("MigrationResult(incidents=").append(this.incidents).append(", migratedSessions=").append(this.migratedSessions).append(", migratedTimeStamps=").append(this.migratedTimeStamps).append(')').toString();
    }

    private final List incidents;
    private final List migratedSessions;
    private final List migratedTimeStamps;
}
