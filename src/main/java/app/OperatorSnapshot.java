/*
 * Immutable value pairing a name with an end Instant, both checked non-null at construction.
 * Equality and hashing use both fields, so two snapshots with the same name and instant are
 * interchangeable as map keys.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;

/**
 * Name and end date of a previous operator.
 */
public final class OperatorSnapshot {
    private final String name;
    private final Instant endDate;

    public OperatorSnapshot(String name, Instant endDate) {
        // Throws at once on null, so hashCode can dereference both fields without checks.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        this.name = name;
        this.endDate = endDate;
    }

    public final String getName() {
        return this.name;
    }

    public final Instant getEndDate() {
        return this.endDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OperatorSnapshot)) {
            return false;
        } else {
            OperatorSnapshot snapshot = (OperatorSnapshot) other;
            if (!Intrinsics.areEqual((Object) this.name, (Object) snapshot.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.endDate, snapshot.endDate);
            }
        }
    }

    @Override
    public int hashCode() {
        int nameHash = this.name.hashCode();
        // Standard 31-multiplier combination, consistent with equals because both use name and
        // endDate.
        return nameHash * 31 + this.endDate.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is PreviousOperator rather than the class name.
        return "PreviousOperator(name=" + this.name + ", endDate=" + this.endDate + ')';
    }
}
