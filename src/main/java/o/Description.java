/*
 * Wraps one non-null string so that two instances are equal, and hash alike, exactly when their
 * strings are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Description {
    private final String value;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Description)) {
            return false;
        }

        final Description that = (Description) other;

        // Intrinsics.areEqual compares with equals, so distinct but equal strings match.
        if (!Intrinsics.areEqual((Object) this.value, (Object) that.value)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("_Description_String(value=").append(this.value).append(')').toString();
    }

    public Description(String value) {
        // Rejecting null here lets hashCode and toString use value without a null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
