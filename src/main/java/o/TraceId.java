/*
 * Immutable wrapper around a string that the Kotlin runtime check rejects if null at construction.
 * Equality and hash follow the string, so instances holding equal text compare equal. toString
 * shows the text inside a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TraceId {
    private final String key;

    public TraceId(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.key = str;
    }

    public final String key() {
        return this.key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraceId)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.key, (Object) ((TraceId) obj).key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "_Trace_Id_String_(value=" + this.key + ')';
    }
}
