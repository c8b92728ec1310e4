/*
 * Immutable wrapper around a string that the Kotlin runtime check rejects if null at construction.
 * Equality and hash follow the string, so instances holding equal text compare equal and hash
 * alike. toString shows the text inside a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TagValue {
    private final String tag;

    public TagValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.tag = str;
    }

    public final String tag() {
        return this.tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagValue)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.tag, (Object) ((TagValue) obj).tag);
    }

    @Override
    public int hashCode() {
        return this.tag.hashCode();
    }

    @Override
    public String toString() {
        return "_Use_This_Teambutton_States_String___(value=" + this.tag + ')';
    }
}
