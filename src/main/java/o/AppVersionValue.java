/*
 * Wraps one string that the constructor checks for null. It compares and hashes by that string
 * only, so equal text gives equal holders in sets and maps.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersionValue {

    private final String value;

    public AppVersionValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof AppVersionValue))
            return false;
        AppVersionValue other =
                (AppVersionValue) object;
        if (!Intrinsics.areEqual(value, other.value))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // The fixed label, not the class name, comes before the value; e.g. a value of "5.2"
        // prints as "_App_Version_String_(value=5.2)".
        return "_App_Version_String_(value=" + value + ')';
    }
}
