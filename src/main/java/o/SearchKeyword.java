/*
 * Immutable wrapper around a non-null string whose equality and hash code depend only on that
 * string. The constructor throws if the value is null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SearchKeyword {
    private final String value;

    public SearchKeyword(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // For the value "cricket" this prints _Search_keyword_String(value=cricket).
        return "_Search_keyword_String(value=" + this.value + ')';
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchKeyword)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((SearchKeyword) obj).value)) {
            return false;
        }
        return true;
    }
}
