package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one non-null string and is compared by value only. Its accessor is value(), not getValue()
 * as in the sibling holders. toString uses the label "_Action_String".
 */
public final class ActionValue {

    private final String value;

    public ActionValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String value() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof ActionValue))
            return false;
        ActionValue other = (ActionValue) object;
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
        return "_Action_String(value=" + value + ')';
    }
}
