/*
 * Wraps one non-null string with value-based equals and hashCode, so two instances holding equal
 * strings are equal and hash the same.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ReportCategory {
    private final String value;

    public ReportCategory(String value) {
        // The null check is needed because hashCode calls value.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ReportCategory) other).value)) {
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
        return "__Report_Category_String_(value=" + this.value + ')';
    }
}
