/*
 * Gives one non-null string its own type; the constructor rejects null, and equals, hashCode and
 * toString all derive from that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceProviderName {
    private final String value;

    public ServiceProviderName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (!(object instanceof ServiceProviderName))
            return false;
        object = (ServiceProviderName)object;
        if (!Intrinsics.areEqual((Object)this.value, (Object)((ServiceProviderName)object).value))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the string's own hash so it agrees with equals.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Service_Provider_String_(value=" + this.value + ')';
    }
}
