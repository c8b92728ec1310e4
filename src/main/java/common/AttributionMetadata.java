/*
 * Wraps one non-null string as a value object. Equality and hash code both come from the string
 * alone, so two instances holding equal text are interchangeable as map keys or set members.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class AttributionMetadata {
    private final String value;

    public AttributionMetadata(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttributionMetadata)) {
            return false;
        }
        // A null or differently typed argument already returned false at the instanceof check.
        return Intrinsics.areEqual((Object) this.value, (Object) ((AttributionMetadata) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        String str = this.value;
        return "_Attribution_Metadata_String_(value=" + str + ')';
    }
}
