/*
 * Immutable wrapper around a non-null string that is compared, hashed and printed by that string
 * alone, so two instances holding equal text are interchangeable as map keys or set members.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class FilterSelectionString {
    private final String value;

    public FilterSelectionString(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        value = str;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterSelectionString)) {
            return false;
        }
        // Both values are non-null after construction, so this reduces to String.equals.
        if (Intrinsics.areEqual((Object) value, (Object) ((FilterSelectionString) obj).value)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // For the value a, this yields _Filter_Selection_String_(value=a).
        stringBuilder.append("_Filter_Selection_String_(value=");
        stringBuilder.append(value);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
