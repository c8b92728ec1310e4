/*
 * Gives a single non-null string its own type, with equals and hashCode both based on that string,
 * so equal tags land in the same hash bucket.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TagName {
    private final String value;

    /**
     * Passing null throws at construction, so getValue never returns null.
     */
    public TagName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (!(object instanceof TagName))
            return false;
        object = (TagName)object;
        if (!Intrinsics.areEqual((Object)this.value, (Object)((TagName)object).value))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Tag_String(value=" + this.value + ')';
    }
}
