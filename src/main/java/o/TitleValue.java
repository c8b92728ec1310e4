/*
 * Immutable wrapper around a string that the Kotlin runtime check rejects if null at construction.
 * Equality and hash follow the string, so instances holding equal text compare equal and hash
 * alike. toString shows the text inside a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TitleValue {
    private final String title;

    public TitleValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.title = str;
    }

    public final String title() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleValue)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.title, (Object) ((TitleValue) obj).title);
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return "_Update_Type_String_(value=" + this.title + ')';
    }
}
