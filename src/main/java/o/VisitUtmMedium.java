/*
 * Immutable value holder: equal strings give equal instances with matching hashes, and toString
 * wraps the value in a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * String value of a visit's {@code utm_medium}.
 */
public final class VisitUtmMedium {
    private final String value;

    public VisitUtmMedium(String value) {
        // Null is rejected here, so equals and hashCode can rely on a non-null value.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof VisitUtmMedium)) {
            return false;
        }

        VisitUtmMedium typed = (VisitUtmMedium) other;
        if (!Intrinsics.areEqual(value, typed.value)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "_Visit_utm_medium_String(value=" + value + ')';
    }
}
